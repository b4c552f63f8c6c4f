package app.vpn.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and purchase records, in SharedPreferences.
 */
public class PrefHelper {
    /** The IP-lookup service's base URL; without it the string resource ip_api_url is used. */
    public static final String IP_API_URL = "ip_api_url";

    private final SharedPreferences prefs;

    public PrefHelper(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
