/*
 * Checked IOException subtype that carries only a caller-supplied message.
 */
package com.evmevel.allvideodownloader;

import java.io.IOException;

public class CEFormatException extends IOException {
    static final long serialVersionUID = -7139121221067081482L;

    public CEFormatException(String string) {
        super(string);
    }
}
