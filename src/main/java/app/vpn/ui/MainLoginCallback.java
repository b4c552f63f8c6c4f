/*
 * Handles a login result for MainActivity. Both outcomes reset the connection state first, and a
 * failure then passes the error to handleError.
 */
package app.vpn.ui;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;

import com.sm_rocket_pro_vpn.browser.activities.MainActivity;

public class MainLoginCallback implements    c_2<c.b.f.a.f.j> {
    public final MainActivity activity;

    public MainLoginCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull c.b.f.a.f.j params) {
        activity.resetConnectionState();

    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {
        activity.resetConnectionState();
        activity.handleError(error);
    }

}
