// Stand-in for the Play billing helper's Purchase: the sku that was paid through IabHelper. No
// order id, token or signature.
package com.tormetia.coffee.maker.util;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
