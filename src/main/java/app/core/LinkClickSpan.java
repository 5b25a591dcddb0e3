/*
 * A clickable text span that first offers its URL to TimestampLinkHandler.handleQueryLink. Only
 * when that returns false does it open the URL through LinkOpener.
 */
package app.core;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.streams.LinkOpener;

public class LinkClickSpan extends ClickableSpan {
    public final String url;
    public final Context context;

    public LinkClickSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // A new handler object is created for each click, and a true result means the link was
        // consumed and the default open is skipped.
        if (TimestampLinkHandler.handleQueryLink(new ec.b_2(), context, url)) {
            return;
        }

        // Default behavior
        LinkOpener.openUrl(context, url, false);
    }
}
