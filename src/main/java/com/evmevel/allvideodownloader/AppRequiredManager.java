/*
 * Interface with no methods; AppRequiredModule returns an implementation of it.
 */
package com.evmevel.allvideodownloader;

public interface AppRequiredManager {
}
