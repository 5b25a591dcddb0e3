/*
 * Looks up a plural string by id and quantity, formatted with args.
 */
package com.evmevel.allvideodownloader;

public interface StringManager {
    String getPluralString(int i, int j, Object... args);
}
