/*
 * Records an app session through its single method, recordSession.
 */
package com.evmevel.allvideodownloader;

public interface SessionManager {
    void recordSession();
}
