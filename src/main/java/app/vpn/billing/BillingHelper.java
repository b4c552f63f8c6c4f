/*
 * Runs the store billing calls one at a time on a shared single-thread worker and posts each
 * answer back to the main looper through the caller's callback. Setup records whether
 * subscriptions are supported. Inventory queries and purchases first pass through startAsync,
 * which refuses a second such call until the posted answer clears the busy flag. A refused call
 * throws AsyncInProgressException before any work is queued.
 */
package app.vpn.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.BillingService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * Talks to the store's billing service off the main thread and answers on it. Only one inventory
 * query or purchase runs at a time.
 */
public class BillingHelper {
    /** The developer payload that this app's purchase flow sends. */
    public static final String DEVELOPER_PAYLOAD = "com.sm_rocket_pro_vpn.browser.subscription";
    /** Runs the store calls in order. */
    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only inside the main-thread post when setup answers, so subscriptionsSupported reports
     * false until setup has finished.
     */
    private boolean subscriptions;
    /**
     * True from startAsync until answer's post runs; startSetup neither checks nor sets it.
     */
    private boolean asyncInProgress;

    public interface SetupCallback {
        void onSetupFinished(BillingResult result);
    }

    public interface InventoryCallback {
        void onInventoryQueried(BillingResult result, Inventory inventory);
    }

    public interface PurchaseCallback {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public static class AsyncInProgressException extends Exception {
    }

    public void startSetup(final SetupCallback callback) {
        WORKER.execute(() -> {
            // The inapp support code becomes the result's response, so any nonzero code makes
            // setup a failure.
            BillingResult result = new BillingResult(BillingService.isBillingSupported("inapp"), "Billing setup");
            boolean subs = BillingService.isBillingSupported("subs") == 0;
            mainHandler.post(() -> {
                // Written inside the post, so the field is only touched on the main thread.
                subscriptions = subs;
                callback.onSetupFinished(result);
            });
        });
    }

    public boolean subscriptionsSupported() {
        return subscriptions;
    }

    public void queryInventory(final InventoryCallback callback) throws AsyncInProgressException {
        // Throws before queuing, so a refused query leaves no work on the worker.
        startAsync();
        WORKER.execute(() -> {
            Inventory inventory = new Inventory();
            // Each purchase string becomes a Purchase keyed by SKU, and a later one with the same
            // SKU replaces an earlier one; malformed data throws IllegalArgumentException on the
            // worker before answer is reached.
            for (String data : BillingService.getPurchases()) inventory.add(new Purchase(data));
            answer(new BillingResult(0, "Inventory refresh"), inventory, callback::onInventoryQueried);
        });
    }

    /** Buys a subscription with this app's developer payload; an unpaid one answers user cancelled. */
    public void launchPurchaseFlow(final String sku, final PurchaseCallback callback)
            throws AsyncInProgressException {
        startAsync();
        WORKER.execute(() -> {
            String data = BillingService.buy(sku, DEVELOPER_PAYLOAD);
            // A null from buy means no purchase data, so it is answered as response 1 with no
            // Purchase.
            if (data == null) answer(new BillingResult(1, "User cancelled"), null, callback::onPurchaseFinished);
            else answer(new BillingResult(0, "Purchase"), new Purchase(data), callback::onPurchaseFinished);
        });
    }

    private void startAsync() throws AsyncInProgressException {
        if (asyncInProgress) throw new AsyncInProgressException();
        asyncInProgress = true;
    }

    /**
     * The busy flag is cleared before the callback runs, so the callback itself may start the next
     * query or purchase.
     */
    private <T> void answer(BillingResult result, T value, BiConsumer<BillingResult, T> callback) {
        mainHandler.post(() -> {
            asyncInProgress = false;
            callback.accept(result, value);
        });
    }
}
