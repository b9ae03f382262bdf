/*
 * Activity whose whole content is a WebView, created in onCreate, which loads the URL taken from
 * the launching intent's "url" extra.
 */
package co.ronash.pushe.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page of the "url" extra.
 */
public class WebviewActivity extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
