/*
 * Checks Sd.a_2 first, so a component of both types uses its own scope rather than h().d() on a
 * koin.
 */
package app.koin

import android.content.ComponentCallbacks

fun ComponentCallbacks.getComponentScope(): ie.a_2 {
    return when (this) {
        is Sd.a_2 -> scope
        is Yd.a_2 -> koin.h().d()
        else -> Zd.b_2.a.get().h().d()
    }
}
