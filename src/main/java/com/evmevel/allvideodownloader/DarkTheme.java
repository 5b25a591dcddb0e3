/*
 * Passes a fixed set of R.color resources and two false flags to Theme's constructor to define one
 * theme.
 */
package com.evmevel.allvideodownloader;

import com.milevik.allvideodownloader.R;

public final class DarkTheme extends Theme {
   public DarkTheme() {
      super(R.color.dn, R.color.dh, false, R.color.dh, false, R.color.dl, R.color.dj, R.color.dk, R.color.di, R.color.dm, R.color.dd, R.color.dc, R.color.db, R.color.dg);
   }
}
