package app.vpn.ui;

import android.util.Log;

import app.vpn.model.IpInfo;

import com.sm_rocket_pro_vpn.browser.R;
import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

import h.K;
import h.b_2;
import h.d_2;

/**
 * Shows the IP from the response in server_ip. Without a response, or on failure, it shows the
 * default server IP text.
 */
public class ServerIpCallback implements d_2<IpInfo> {
    public final UIActivity activity;

    public ServerIpCallback(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final b_2<IpInfo> call,
                  final K<IpInfo> response) {
        Log.e(UIActivity.TAG, "onResponse: " + response.a().getIp());
        if (response != null) {
            activity.server_ip.setText(response.a().getIp());
        } else {
            activity.server_ip.setText(R.string.default_server_ip_text);
        }
    }

    /**
     * Failure path: server_ip falls back to the default text.
     */
    @Override
    public void a(final b_2<IpInfo> call, final Throwable t) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }

}
