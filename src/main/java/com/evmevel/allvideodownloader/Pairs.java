package com.evmevel.allvideodownloader;

/** Another name of TupleFactory. */
public class Pairs extends TupleFactory {
}
