// Stand-in for Google Play Billing's BillingClient: talks to a tiny in-process store (see StoreStandIn)
// instead of Google Play. Connecting succeeds, SKU details come from its catalogue, owned purchases are none
// unless a test marked one, and every purchase flow ends unpaid (USER_CANCELED, no purchase).
// Callbacks are posted to the main looper, as the real client delivers them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup here always succeeds and onBillingServiceDisconnected is never called, whereas Play
     * Billing can report failures and disconnects.
     */
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final BillingResult result;
        final List<SkuDetails> details;
        if (ready) {
            result = new BillingResult(BillingResponseCode.OK);
            details = StoreStandIn.details(params.skusList, params.skuType);
        } else {
            // Before setup finishes this stub answers SERVICE_UNAVAILABLE, where Play Billing
            // reports SERVICE_DISCONNECTED.
            result = notConnected();
            details = new ArrayList<SkuDetails>();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(result, details);
            }
        });
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
        final BillingResult result;
        final List<Purchase> purchases;
        if (ready) {
            result = new BillingResult(BillingResponseCode.OK);
            purchases = StoreStandIn.owned(skuType);
        } else {
            result = notConnected();
            purchases = new ArrayList<Purchase>();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, purchases);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return notConnected();
        }
        StoreStandIn.flowLaunched(params.getSkuDetails().getSku());
        final PurchasesUpdatedListener listener = purchasesUpdatedListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                }
            });
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    private static BillingResult notConnected() {
        return new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Unlike Play Billing, whose build() throws IllegalArgumentException without a listener or
         * without enablePendingPurchases, this build() accepts both.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;

        private BillingResponseCode() {
        }
    }
}
