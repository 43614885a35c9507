// Stand-in for the Play billing helper. There is no store here: the key is kept and never checked,
// setup succeeds, and a purchase flow answers unpaid unless a test has called payFor(sku) for that
// sku. Purchases made that way are owned by this helper until consumed. Nothing is sent to or
// started for any store, so no activity result belongs to it. Answers come at once, on the
// caller's thread.
package com.tormetia.coffee.maker.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IabHelper {
    private final String base64PublicKey;
    private final Set<String> paidSkus = new HashSet<>();
    private final Map<String, Purchase> owned = new HashMap<>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String base64PublicKey) {
        this.base64PublicKey = base64PublicKey;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful"));
    }

    /**
     * Test hook only, called by nothing in the game: from now on, purchase flows for sku are paid.
     */
    public void payFor(String sku) {
        paidSkus.add(sku);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (!paidSkus.contains(sku)) {
            listener.onIabPurchaseFinished(
                    new IabResult(IabResult.NOT_PAID, "Not paid: " + sku), null);
            return;
        }
        Purchase purchase = new Purchase(sku);
        owned.put(sku, purchase);
        listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Paid: " + sku), purchase);
    }

    /** Every flow answers at once, so no request is outstanding and no result is claimed. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refreshed"),
                new Inventory(owned));
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (purchase == null || !owned.remove(purchase.getSku(), purchase)) {
            listener.onConsumeFinished(purchase, new IabResult(IabResult.NOT_OWNED,
                    "Not owned: " + (purchase == null ? null : purchase.getSku())));
            return;
        }
        listener.onConsumeFinished(purchase, new IabResult(IabResult.OK, "Consumed: " + purchase.getSku()));
    }
}
