/*
 * Timer task that leaves the splash screen. It starts MainActivity from the application context,
 * then finishes the splash activity so Back does not return to it.
 */
package app.vpn.ui;

import android.content.Intent;

import com.sm_rocket_pro_vpn.browser.activities.MainActivity;
import com.sm_rocket_pro_vpn.browser.activities.SplashActivity;

import java.util.TimerTask;

public class SplashTimeoutTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimeoutTask(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
