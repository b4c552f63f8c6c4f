/*
 * Looks up each main-screen view by id under the given root and stores it in the target's public
 * fields. It then attaches the connect, server chooser and premium click listeners, each built
 * with this binding and the target.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import android.view.View;

import app.vpn.ui.ConnectButtonClick;
import app.vpn.ui.PremiumMenuClick;
import app.vpn.ui.ServerChooserClick;

import com.sm_rocket_pro_vpn.browser.R;

/**
 * Binds UIActivity's views and click targets, as ButterKnife would generate it.
 */
public class UIActivity_ViewBinding {
    public UIActivity_ViewBinding(final UIActivity target, View source) {
        // Every id must exist in activity_main; a missing one leaves its field null, and for
        // img_connect or premium the listener lines below would then throw.
        target.lytMainBackground = source.findViewById(R.id.lytMainBackground);
        target.ipLayout = source.findViewById(R.id.ipLayout);
        target.connectionStatusLayout = source.findViewById(R.id.connectionStatusLayout);
        target.img_connect = source.findViewById(R.id.img_connect);
        target.country_flag = source.findViewById(R.id.country_flag);
        target.selectedServerTextView = source.findViewById(R.id.selectedServerTextView);
        target.server_ip = source.findViewById(R.id.server_ip);
        target.uploading_speed_textview = source.findViewById(R.id.uploading_speed_textview);
        target.downloading_speed_textview = source.findViewById(R.id.downloading_speed_textview);
        target.premium = source.findViewById(R.id.premium);
        // Listeners are attached after the lookups because they need img_connect and premium
        // already assigned.
        target.img_connect.setOnClickListener(new ConnectButtonClick(this, target));
        source.findViewById(R.id.server_chooser).setOnClickListener(new ServerChooserClick(this, target));
        target.premium.setOnClickListener(new PremiumMenuClick(this, target));
    }
}
