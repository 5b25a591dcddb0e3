package com.evmevel.allvideodownloader;

/** Another name of StringUtils2. */
public class EqualityUtils extends StringUtils2 {
}
