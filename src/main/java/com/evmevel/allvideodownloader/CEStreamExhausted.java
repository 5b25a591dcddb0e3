/*
 * Message-less IOException subtype with a fixed serialVersionUID so serialized forms stay
 * compatible.
 */
package com.evmevel.allvideodownloader;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
    static final long serialVersionUID = -5889118049525891904L;
}
