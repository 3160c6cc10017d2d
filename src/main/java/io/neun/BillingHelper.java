/*
 * Records who is buying and routes Play billing results back into the app, with all state held in
 * static fields. initBilling builds one BillingManager around the shared purchaseListener.
 * purchase stores the calling context and connection info before starting a flow. When a purchase
 * succeeds, the listener reads those fields back through the getters to save a subscribed, ad-free
 * remote config and reopen the dashboard. Both purchase and the listener cast the context to
 * Activity, so it must be an Activity.
 */
package io.neun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.player.moveiptv.player.R;
import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.activities.DashBoardActivity;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.UtilMethods;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wrapping class for {@link BillingManager}
 **/
public class BillingHelper {

    public static Context context;
    public static ConnectionInfoModel connectionInfo;
    public static BillingManager billingManager;

    /**
     * Writes the shared static context, so every instance, and the listener, sees whichever
     * context was assigned last.
     */
    public BillingHelper(Context mContext) {
        context = mContext;
    }

    /**
     * Receives every callback from the manager created in initBilling; the success path depends on
     * purchase having set context and connectionInfo first.
     */
    public static BillingManager.PurchaseListener purchaseListener = new BillingManager.PurchaseListener() {

        @Override
        public void onProductPurchased(@NonNull String productID, @Nullable PurchaseDetails details) {
            UtilMethods.logDebug("inappPurchase1234_", "onProductPurchased");
            UtilMethods.logDebug("inappPurchase1234_productId", productID);
            UtilMethods.logDebug("inappPurchase1234_TransactionDetails", String.valueOf(details));
            UtilMethods.logDebug("inappPurchase1234_connectionInfoModel1", String.valueOf(getConnectionInfo()));

            // If no remote config is stored, nothing is saved and ads stay as they were; otherwise
            // the modified copy is written back so the subscription survives restarts.
            RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPrefManager().getRemoteConfig();
            if (remoteConfigModel != null) {
                remoteConfigModel.setShowAds(false);
                remoteConfigModel.setIs_subscribed(true);
                MyApplication.getInstance().getPrefManager().setRemoteConfig(remoteConfigModel);
            }


            // The dashboard is opened only when purchase supplied connection info; the current
            // screen is then finished, which needs the stored context to be an Activity.
            if (getConnectionInfo() != null) {
                Intent intent = new Intent(getContext(), DashBoardActivity.class);
                intent.putExtra("connectionInfoModel", getConnectionInfo());
                getContext().startActivity(intent);
                ((Activity) getContext()).finish();
            }
        }

        @Override
        public void onBillingError(int errCode, @Nullable Throwable error) {
            UtilMethods.logDebug("inappPurchase1234_", "onBillingError");
            UtilMethods.logDebug("inappPurchase1234_errorCode", String.valueOf(errCode));
        }

        @Override
        public void onBillingInitialized() {

        }

        @Override
        public void onPurchaseHistoryRestored() {
            UtilMethods.logDebug("inappPurchase1234_", "onPurchaseHistoryRestored");
        }
    };

    /**
     * Must run before purchase, because purchase does nothing while billingManager is null.
     */
    public static void initBilling(Context mContext, String licenseKey) {
        billingManager = new BillingManager(mContext, licenseKey, purchaseListener);
        billingManager.initialize();
    }

    /**
     * Does nothing if billing was never initialized; the field keeps the released manager
     * afterwards.
     */
    public static void disposeBilling() {
        if (billingManager != null) {
            billingManager.release();
        }
    }

    public static void purchase(Context mContext, String productId, ConnectionInfoModel connectionInfoModel) {
        context = mContext;
        connectionInfo = connectionInfoModel;
        UtilMethods.logDebug("inappPurchase1234_connectionInfoModel222222", String.valueOf(connectionInfoModel));
        // Without the Play Store a long toast is shown and no purchase starts.
        if (!BillingManager.isPlayStoreAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.str_error_installed_play_store), Toast.LENGTH_LONG).show();
        } else {
            UtilMethods.logDebug("inappPurchase1234_bp", String.valueOf(billingManager));
            // An uninitialized manager or a null product id ends the call with no message to the
            // user.
            if (billingManager != null && productId != null) {
                billingManager.purchase((Activity) context, productId);
            }
        }

    }

    /**
     * Reports every result as handled without reading its arguments.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return true;
    }


    public static ConnectionInfoModel getConnectionInfo() {
        return connectionInfo;
    }

    public static BillingManager getBillingManager() {
        return billingManager;
    }

    public static Context getContext() {
        return context;
    }
}
