package io.neun;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app store's billing service, which is not available here. The store it
 * stands for is always reachable and never completes a purchase: every purchase is answered
 * unpaid through onBillingError. Only a test may report a purchase, by calling the listener
 * itself.
 */
public class BillingManager {
    public static final String TAG = "BillingManager";
    /** The answer to a purchase that was not paid for. */
    public static final int BILLING_RESPONSE_UNPAID = 1;

    public interface PurchaseListener {
        void onProductPurchased(String productId, PurchaseDetails details);

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();

        void onPurchaseHistoryRestored();
    }

    public final Context context;
    public final String licenseKey;
    public final PurchaseListener listener;
    public boolean initialized;

    public BillingManager(Context context, String licenseKey, PurchaseListener listener) {
        this.context = context;
        this.licenseKey = licenseKey;
        this.listener = listener;
    }

    public static boolean isPlayStoreAvailable(Context context) {
        return true;
    }

    public void initialize() {
        initialized = true;
        listener.onBillingInitialized();
    }

    public void purchase(Activity activity, String productId) {
        Log.e(TAG, "purchase " + productId + ": unpaid");
        listener.onBillingError(BILLING_RESPONSE_UNPAID, null);
    }

    public void release() {
        initialized = false;
    }
}
