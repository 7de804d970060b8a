/*
 * Stand-in for the app store's billing service, which is not rebuilt here: every purchase is
 * answered unpaid, unless a test's own call to payForTest() has made this instance answer paid.
 */
package com.st.billing;

import android.app.Activity;

public class StoreBilling {

    private boolean paid;

    public interface PurchaseListener {
        void onPurchaseResult(String productId, boolean paid);
    }

    public void payForTest() {
        paid = true;
    }

    public void purchase(Activity activity, String productId, PurchaseListener listener) {
        listener.onPurchaseResult(productId, paid);
    }
}
