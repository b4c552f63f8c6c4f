/*
 * Opens the menu screen on top of the main screen when the menu view is clicked. It uses an
 * explicit Intent for MenuActivity, and the main activity is not finished, so it stays below.
 */
package app.vpn.ui;

import android.content.Intent;
import android.view.View;

import com.sm_rocket_pro_vpn.browser.activities.MenuActivity;
import com.sm_rocket_pro_vpn.browser.activities.UIActivity;

public class MenuClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public MenuClickListener(final UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.startActivity(new Intent(activity, MenuActivity.class));
    }

}
