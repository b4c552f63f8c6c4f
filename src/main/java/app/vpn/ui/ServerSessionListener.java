/*
 * Finishes a session start begun by SessionStartCallback, reaching MainActivity through that
 * parent. Both outcomes hide the loading indicator. An error resets the connection state and is
 * reported, while completion calls onSessionStarted and then tells the VPN controller via
 * onStarted.
 */
package app.vpn.ui;

import androidx.annotation.NonNull;

import c.b.n.a.e_2;

public class ServerSessionListener implements e_2 {
    public final SessionStartCallback parent;

    public ServerSessionListener(final SessionStartCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {
        parent.activity.hideLoading();
        parent.activity.resetConnectionState();
        parent.activity.handleError(error);
    }

    @Override
    public void complete() {
        parent.activity.hideLoading();
        parent.activity.onSessionStarted();
        parent.activity.vpnController.onStarted();
    }

}
