/*
 * Maps the saved theme mode to an AppCompat night mode and to a theme style resource. The
 * black-theme preference takes priority over the mode when choosing a style.
 */
package app.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.util.ActivityUtils
import code.yance.app.musicplayer.R
import code.yance.app.musicplayer.util.PreferenceUtil

fun Context.getThemeMode(): Int  {
    // Only LIGHT and DARK force a mode; BLACK, AUTO and any other value follow the system.
    return when (ActivityUtils.themeMode(this)) {
        ThemeMode.LIGHT -> {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        ThemeMode.DARK -> {
            AppCompatDelegate.MODE_NIGHT_YES
        }
        else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}

/**
 * @return themeres
 */
fun Context.getThemeStyle(): Int {
    // With the black preference on, the mode only chooses between black styles: BLACK gives
    // ThemeBlackTrueBlack and any other mode gives ThemeBlack.
    return if (PreferenceUtil.isBlackTheme()) {
        if (ActivityUtils.themeMode(this) == ThemeMode.BLACK) {
            R.style.ThemeBlackTrueBlack
        } else {
            R.style.ThemeBlack
        }
    } else {
        // This when is a value with no else, so it must cover every ThemeMode, and a new mode
        // needs a new branch.
        when (ActivityUtils.themeMode(this)) {
            ThemeMode.LIGHT -> {
                R.style.ThemeLight
            }
            ThemeMode.DARK -> {
                R.style.ThemeDarkGary
            }
            ThemeMode.BLACK -> {
                R.style.ThemeDarkTrueBlack
            }
            ThemeMode.AUTO -> {
                R.style.Theme_AutoDay_AutoNight
            }
        }
    }
}
