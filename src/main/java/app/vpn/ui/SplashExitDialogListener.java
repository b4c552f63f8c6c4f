/*
 * Handles the splash screen's dialog button: it cancels the dialog and then runs the activity's
 * back-press handling.
 */
package app.vpn.ui;

import android.content.DialogInterface;

import com.sm_rocket_pro_vpn.browser.activities.SplashActivity;

public class SplashExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashExitDialogListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.onBackPressed();
    }

}
