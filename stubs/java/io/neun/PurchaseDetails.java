package io.neun;

/** Stand-in for the store's record of a purchase (see BillingManager): the product and its order. */
public class PurchaseDetails {
    public final String productId;
    public final String orderId;

    public PurchaseDetails(String productId, String orderId) {
        this.productId = productId;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return productId + " " + orderId;
    }
}
