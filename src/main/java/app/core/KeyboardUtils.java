/*
 * Hides the soft keyboard for the window that holds the given EditText.
 */
package app.core;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.strings.StringDecoder;

public abstract class KeyboardUtils {

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(
                        StringDecoder.decode(-2739386394383912L));
        // The window token ties the request to the EditText's window, and flags 0 adds no extra
        // hiding conditions.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
