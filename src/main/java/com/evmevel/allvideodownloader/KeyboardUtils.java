package com.evmevel.allvideodownloader;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


public final class KeyboardUtils {
    public static final void hideKeyboard(EditText editText) {
        Object localObject = editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((InputMethodManager) localObject).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static final void showKeyboard(EditText editText) {
        Object localObject = editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((InputMethodManager) localObject).showSoftInput(editText, 1);
    }
}
