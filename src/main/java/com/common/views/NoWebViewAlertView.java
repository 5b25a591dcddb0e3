package com.common.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import g5.ReloadCallback;

import java.util.List;

import app.strings.StringDecoder;

/**
 * An alert layout with an install button that opens an activity for a fixed intent and a reload
 * button shown or hidden by setReloadAction. Buttons are found in onFinishInflate, so
 * setReloadAction has no effect before inflation.
 */
public final class NoWebViewAlertView extends LinearLayout {
    public View reloadButton;
    public View installButton;

    public NoWebViewAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final void noOpClick(NoWebViewAlertView view, View buttonView) {
    }

    /**
     * Querying for matching activities first avoids calling startActivity with no handler. When
     * nothing matches, or no PackageManager is available, a short toast is shown instead.
     */
    public static final void openWebViewStorePage(View buttonView) {
        Intent intent = new Intent(StringDecoder.decode(-980030350988840L));
        intent.setData(Uri.parse(StringDecoder.decode(-980146315105832L)));
        PackageManager pm = buttonView.getContext().getPackageManager();
        List<ResolveInfo> lst = null;
        if (pm != null) {
            lst = pm.queryIntentActivities(intent, 0);
        }
        if (lst == null || lst.size() <= 0) {
            Toast.makeText(buttonView.getContext(), R.string.failed_to_open_web_view_store_page, Toast.LENGTH_SHORT).show();
        } else {
            buttonView.getContext().startActivity(intent);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.installButton = findViewById(R.id.install_button);
        if (this.installButton != null) {
            this.installButton.setOnClickListener(NoWebViewAlertView::openWebViewStorePage);
        }
        this.reloadButton = findViewById(R.id.reload_button);
        if (this.reloadButton != null) {
            // The reload click runs noOpClick, whose body is empty.
            this.reloadButton.setOnClickListener(v -> noOpClick(this, v));
        }
    }

    public final void setReloadAction(ReloadCallback fun) {
        // 8 is View.GONE and 0 is View.VISIBLE, so a null callback hides the button and removes
        // its space from the layout. When no reload button was found, nothing changes.
        int i = 8;
        if (this.reloadButton != null) {
            View view = this.reloadButton;
            if (fun != null) {
                i = 0;
            }
            view.setVisibility(i);
        }
    }
}
