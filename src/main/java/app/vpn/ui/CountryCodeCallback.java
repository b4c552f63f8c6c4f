/*
 * Receives a country code for the main screen and wraps it in a CountryFlagUpdater. The updater is
 * posted with runOnUiThread because it changes views, which must happen on the UI thread.
 */
package app.vpn.ui;

import androidx.annotation.NonNull;

import c.b.n.a.c_2;

import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

public class CountryCodeCallback implements    c_2<String> {
    public final UIActivity activity;

    public CountryCodeCallback(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull final String countryCode) {
        activity.runOnUiThread(new CountryFlagUpdater(this, countryCode));
    }

    @Override
    public void a(@NonNull c.b.n.d.r error) {

    }

}
