package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

public final class LightTheme extends Theme {
    public LightTheme() {
        super(R.color.gw, R.color.gq, true, R.color.gn, true, R.color.gu, R.color.gs, R.color.gt, R.color.gr, R.color.gv, R.color.gm, R.color.gl, R.color.gk, R.color.gp);
    }
}
