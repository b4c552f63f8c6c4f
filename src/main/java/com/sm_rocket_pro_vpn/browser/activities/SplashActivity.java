/*
 * Checks for an active, connected network when the screen is created. With one, it schedules a
 * SplashTimeoutTask to run one second later on a Timer thread. Without one, it shows a
 * non-cancelable dialog whose only button is handled by SplashExitDialogListener.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.vpn.ui.SplashExitDialogListener;
import app.vpn.ui.SplashTimeoutTask;

import com.sm_rocket_pro_vpn.browser.R;

import java.util.Timer;

/**
 * The launch screen: opens the main screen after a short delay, or says that there is no network.
 */
public class SplashActivity extends Activity {
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // getActiveNetworkInfo returns null when no network is active, hence the null check below.
        NetworkInfo network = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            timer = new Timer();
            timer.schedule(new SplashTimeoutTask(this), 1000);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.no_network)
                    .setCancelable(false)
                    .setPositiveButton(R.string.exit, new SplashExitDialogListener(this))
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null on the no-network path; cancelling stops a pending task from firing
        // after the screen is gone.
        if (timer != null) timer.cancel();
    }
}
