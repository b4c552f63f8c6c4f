/*
 * Checks the login flag before opening the server list. True launches ServerActivity for a result
 * with request code 3000, false shows a login toast, and an error goes to
 * MainActivity.handleError.
 */
package app.vpn.ui;

import android.content.Intent;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;

import com.sm_rocket_pro_vpn.browser.activities.MainActivity;
import com.sm_rocket_pro_vpn.browser.activities.ServerActivity;

public class ServerLoginCallback implements    c_2<Boolean> {
    public final MainActivity activity;

    public ServerLoginCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull final Boolean isAuthorized) {
        if (isAuthorized) {
            activity.startActivityForResult(new Intent(activity, ServerActivity.class), 3000);
        } else {
            activity.showToast("Login please");
        }

    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {
        activity.handleError(error);
    }

}
