package com.evmevel.allvideodownloader;

import java.util.Map;

/** 远程配置数据源接口：定义读取布尔值、字符串、长整型及加载配置值的能力 */
public interface RemoteConfigProvider {

    /** 读取布尔配置值 */
    boolean readBoolean(String key);

    /** 批量加载默认值（四项：布尔 / 浮点 / 长整型 / 字符串），并传入回调 */
    void loadValues(boolean forceRefresh, Map<String, Boolean> defaultBooleans, Map<String, Double> defaultDoubles, Map<String, Long> defaultLongs, Map<String, String> defaultStrings, RemoteConfigCallbacks.ConfigCallback callback);

    /** 读取字符串配置值 */
    String readString(String key);

    /** 读取长整型配置值 */
    long readLong(String key);
}
