package com.elnorel.science6;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Plays one lesson video, whose id the unit fragments send under the "V_ID" extra, in a WebView
 * that loads the video's embed page.
 */
public class MainVideoView extends Activity {
    WebView webView;
    String VIDVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is null when the extra is missing, and the URL then ends in "null".
        VIDVal = getIntent().getStringExtra("V_ID");  /* Video ID sent by the unit fragment */
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // The id is appended as it stands, with no encoding.
        webView.loadUrl("https://www.youtube.com/embed/" + VIDVal);  /* Play Video Based on Video ID value */
    }
}
