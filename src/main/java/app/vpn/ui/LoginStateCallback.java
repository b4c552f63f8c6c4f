/*
 * Tells the main screen it is logged in when the reported flag is true. A false flag does nothing.
 */
package app.vpn.ui;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

public class LoginStateCallback implements    c_2<Boolean> {
    public final UIActivity activity;

    public LoginStateCallback(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull final Boolean isLogged) {
        if (isLogged) {
            activity.onLoggedIn();
        }
    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {

    }

}
