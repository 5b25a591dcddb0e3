/*
 * Picks the component's own koin when it implements Yd.a_2; otherwise uses the value from
 * Zd.b_2.a.get().
 */
package app.koin

import android.content.ComponentCallbacks

fun ComponentCallbacks.getComponentKoin(): Xd.a_2 {
    return if (this is Yd.a_2) koin else Zd.b_2.a.get()
}
