/*
 * Turns a connection state report into a Boolean for the wrapped callback: true only for
 * CONNECTED, false for any other state or for an error. The wrapped callback therefore gets
 * exactly one answer per report.
 */
package app.vpn.ui;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;
import c.b.n.n.db;

import com.sm_rocket_pro_vpn.browser.activities.MainActivity;

public class SessionStateCallback implements    c_2<db> {
    public final MainActivity activity;

    public final c_2<Boolean> callback;

    public SessionStateCallback(final MainActivity activity,
                                final c_2<Boolean> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(@NonNull db state) {
        callback.a(state == db.CONNECTED);

    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {
        callback.a(false);
    }

}
