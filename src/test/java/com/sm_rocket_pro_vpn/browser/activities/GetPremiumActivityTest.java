/*
 * Tests the premium screen and the main screen's premium label under Robolectric. Purchases are
 * seeded into BillingService with own, screens are opened, and settle is called before results are
 * read. The tests cover the inventory read on open and on a purchases-updated broadcast, which
 * owned plan becomes upgradeSku, purchases with a foreign payload, failed results, unsupported
 * billing and the one-call-at-a-time rule. Expected values are exact toast and status strings, so
 * changing a message or string resource breaks them.
 */
package com.sm_rocket_pro_vpn.browser.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.widget.*;

import app.vpn.billing.*;
import app.vpn.ui.PurchaseFinishedListener;

import com.android.vending.billing.BillingService;
import com.sm_rocket_pro_vpn.browser.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GetPremiumActivityTest extends ScreenTest {
    /**
     * Must match the SKUs written in GetPremiumActivity and UIActivity.
     */
    private static final String MONTH = "vpn_subscription_1_month";
    private static final String SIX_MONTHS = "vpn_subscription_6_months";
    private static final String YEAR = "vpn_subscription_1_year";
    /**
     * Sending this has an effect only if the screen has registered its receiver for this action.
     */
    private static final Intent PURCHASES_UPDATED = new Intent("com.android.vending.billing.PURCHASES_UPDATED");

    /**
     * Paying first lets this buy return purchase data, so the SKU stays owned for later queries,
     * including ones from a new activity.
     */
    private static void own(String sku, String payload) throws Exception {
        BillingService.payNextPurchase();
        BillingService.buy(sku, payload);
    }

    private static GetPremiumActivity open() throws Exception {
        GetPremiumActivity activity = Robolectric.setupActivity(GetPremiumActivity.class);
        // Called so that any state read afterwards reflects the answered setup and inventory
        // query.
        settle();
        return activity;
    }

    private static String status(GetPremiumActivity activity) {
        return ((TextView) activity.findViewById(R.id.premium_status)).getText().toString();
    }

    @Test
    public void premiumMenuOpensScreenThatQueriesOnPurchasesUpdated() throws Exception {
        // Owning only the year plan makes the first query pick YEAR; buying MONTH and broadcasting
        // then checks that the requery replaces upgradeSku.
        own(YEAR, BillingHelper.DEVELOPER_PAYLOAD);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The premium label's click should start GetPremiumActivity, and that intent builds the
        // screen under test.
        main.premium.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        GetPremiumActivity activity = Robolectric.buildActivity(GetPremiumActivity.class, intent).setup().get();
        settle();
        assertEquals(YEAR, activity.upgradeSku);
        assertEquals("Premium", status(activity));

        own(MONTH, BillingHelper.DEVELOPER_PAYLOAD);
        activity.sendBroadcast(PURCHASES_UPDATED);
        settle();
        assertEquals(MONTH, activity.upgradeSku);
    }

    @Test
    public void planIsUnpaidUntilTheStorePays() throws Exception {
        GetPremiumActivity activity = open();
        activity.findViewById(R.id.plan_six_months).performClick();
        settle();
        // Without payNextPurchase the buy returns null, which BillingHelper answers as response 1,
        // "User cancelled".
        assertEquals("Error purchasing: User cancelled (response: 1)", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isPremium);

        BillingService.payNextPurchase();
        activity.findViewById(R.id.plan_six_months).performClick();
        settle();
        // After paying, the same click succeeds and shows the thank-you toast.
        assertEquals("Thank you for subscribing to Example Studio!", ShadowToast.getTextOfLatestToast());
        assertEquals(SIX_MONTHS, activity.upgradeSku);
        assertEquals("Premium", status(activity));
    }

    @Test
    public void closeFinishesScreen() throws Exception {
        GetPremiumActivity activity = open();
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenShowsPremiumState() throws Exception {
        own(MONTH, BillingHelper.DEVELOPER_PAYLOAD);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        settle();
        assertEquals("Premium", main.premium.getText().toString());
    }

    /**
     * With YEAR and SIX_MONTHS owned, upgradeSku is SIX_MONTHS; after MONTH is added it becomes
     * MONTH, so the shorter plan wins regardless of its payload. isPremium turns true only once a
     * purchase carries the app's payload.
     */
    @Test
    public void planPrecedenceAndPremiumFromAuthenticity() throws Exception {
        own(YEAR, "another app");
        own(SIX_MONTHS, "another app");
        GetPremiumActivity activity = open();
        assertEquals(SIX_MONTHS, activity.upgradeSku);
        assertFalse(activity.isPremium);
        assertEquals("Free plan", status(activity));
        own(MONTH, "another app");
        own(YEAR, BillingHelper.DEVELOPER_PAYLOAD);
        activity = open();
        assertEquals(MONTH, activity.upgradeSku);
        assertTrue(activity.isPremium);
    }

    @Test
    public void failedResultsLeavePremiumUnchanged() throws Exception {
        own(YEAR, BillingHelper.DEVELOPER_PAYLOAD);
        GetPremiumActivity activity = open();
        // Called directly with a failure and a null inventory, to check that the failure is
        // reported and upgradeSku is left alone.
        activity.inventoryListener.onInventoryQueried(new BillingResult(6, "Error"), null);
        assertEquals("Failed to query inventory: Error (response: 6)", ShadowToast.getTextOfLatestToast());
        assertEquals(YEAR, activity.upgradeSku);

        PurchaseFinishedListener listener = new PurchaseFinishedListener(activity);
        listener.onPurchaseFinished(new BillingResult(0, "Purchase"), purchase(MONTH, "another app"));
        assertEquals("Error purchasing. Authenticity verification failed.", ShadowToast.getTextOfLatestToast());
        // An unknown SKU with the right payload also leaves upgradeSku at YEAR.
        listener.onPurchaseFinished(new BillingResult(0, "Purchase"), purchase("other", BillingHelper.DEVELOPER_PAYLOAD));
        assertEquals(YEAR, activity.upgradeSku);
    }

    private static Purchase purchase(String sku, String payload) throws Exception {
        // Builds the JSON that Purchase parses; the payload is inserted unescaped, so it must not
        // contain quotes.
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"developerPayload\":\"" + payload + "\"}");
    }

    @Test
    public void unsupportedBillingIsReported() throws Exception {
        // With subs unsupported, setup still succeeds, but a plan click answers with the
        // not-supported toast.
        BillingService.unsupport("subs");
        GetPremiumActivity activity = open();
        activity.findViewById(R.id.plan_one_month).performClick();
        assertEquals("Subscriptions not supported on your device yet. Sorry!", ShadowToast.getTextOfLatestToast());

        BillingService.unsupport("inapp");
        activity = open();
        // The inapp support code becomes the setup result's response, so it appears in the toast
        // through BillingResult.toString.
        assertEquals("Problem setting up in-app billing: Billing setup (response: 3)", ShadowToast.getTextOfLatestToast());
        // A failed setup leaves the receiver null and unregistered.
        assertNull(activity.receiver);
    }

    @Test
    public void secondAsyncCallIsRefused() throws Exception {
        GetPremiumActivity activity = open();
        // startPurchase marks the helper busy synchronously, so both the broadcast's query and a
        // second purchase are refused before settle lets the first answer through.
        GetPremiumActivity.startPurchase(activity);
        activity.receiver.onReceive(activity, PURCHASES_UPDATED);
        assertEquals("Error querying inventory. Another async operation in progress.", ShadowToast.getTextOfLatestToast());
        GetPremiumActivity.startPurchase(activity);
        assertEquals("Error launching purchase flow. Another async operation in progress.", ShadowToast.getTextOfLatestToast());
        // Settling at the end lets the pending purchase answer arrive and clear the busy flag.
        settle();
    }
}
