/*
 * An interface with no methods, used as the callback type of PurchaseUtils.queryPurchaseHistory.
 */
package com.evmevel.allvideodownloader;

public interface PurchaseHistoryListener {
}
