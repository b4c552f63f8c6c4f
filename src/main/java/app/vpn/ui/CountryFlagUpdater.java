/*
 * Runs on the UI thread to show a country's flag and its localized name on the main screen.
 */
package app.vpn.ui;

import android.content.res.Resources;

import java.util.Locale;

public class CountryFlagUpdater implements Runnable {
    public final CountryCodeCallback owner;

    public final String countryCode;

    public CountryFlagUpdater(final CountryCodeCallback owner,
                              final String countryCode) {
        this.owner = owner;
        this.countryCode = countryCode;
    }

    @Override
    public void run() {
        // An empty code leaves both views unchanged.
        if (!countryCode.equals("")) {
            Locale loc = new Locale("", countryCode);
            Resources res = owner.activity.getResources();
            // The flag drawable is looked up by the lowercased code in the app's package, so "DE"
            // resolves drawable/de. The label uses the Locale display name, which is Germany under
            // an English locale.
            owner.activity.country_flag.setImageResource(res.getIdentifier("drawable/"
                            + countryCode.toLowerCase(),
                    null, owner.activity.getPackageName()));
            owner.activity.selectedServerTextView.setText(loc.getDisplayCountry());
        }
    }

}
