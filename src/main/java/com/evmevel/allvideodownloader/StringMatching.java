package com.evmevel.allvideodownloader;

/** Another name of StringSearch. */
public class StringMatching extends StringSearch {
}
