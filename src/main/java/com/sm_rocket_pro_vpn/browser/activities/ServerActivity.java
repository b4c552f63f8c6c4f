/*
 * Lists the server countries from the countries string array. A tap returns the chosen code to the
 * caller as RESULT_OK with the COUNTRY extra, then finishes the screen.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sm_rocket_pro_vpn.browser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the server countries; a tap returns the country code.
 */
public class ServerActivity extends ListActivity {
    public static final String COUNTRY = "country";
    /**
     * Kept so a tapped position maps back to its code; names is built from this array in the same
     * order.
     */
    private String[] countries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countries = getResources().getStringArray(R.array.countries);
        List<String> names = new ArrayList<>();
        // A Locale with an empty language and the code as its region turns a code such as "DE"
        // into a display name in the device's language, such as "Germany".
        for (String country : countries) names.add(new Locale("", country).getDisplayCountry());
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // position indexes countries directly because the adapter's list was built from it one to
        // one.
        setResult(RESULT_OK, new Intent().putExtra(COUNTRY, countries[position]));
        finish();
    }
}
