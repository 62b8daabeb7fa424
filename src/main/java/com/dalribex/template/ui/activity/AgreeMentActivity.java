/*
 * Shows the customer agreement page in a WebView and returns the user's choice to the calling
 * screen. onCreate binds the views, enables JavaScript, installs a progress client and loads the
 * URL stored under "customerProtocol" in UserPrefs, after which clicked links keep loading inside
 * the same WebView. The agree and disagree buttons both finish with RESULT_OK and put "isagree" as
 * 1 or 0 in the result intent, while back navigation walks the page history before leaving.
 */
package com.dalribex.template.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.session.UserPrefs;

public class AgreeMentActivity extends BaseActivity implements  View.OnClickListener{

    WebView webView;

    ProgressBar progressBar;
    private TextView disagreeButton;
    private TextView agreeButton;

    @Override
    public void bindView(View view) {
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        disagreeButton = (TextView) findViewById(R.id.tv_agreement_disagree);
        agreeButton = (TextView) findViewById(R.id.tv_agreement_agree);
        agreeButton.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        setToolBarVisible(View.GONE);
        bindView(null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                if (url != null && url.startsWith("http://")) {
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient());

        String customerProtocol = UserPrefs.getDataField("customerProtocol");
        webView.loadUrl(customerProtocol);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link in this WebView and returns true, so the page never
                // hands navigation to an outside browser.
                view.loadUrl(url);
                return true;
            }

        });
    }

    @Override
    public void onClick(View view) {
        // Both choices return RESULT_OK, so the caller must read the isagree extra to tell them
        // apart; getIntent() is reused as the result data, so any extras the caller sent come back
        // with it.
        if (view == agreeButton){
            Intent intent = getIntent();
            intent.putExtra("isagree",1);
            setResult(RESULT_OK,intent);
            finish();
        }else if(view == disagreeButton){
            Intent intent = getIntent();
            intent.putExtra("isagree",0);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves only when there is none, which ends
        // the screen with the default canceled result and no isagree extra.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        // Returns true for every item, including ones other than home.
        return true;
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; below that it reappears if hidden and shows the value, so a
            // progress of 40 gives a visible bar at 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
