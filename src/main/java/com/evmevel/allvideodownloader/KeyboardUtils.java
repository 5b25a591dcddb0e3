package com.evmevel.allvideodownloader;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public final class KeyboardUtils {
    public static final void hideKeyboard(EditText editText) {
        Object localObject = editText.getContext().getSystemService(Deobfuscator$sources$Release.a(-529969870503028L));
        ((InputMethodManager) localObject).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static final void showKeyboard(EditText editText) {
        Object localObject = editText.getContext().getSystemService(Deobfuscator$sources$Release.a(-530180323900532L));
        ((InputMethodManager) localObject).showSoftInput(editText, 1);
    }
}
