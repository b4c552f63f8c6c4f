/*
 * Refreshes the server IP and traffic stats on the main screen. It then reposts the activity's
 * refreshRunnable on its handler to run again after 10,000 ms, which repeats the poll every ten
 * seconds.
 */
package app.vpn.ui;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

public class RefreshRunnable implements Runnable {
    public final UIActivity activity;

    public RefreshRunnable(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchServerIp();
        activity.updateStats();
        UIActivity.getHandler(activity).postDelayed(activity.refreshRunnable, 10000);
    }

}
