package com.evmevel.allvideodownloader;

/** Another name of Preconditions. */
public class Checks extends Preconditions {
}
