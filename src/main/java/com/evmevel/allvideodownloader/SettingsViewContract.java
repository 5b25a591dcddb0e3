/*
 * Single callback through which a presenter pushes settings items to display.
 */
package com.evmevel.allvideodownloader;

import java.util.List;

public interface SettingsViewContract {
    void showItems(List<? extends Object> list);
}
