/*
 * Detects vendor system builds from system properties and makes an activity's status bar
 * translucent so content can draw beneath it. The static initializer fills miuiVersionName and
 * miuiDisplayId once, when the class loads. It reads build.prop below API 26 and falls back to the
 * hidden SystemProperties getter through reflection. applyTranslucentStatusBar uses those values,
 * through isFlyme, to choose between a single legacy window flag and the system-UI-visibility
 * route. On API 28 and later it also lets the layout extend into a display cutout, putting that
 * step off until the decor view is attached.
 */
package app.streams;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public abstract class StatusBarHelper {
	/**
	 * These board names are compared with exact, case-sensitive equality, which is why both
	 * casings are listed.
	 */
	public static final String[] flymeBoards = { "m9", "M9", "mx", "MX" };

	private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

	public static final String brand = Build.BRAND.toLowerCase();

	public static int cachedInt = -1;
	public static float cachedFloat = -1;

	public static boolean isMiui = false;
	public static boolean isFlyme = false;

	public static String miuiVersionName;
	public static String miuiDisplayId;

	static {
		// Values loaded from build.prop take precedence in readProperty. From API 26 on, this
		// Properties object stays empty, so every lookup goes through reflection.
		Properties p = new Properties();

		if (Build.VERSION.SDK_INT < 26) {
			FileInputStream fileInputStream = null;
			try {
				fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
				p.load(fileInputStream);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fileInputStream);
			}
		}

		try {
			// If the reflective lookup fails, both fields stay null, and later checks then treat
			// the device as neither MIUI nor Flyme.
			Class<?> clazz = Class.forName("android.os.SystemProperties");
			Method get = clazz.getDeclaredMethod("get", String.class);
			miuiVersionName = readProperty(p, get, KEY_MIUI_VERSION_NAME);
			miuiDisplayId = readProperty(p, get, "ro.build.display.id");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the lowercased value, or null when neither source has the key. An exception from the
	 * reflective call is swallowed, so a missing property simply yields null.
	 */
	public static String readProperty(Properties p, Method get, String key) {
		String value = p.getProperty(key);
		if (value == null && get != null) {
			try {
				value = (String) get.invoke(null, key);
			} catch (Exception e) {
			}
		}
		return value != null ? value.toLowerCase() : value;
	}

	/**
	 * A null argument is ignored, and an IOException on close is only printed.
	 */
	public static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void applyTranslucentStatusBar(Activity activity) {
		Window window = activity.getWindow();
		// Devices whose brand contains essential are left untouched below API 26.
		if (brand.contains("essential")) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				return;
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			final View decor = window.getDecorView();
			if (decor != null) {
				// Root window insets, which are needed to see a cutout, exist only once the decor
				// is attached. An unattached decor therefore gets a one-shot listener that removes
				// itself and then applies the cutout.
				if (!androidx.core.view.ViewCompat.isAttachedToWindow(decor)) {
					decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
						@Override
						public void onViewAttachedToWindow(View v) {
							v.removeOnAttachStateChangeListener(this);
							applyDisplayCutout(window, v);
						}

						@Override
						public void onViewDetachedFromWindow(View v) {
						}
					});
				} else {
					applyDisplayCutout(window, decor);
				}
			}
		}

		// Flyme builds, and MIUI builds below API 23, take the single-flag path. Everything else
		// gets a stable fullscreen layout, its window flags swapped, and the fixed status bar
		// colour set at the end.
		if (isFlyme()
				|| (!TextUtils.isEmpty(miuiVersionName) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
			window.setFlags(0x04000000, 0x04000000);
		} else {
			int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			window.getDecorView().setSystemUiVisibility(visibility);
			int statusBarColor = Color.TRANSPARENT;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (Build.MODEL != null && Build.MODEL.toLowerCase().contains("zuk z1")) {
					statusBarColor = Color.BLACK;
				}
			}

			window.clearFlags(0x04000000);
			window.addFlags(0x80000000);

			window.setStatusBarColor(0x40000000);
		}
	}

	/**
	 * The result depends only on whether the lowercased display id contains flyme; a null or empty
	 * id gives false.
	 */
	public static boolean isFlyme() {
		boolean search = false;
		if (Build.BOARD!=null) {
			for (String x : flymeBoards) {
				if (Build.BOARD.equals(x)) {
					search = true;
					break;
				}
			}
		}
		return !TextUtils.isEmpty(miuiDisplayId) && miuiDisplayId.contains("flyme");
	}


	/**
	 * Nothing changes when the insets are not yet available or the screen reports no cutout.
	 */
	public static void applyDisplayCutout(Window w, View decor) {
		if (decor.getRootWindowInsets() != null &&
				decor.getRootWindowInsets().getDisplayCutout() != null) {
			// 布局延伸至刘海区域
			WindowManager.LayoutParams lp = w.getAttributes();
			lp.layoutInDisplayCutoutMode = 1;
			w.setAttributes(lp);
		}
	}
}
