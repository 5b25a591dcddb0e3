package com.evmevel.allvideodownloader;

/** Another name of StringUtils2. */
public class Equality extends StringUtils2 {
}
