/*
 * Receives the Retrofit response for the server IP lookup and shows the IP in the main screen's
 * server_ip view.
 */
package app.vpn.ui;

import android.util.Log;

import app.vpn.model.IpInfo;

import com.sm_rocket_pro_vpn.browser.R;
import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerIpCallback implements Callback<IpInfo> {
    public final UIActivity activity;

    public ServerIpCallback(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<IpInfo> call,
                           final Response<IpInfo> response) {
        // Retrofit gives a null body for unsuccessful HTTP responses. That case falls back to the
        // default IP text, and so does a network failure in onFailure.
        if (response.body() != null) {
            Log.e(UIActivity.TAG, "onResponse: " + response.body().getIp());
            activity.server_ip.setText(response.body().getIp());
        } else {
            activity.server_ip.setText(R.string.default_server_ip_text);
        }
    }

    @Override
    public void onFailure(final Call<IpInfo> call, final Throwable t) {
        activity.server_ip.setText(R.string.default_server_ip_text);
    }

}
