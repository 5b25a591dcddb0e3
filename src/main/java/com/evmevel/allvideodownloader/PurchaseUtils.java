/*
 * A lazily created singleton that holds a fixed list of three product id strings. It exposes
 * purchase entry points that take an activity, a product string and listener callbacks.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Context;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

import java.util.Arrays;
import java.util.List;

public class PurchaseUtils {

    private static PurchaseUtils instance;
    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException.
     */
    private List<String> productIds = Arrays.asList(Deobfuscator$sources$Release.a(-502318871051380L),
            Deobfuscator$sources$Release.a(-502228676738164L), Deobfuscator$sources$Release.a(-502241561640052L));

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static PurchaseUtils getInstance() {
        if (instance == null) {
            instance = new PurchaseUtils();
        }
        return instance;
    }

    public void init(Context context) {
    }

    public void purchase(Activity activity, String str, PurchaseListener purchaseListener) {
    }

    public void queryPurchaseHistory(String str, PurchaseHistoryListener purchaseHistoryListener) {
    }
}
