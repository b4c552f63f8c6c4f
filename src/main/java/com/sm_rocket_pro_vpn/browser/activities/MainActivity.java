/*
 * Supplies the VPN half of the main screen that UIActivity draws. Each action hands a callback
 * object bound to this activity to an Nd.b() call. The public hooks such as showLoading,
 * hideLoading, handleError, onSessionStarted and onLoginSuccess are exposed alongside them. Login
 * and session start both end in resetConnectionState, which asks for the state again with a
 * ConnectionStatusCallback. The country picked in ServerActivity is kept in selectedCountry and
 * fed to a CountryCodeCallback.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.vpn.ui.ConnectionStatusCallback;
import app.vpn.ui.ConnectionSwitchCallback;
import app.vpn.ui.CountryCodeCallback;
import app.vpn.ui.MainLoginCallback;
import app.vpn.ui.MainSessionListener;
import app.vpn.ui.ServerLoginCallback;
import app.vpn.ui.SessionStartCallback;
import app.vpn.ui.SessionStateCallback;
import app.vpn.ui.VpnController;

import c.b.j.Nd;
import c.b.n.a.c_2;

import com.sm_rocket_pro_vpn.browser.R;

/**
 * The main screen's VPN work: login, state, start, stop and the chosen server.
 */
public class MainActivity extends UIActivity {
    /**
     * Created with the activity; it posts refreshRunnable on the shared handler when a session
     * starts and calls stopStatsUpdates when the session ends.
     */
    public final VpnController vpnController = new VpnController(this);
    private String selectedCountry = "";
    private View loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById works here because super.onCreate has already set activity_main as the
        // content view and run the view binding.
        loading = findViewById(R.id.loading);
        Nd.b().c(new MainLoginCallback(this));
    }

    /** The chosen server's country, "" when none. */
    public static String getSelectedCountry(MainActivity activity) {
        return activity.selectedCountry;
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public void handleError(Throwable error) {
        // Uses UIActivity's TAG, so these logs share the base screen's tag.
        Log.e(TAG, "VPN error", error);
        showToast(error.getMessage());
    }

    @Override
    public void resetConnectionState() {
        Nd.b().d().b(new ConnectionStatusCallback(this));
    }

    public void onSessionStarted() {
        resetConnectionState();
    }

    public void onLoginSuccess() {
        resetConnectionState();
    }

    @Override
    public void onConnectBtnClick(View view) {
        // The switch callback is nested inside a SessionStateCallback rather than passed on its
        // own.
        Nd.b().d().b(new SessionStateCallback(this, new ConnectionSwitchCallback(this)));
    }

    @Override
    public void onServerChooserClick(View view) {
        Nd.b().b(new ServerLoginCallback(this));
    }

    @Override
    public void onConnectionEnabled() {
        // The loading view is shown before the call so that it covers the wait.
        showLoading();
        Nd.b().d().a(new MainSessionListener(this));
    }

    @Override
    public void onConnectionDisabled() {
        Nd.b().b(new SessionStartCallback(this));
    }

    @Override
    protected void isLoggedIn(c_2<Boolean> callback) {
        Nd.b().b(callback);
    }

    @Override
    protected void getCurrentCountry(c_2<String> callback) {
        Nd.b().d().c(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 3000 is read; a back press gives
        // RESULT_CANCELED and leaves selectedCountry unchanged.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            selectedCountry = data.getStringExtra(ServerActivity.COUNTRY);
            // The chosen code goes straight into a new CountryCodeCallback, the same callback type
            // updateServerInfo passes to getCurrentCountry.
            new CountryCodeCallback(this).a(selectedCountry);
        }
    }
}
