package com.evmevel.allvideodownloader;

/** Another name of StringUtils2. */
public class StringEquality extends StringUtils2 {
}
