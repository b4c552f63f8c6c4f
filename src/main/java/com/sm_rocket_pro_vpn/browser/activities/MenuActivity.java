/*
 * Shows the activity_menu layout and nothing more; no listeners or state are set up here.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import android.app.Activity;
import android.os.Bundle;

import com.sm_rocket_pro_vpn.browser.R;

/**
 * The menu screen.
 */
public class MenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
    }
}
