/*
 * Finishes a session operation for MainActivity, hiding the loading indicator on both outcomes. An
 * error resets the connection state and is reported. Completion runs onLoginSuccess and then tells
 * the VPN controller via onFinished.
 */
package app.vpn.ui;

import androidx.annotation.NonNull;

import c.b.n.a.e_2;

import com.sm_rocket_pro_vpn.browser.activities.MainActivity;

public class MainSessionListener implements e_2 {
    public final MainActivity activity;

    public MainSessionListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {
        activity.hideLoading();
        activity.resetConnectionState();
        activity.handleError(error);
    }

    @Override
    public void complete() {
        activity.hideLoading();
        activity.onLoginSuccess();
        activity.vpnController.onFinished();
    }

}
