/*
 * Declares the database type and its single DAO accessor.
 */
package com.milevik.app;

import core.VideoDao;

public abstract class VideoDatabase extends S0.s_2 {

    public abstract VideoDao videoDao();
}
