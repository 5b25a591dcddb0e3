/*
 * An interface with no methods, used as the callback type of PurchaseUtils.purchase.
 */
package com.evmevel.allvideodownloader;

public interface PurchaseListener {
}
