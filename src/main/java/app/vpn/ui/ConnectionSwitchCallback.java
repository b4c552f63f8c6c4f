/*
 * Routes a Boolean connection flag to the main screen: true calls onConnectionEnabled and false
 * calls onConnectionDisabled.
 */
package app.vpn.ui;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

public class ConnectionSwitchCallback implements    c_2<Boolean> {
    public final UIActivity activity;

    public ConnectionSwitchCallback(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull final Boolean enabled) {
        // The Boolean is auto-unboxed here, so a null value would throw NullPointerException.
        if (enabled) {
            activity.onConnectionEnabled();
        } else {
            activity.onConnectionDisabled();
        }
    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {

    }

}
