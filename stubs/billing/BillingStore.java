// Stand-in for the app store's billing service (not rebuilt): every purchase answers unpaid.
// Only a test's own call to answerPaidForTest makes it answer paid.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class BillingStore {
    public interface PurchaseListener {
        void onPurchaseResult(String sku, boolean paid);
    }

    private static boolean answerPaid = false;

    private BillingStore() {
    }

    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public static void purchase(Activity activity, String sku, PurchaseListener listener) {
        boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(sku, paid));
    }
}
