/*
 * Base class for the main screen. It inflates activity_main, binds the views through
 * UIActivity_ViewBinding, builds the Retrofit IP service and starts billing, while subclasses
 * supply the VPN actions through the abstract methods. onResume asks the subclass for the login
 * state with a LoginStateCallback, and updateServerInfo pairs a country lookup with a fresh IP
 * lookup. Stats polling is driven by refreshRunnable on the main-thread handler; updateStats keeps
 * the last byte counters so each poll can show a rate, and stopStatsUpdates removes the runnable
 * and resets that baseline. A successful billing setup leads straight into an inventory query
 * answered by InventoryQueryListener.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vpn.billing.BillingHelper;
import app.vpn.billing.Purchase;
import app.vpn.model.IpService;
import app.vpn.ui.CountryCodeCallback;
import app.vpn.ui.FrameAnimationListener;
import app.vpn.ui.InventoryQueryListener;
import app.vpn.ui.LoginStateCallback;
import app.vpn.ui.MenuClickListener;
import app.vpn.ui.RefreshRunnable;
import app.vpn.ui.ServerIpCallback;
import app.vpn.util.PrefHelper;

import c.b.n.a.c_2;

import com.sm_rocket_pro_vpn.browser.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The main screen's views, drawing, stats polling and premium state; the VPN work is MainActivity's.
 */
public abstract class UIActivity extends Activity {
    public static final String TAG = "UIActivity";

    /**
     * Public fields assigned by UIActivity_ViewBinding during onCreate; they are null before that.
     */
    public View lytMainBackground, ipLayout;
    public ImageView img_connect, country_flag;
    public TextView connectionStatusLayout, selectedServerTextView, server_ip, uploading_speed_textview,
            downloading_speed_textview, premium;

    /**
     * Two-frame drawable sequences for animateFrames; resetConnectionViews uses index 0 of
     * idleFrames as the idle image.
     */
    public final int[] connectedFrames = {R.drawable.connected_1, R.drawable.connected_2};
    public final int[] connectingFrames = {R.drawable.connecting_1, R.drawable.connecting_2};
    public final int[] idleFrames = {R.drawable.idle_1, R.drawable.idle_2};
    public boolean isConnected;

    /**
     * Bound to the main looper, so refreshRunnable always runs on the UI thread and may touch
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RefreshRunnable refreshRunnable = new RefreshRunnable(this);
    /**
     * A lastPoll of 0 means there is no baseline yet, so the next updateStats only records the
     * counters and shows nothing.
     */
    private long lastPoll, lastTx, lastRx;
    private IpService ipService;

