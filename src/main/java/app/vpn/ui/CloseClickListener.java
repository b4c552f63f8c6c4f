/*
 * Closes the premium screen by finishing its activity when the close view is clicked, which
 * returns the user to the previous screen in the back stack.
 */
package app.vpn.ui;

import android.view.View;

import com.sm_rocket_pro_vpn.browser.activities.GetPremiumActivity;

public class CloseClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public CloseClickListener(final GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
