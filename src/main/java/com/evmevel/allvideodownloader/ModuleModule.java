/*
 * Glide application module that keeps every default of AppGlideModule.
 */
package com.evmevel.allvideodownloader;

import com.bumptech.glide.module.AppGlideModule;

public final class ModuleModule extends AppGlideModule {
}
