/*
 * Maps each reported connection state onto the main screen's visuals: the background drawable, the
 * connect button's frame animation, which of the status and IP layouts is visible, and whether
 * stats updates keep running. The activity's isConnected flag guards the connected and idle
 * animations, so they play only on a real transition and not on every repeated report of the same
 * state.
 */
package app.vpn.ui;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.n.db;

import com.sm_rocket_pro_vpn.browser.R;
import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

public class ConnectionStatusCallback implements    c_2<db> {
    public final UIActivity activity;

    public ConnectionStatusCallback(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull final db state) {
        switch (state) {
            case CONNECTED:
                Log.e(UIActivity.TAG, "success: CONNECTED");
                // Plays the connected frames once, and only when coming from a non-connected
                // state. Repeated CONNECTED reports skip the animation but still refresh the
                // layout below.
                if (!activity.isConnected) {
                    activity.isConnected = true;
                    UIActivity.animateFrames(activity, activity.img_connect,
                            activity.connectedFrames, 0, false);
                }
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_connected);
                activity.connectionStatusLayout.setVisibility(View.INVISIBLE);
                activity.ipLayout.setVisibility(View.VISIBLE);
                activity.updateServerInfo();
                break;
            // All three connecting phases share one look. The connecting frames restart at frame 0
            // on every report, the status layout replaces the IP layout, and stats polling stops.
            case CONNECTING_PERMISSIONS:
            case CONNECTING_CREDENTIALS:
            case CONNECTING_VPN:
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_connecting);
                UIActivity.animateFrames(activity, activity.img_connect,
                        activity.connectingFrames, 0, false);
                activity.connectionStatusLayout.setVisibility(View.VISIBLE);
                activity.ipLayout.setVisibility(View.INVISIBLE);
                UIActivity.stopStatsUpdates(activity);
                activity.showConnectingState();
                break;
            case IDLE:
                Log.e(UIActivity.TAG, "success: IDLE");
                activity.lytMainBackground.setBackground(null);
                activity.lytMainBackground.setBackgroundResource(R.drawable.bg_splash);
                activity.connectionStatusLayout.setVisibility(View.INVISIBLE);
                activity.ipLayout.setVisibility(View.VISIBLE);
                // Returning to idle resets the connection views and zeroes both speed readouts.
                UIActivity.resetConnectionViews(activity);
                if (activity.isConnected) {
                    activity.isConnected = false;
                    // isConnected was just set to false, so the loop argument is false and the
                    // idle frames play in a single pass. A CONNECTED followed by IDLE therefore
                    // plays the connected frames once, then the idle frames once.
                    UIActivity.animateFrames(activity, activity.img_connect,
                            activity.idleFrames, 0, activity.isConnected);
                }
                UIActivity.stopStatsUpdates(activity);
                activity.uploading_speed_textview.setText("0");
                activity.downloading_speed_textview.setText("0");
                activity.updateServerInfo();
                break;
            // Pausing only stops stats polling; the background, layouts and animation stay as they
            // were.
            case PAUSED:
                Log.e(UIActivity.TAG, "success: PAUSED");
                UIActivity.stopStatsUpdates(activity);
                break;
            // Any other state leaves the screen untouched.
            default:
                break;
        }
    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {

    }

}
