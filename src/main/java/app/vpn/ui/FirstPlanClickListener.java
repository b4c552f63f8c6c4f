/*
 * Starts the one-month subscription purchase when its plan is tapped, after checking that the
 * billing helper reports subscription support.
 */
package app.vpn.ui;

import android.view.View;

import com.sm_rocket_pro_vpn.browser.activities.GetPremiumActivity;

public class FirstPlanClickListener implements View.OnClickListener {
    public final GetPremiumActivity activity;

    public FirstPlanClickListener(final GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unsupported devices get an error and no purchase attempt.
        if (!activity.billingHelper.subscriptionsSupported()) {
            activity.showError("Subscriptions not supported on your device yet. Sorry!");
            return;
        }
        // The chosen SKU is stored on the activity before startPurchase is called with only the
        // activity.
        activity.currentSku = activity.oneMonthSku;
        GetPremiumActivity.startPurchase(activity);
    }

}
