// For tests only: the in-process store behind the Play Billing stand-in. Its catalogue is fixed
// ("weekly_sub" -> "$1.99", "monthly_sub" -> "$4.99", type "subs"); the user owns nothing unless a test
// calls markOwned. Nothing else in the stand-in ever marks a product owned. It remembers the product of
// the last purchase flow, which ends unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StoreStandIn {
    private static final Map<String, SkuDetails> CATALOGUE = new LinkedHashMap<String, SkuDetails>();
    private static final Set<String> OWNED = new LinkedHashSet<String>();
    private static String lastFlow;

    static {
        CATALOGUE.put("weekly_sub", new SkuDetails("weekly_sub", "$1.99", BillingClient.SkuType.SUBS));
        CATALOGUE.put("monthly_sub", new SkuDetails("monthly_sub", "$4.99", BillingClient.SkuType.SUBS));
    }

    private StoreStandIn() {
    }

    public static synchronized void markOwned(String sku) {
        if (!CATALOGUE.containsKey(sku)) {
            throw new IllegalArgumentException("Not in the stand-in catalogue: " + sku);
        }
        OWNED.add(sku);
    }

    public static synchronized void reset() {
        OWNED.clear();
        lastFlow = null;
    }

    public static synchronized String lastFlow() {
        return lastFlow;
    }

    static synchronized void flowLaunched(String sku) {
        lastFlow = sku;
    }

    static synchronized List<SkuDetails> details(List<String> skus, String type) {
        List<SkuDetails> found = new ArrayList<SkuDetails>();
        for (String sku : skus) {
            SkuDetails details = CATALOGUE.get(sku);
            if (details != null && details.getType().equals(type)) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized List<Purchase> owned(String type) {
        List<Purchase> purchases = new ArrayList<Purchase>();
        for (String sku : OWNED) {
            if (CATALOGUE.get(sku).getType().equals(type)) {
                purchases.add(new Purchase(sku));
            }
        }
        return purchases;
    }
}
