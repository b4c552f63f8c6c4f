/*
 * Starts a VPN session when the logged-in flag is true; a false flag starts nothing. The session
 * config is built from the selected country, a transport list and a domain list. Its outcome is
 * handed to a ServerSessionListener.
 */
package app.vpn.ui;

import androidx.annotation.NonNull;

import c.b.j.Nd;
import c.b.n.a.c_2;

import com.anchorfree.sdk.SessionConfig;
import com.sm_rocket_pro_vpn.browser.activities.MainActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SessionStartCallback implements    c_2<Boolean> {
    public final MainActivity activity;

    public SessionStartCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull final Boolean isLogged) {
        if (isLogged) {
            // Three transports are listed, and hydra is also passed separately to the config
            // builder.
            List<String> transportList = new ArrayList<>();
            transportList.add("hydra");
            transportList.add("openvpn_tcp");
            transportList.add("openvpn_udp");
            // The loading indicator shown here is hidden by ServerSessionListener on either
            // outcome.
            activity.showLoading();
            List<String> domains = new LinkedList<>();
            domains.add("*facebook.com");
            domains.add("*wtfismyip.com");
            Nd.b().d()
                    .a(new SessionConfig.a_2()
                            .b("m_ui")
                            .c(transportList)
                            .e(MainActivity.getSelectedCountry(activity))
                            .d("hydra")
                            .a(c.b.j.j.b_2.b_3.b().a(domains))
                            .a(), new ServerSessionListener(this));
        }
    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {

    }

}
