package com.evmevel.allvideodownloader;

/** Another name of StringSearch. */
public class StringMatcher extends StringSearch {
}
