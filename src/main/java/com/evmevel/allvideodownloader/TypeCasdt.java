/*
 * Subclass of kotlin.TypeCastException that only passes a message to its parent.
 */
package com.evmevel.allvideodownloader;

import kotlin.TypeCastException;

public class TypeCasdt extends TypeCastException {
    public TypeCasdt(String message) {
        super(message);
    }
}
