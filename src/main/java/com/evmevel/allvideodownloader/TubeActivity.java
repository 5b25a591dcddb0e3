/*
 * An activity that adds nothing to BaseActivity2 and only inherits its behavior.
 */
package com.evmevel.allvideodownloader;

public class TubeActivity extends  BaseActivity2 {}
