/*
 * Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.MaterialDialog), whose
 * served build needs the android.support libraries. Only the members the program calls: a plain
 * dialog that shows the custom view it is given.
 */
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class MaterialDialog extends Dialog {
    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.customView != null) {
            setContentView(builder.customView);
        }
    }

    public static class Builder {
        protected final Context context;
        protected View customView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view the dialog shows; wrapInScrollView is not used by this stand-in. */
        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
