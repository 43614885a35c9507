// Stand-in for the Play billing helper's Inventory: the purchases owned through IabHelper when it
// was queried. No sku details or prices.
package com.tormetia.coffee.maker.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = new HashMap<>(purchases);
    }

    /** The owned purchase of that sku, or null. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
