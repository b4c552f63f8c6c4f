/*
 * Handles the end of a subscription purchase on the premium screen. A failed result, or a purchase
 * that fails isAvailable, shows an error and changes nothing. A successful purchase of one of the
 * three known SKUs is saved to preferences and marks the activity premium. It then thanks the user
 * and records the SKU and its active flag.
 */
package app.vpn.ui;

import app.vpn.billing.BillingHelper;
import app.vpn.billing.BillingResult;
import app.vpn.billing.Purchase;

import com.sm_rocket_pro_vpn.browser.activities.GetPremiumActivity;

public class PurchaseFinishedListener implements BillingHelper.PurchaseCallback {
    public final GetPremiumActivity activity;

    public PurchaseFinishedListener(final GetPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            activity.showError("Error purchasing: " + result);
            return;
        }
        if (!activity.isAvailable(purchase)) {
            activity.showError("Error purchasing. Authenticity verification failed.");
            return;
        }

        // Purchases of any other SKU pass the checks above but leave preferences and premium state
        // untouched.
        if (purchase.getSku().equals(activity.oneMonthSku)
                || purchase.getSku().equals(activity.sixMonthSku)
                || purchase.getSku().equals(activity.yearSku)) {
            GetPremiumActivity.getPrefHelper(activity).putString("inappskuunit", purchase.getSku());
            GetPremiumActivity.getPrefHelper(activity).putLong("purchasetime",
                    purchase.getPurchaseTime());
            activity.markPremium();
            activity.showMessage("Thank you for subscribing to Example Studio!");
            activity.isPremium = true;
            // isPremium is set to true regardless, while isInventoryQueried follows the purchase's
            // own active flag.
            activity.isInventoryQueried = purchase.isActive();
            activity.upgradeSku = purchase.getSku();
        }
    }

}
