package app.vpn.ui;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

/**
 * Starts the stats polling when a session starts and stops it when the session ends.
 */
public class VpnController {
    public final UIActivity activity;

    public VpnController(final UIActivity activity) {
        this.activity = activity;
    }

    public void onStarted() {
        UIActivity.getHandler(activity).post(activity.refreshRunnable);
    }

    public void onFinished() {
        UIActivity.stopStatsUpdates(activity);
    }
}