    /**
     * Separate from GetPremiumActivity's helper, but both use the static BillingHelper.WORKER, so
     * their store calls run one after another.
     */
    public BillingHelper billingHelper;
    public PrefHelper prefHelper;
    public String oneMonthSku = "vpn_subscription_1_month";
    public String sixMonthSku = "vpn_subscription_6_months";
    public String yearSku = "vpn_subscription_1_year";
    public String upgradeSku = "";
    public boolean isPremium, isInventoryQueried;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run right after setContentView and before anything reads the view fields.
        new UIActivity_ViewBinding(this, getWindow().getDecorView());
        findViewById(R.id.menu).setOnClickListener(new MenuClickListener(this));
        prefHelper = new PrefHelper(this);
        // The base URL comes from preferences when one is stored, otherwise from the ip_api_url
        // string; Retrofit rejects a base URL that does not end in a slash. The callback executor
        // delivers responses on the main thread.
        ipService = new Retrofit.Builder()
                .baseUrl(prefHelper.getString(PrefHelper.IP_API_URL, getString(R.string.ip_api_url)))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(this::runOnUiThread)
                .build().create(IpService.class);
        billingHelper = new BillingHelper();
        billingHelper.startSetup(result -> {
            try {
                // A failed setup is only reported and no query follows. billingHelper is checked
                // for null because onDestroy clears it and the setup answer may arrive after that.
                if (result.isFailure()) showError("Problem setting up in-app billing: " + result);
                else if (billingHelper != null) billingHelper.queryInventory(new InventoryQueryListener(this));
            } catch (BillingHelper.AsyncInProgressException e) {
                // queryInventory refuses while another query or purchase from this helper is still
                // pending.
                showError("Error querying inventory. Another async operation in progress.");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only after creation, so the login state is
        // checked again when GetPremiumActivity or ServerActivity closes.
        isLoggedIn(new LoginStateCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending polls so that refreshRunnable does not run against a destroyed activity.
        stopStatsUpdates(this);
        billingHelper = null;
    }

    public abstract void onConnectBtnClick(View view);

    public abstract void onServerChooserClick(View view);

    /** Disconnects. */
    public abstract void onConnectionEnabled();

    /** Connects. */
    public abstract void onConnectionDisabled();

    /** Draws the VPN's current state. */
    public abstract void resetConnectionState();

    protected abstract void isLoggedIn(c_2<Boolean> callback);

    protected abstract void getCurrentCountry(c_2<String> callback);

    /**
     * Redraws the VPN state through the subclass once login is confirmed.
     */
    public void onLoggedIn() {
        resetConnectionState();
    }

    public void premiumMenu(View view) {
        startActivity(new Intent(this, GetPremiumActivity.class));
    }

    public void showConnectingState() {
        connectionStatusLayout.setText(R.string.connecting);
    }

    public void updateServerInfo() {
        // Country and IP are requested independently, so either answer may arrive first.
        getCurrentCountry(new CountryCodeCallback(this));
        fetchServerIp();
    }

    public void fetchServerIp() {
        // Enqueued asynchronously; ServerIpCallback gets the response or failure on the main
        // thread through the callback executor.
        ipService.getIp().enqueue(new ServerIpCallback(this));
    }

    /** Shows the upload and download speed since the last poll. */
    public void updateStats() {
        // elapsedRealtime is monotonic, so wall-clock changes cannot make the interval negative.
        long now = SystemClock.elapsedRealtime();
        long tx = TrafficStats.getTotalTxBytes();
        long rx = TrafficStats.getTotalRxBytes();
        // The first call after a reset only sets the baseline, and now > lastPoll avoids dividing
        // by zero when two polls fall in the same millisecond.
        if (lastPoll > 0 && now > lastPoll) {
            // The rate is the byte delta times 1000 divided by the elapsed milliseconds; for
            // example, 250000 bytes over 500 ms gives 500000 bytes per second. TrafficStats totals
            // cover the whole device, not just the VPN.
            uploading_speed_textview.setText(Formatter.formatShortFileSize(this, (tx - lastTx) * 1000 / (now - lastPoll)) + "/s");
            downloading_speed_textview.setText(Formatter.formatShortFileSize(this, (rx - lastRx) * 1000 / (now - lastPoll)) + "/s");
        }
        // Updated on every call, including the first, so the next poll always has a baseline.
        lastPoll = now;
        lastTx = tx;
        lastRx = rx;
    }

    public boolean isAvailable(Purchase purchase) {
        // Same payload rule as GetPremiumActivity.isAvailable, with the constant first so a null
        // payload gives false.
        return BillingHelper.DEVELOPER_PAYLOAD.equals(purchase.getDeveloperPayload());
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showError(String message) {
        Log.e(TAG, message);
        showToast(message);
    }

    /** Shows frames[index] with a short animation whose end shows the next frame. */
    public static void animateFrames(UIActivity activity, ImageView imageView, int[] frames,
                                     int index, boolean loop) {
        // Each frame fades from half to full opacity over 150 ms; index must lie within frames.
        imageView.setImageResource(frames[index]);
        Animation animation = new AlphaAnimation(0.5f, 1f);
        animation.setDuration(150);
        animation.setAnimationListener(new FrameAnimationListener(activity, frames, index, imageView, loop));
        imageView.startAnimation(animation);
    }

    public static void stopStatsUpdates(UIActivity activity) {
        activity.handler.removeCallbacks(activity.refreshRunnable);
        // Zeroing lastPoll makes the next updateStats start a fresh baseline instead of averaging
        // over the stopped period.
        activity.lastPoll = 0;
    }

    public static void resetConnectionViews(UIActivity activity) {
        // Resets only the connect image and the IP text; the country and status views are left as
        // they are.
        activity.img_connect.setImageResource(activity.idleFrames[0]);
        activity.server_ip.setText(R.string.default_server_ip_text);
    }

    public static Handler getHandler(UIActivity activity) {
        return activity.handler;
    }

    public static void refreshPremiumState(UIActivity activity) {
        // Reads isPremium as it stands at the call, so call this on the main thread after the
        // field changes.
        activity.premium.setText(activity.isPremium ? R.string.premium_active : R.string.get_premium);
    }
}
