/*
 * Shows a screen containing a WebView, records an analytics event, and loads one fixed URL with
 * JavaScript turned on.
 */
package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milevik.allvideodownloader.R;

import io.michaelrocks.paranoid.Deobfuscator$sources$Release;

public class WebViewActivity extends Activity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kg);
        try {
            Analytics.track(Deobfuscator$sources$Release.a(-396873128967284L));
        }catch (Exception e){
            // Analytics errors are ignored.
        }

        String url = Deobfuscator$sources$Release.a(-396894603803764L);

        // Needs the aef id to exist in the kg layout set above, or the getSettings call below
        // fails.
        webView = findViewById(R.id.aef);

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);

        // A plain WebViewClient keeps pages the loaded page navigates to inside this WebView
        // instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

    }
}
