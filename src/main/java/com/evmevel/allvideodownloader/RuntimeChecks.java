package com.evmevel.allvideodownloader;

/** Another name of StringUtils2. */
public class RuntimeChecks extends StringUtils2 {
}
