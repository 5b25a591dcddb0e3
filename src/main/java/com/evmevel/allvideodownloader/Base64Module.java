package com.evmevel.allvideodownloader;

/**
 * Returns a new Base64Impl on every call.
 */
public final class Base64Module {
    
    public final Base64 provideBase64() {
        return new Base64Impl();
    }
}
