/*
 * Keeps the ad-free flag in one static field shared by all instances. load copies it from
 * PreferenceStore under PREMIUM_SKU. purchase starts a store purchase, and a paid answer writes
 * the flag and reloads it. isPremium and isAdFree read the same field, and both stay false until
 * load has run.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import billing.BillingStore;

/**
 * Whether the user has bought the removal of ads. The flag is stored under the product's id and
 * read back by load(); only a purchase that the store answers as paid sets it.
 */
public class AdSettings {
    static final String PREMIUM_SKU = "remove_ads_gps";
    private static boolean premium = false;
    private final Context context;

    public AdSettings(Context context) {
        this.context = context;
    }

    public static void load(Context context) {
        premium = new PreferenceStore(context).getFlag(PREMIUM_SKU);
    }

    public static boolean isPremium() {
        return premium;
    }

    public static boolean isAdFree() {
        return premium;
    }

    public void purchase(Activity activity, String sku) {
        BillingStore.purchase(activity, sku, (product, paid) -> {
            if (paid) {
                // The flag is stored under the product id the store returns. load reads only
                // PREMIUM_SKU, so only that product changes isPremium.
                new PreferenceStore(context).setFlag(product, true);
                load(context);
            } else {
                Toast.makeText(context, "Purchase not completed", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
