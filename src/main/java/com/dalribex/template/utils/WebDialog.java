/*
 * Loads a URL into an embedded WebView with JavaScript, DOM storage and zoom enabled, inside a
 * dialog. Clicked links load in the same view, a progress bar follows page loading and the title
 * bar shows the page title. The back button steps back through the page history and closes the
 * dialog once there is none; a tap outside also closes it.
 */
package com.dalribex.template.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalribex.template.R;

public class WebDialog extends Dialog {
    ProgressBar progressBar;
    WebView webView;
    private String url;
    private ImageView backButton;
    private TextView titleView;
    private Window window = null;

    /**
     * theme is the style resource passed to Dialog; url is loaded when the dialog is first
     * created.
     */
    public WebDialog(Context context, int theme, String url) {
        super(context, theme);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View rootView = layoutInflater.inflate(R.layout.activity_web, null);
        // initViews works on the inflated view directly, but initWebView looks views up through
        // the dialog, so it must run after setContentView.
        initViews(rootView);
        setContentView(rootView);
        initWebView();
        super.onCreate(savedInstanceState);
    }

    private void initViews(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.webView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setImageResource(R.drawable.guanbi);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack(); // goBack()表示返回WebView的上一页面
                } else {
                    dismiss();
                }
            }
        });
        titleView  = (TextView) rootView.findViewById(R.id.tv_title_top);
    }

    private void initWebView() {
        // Finds the same WebView that initViews already stored.
        webView = (WebView) findViewById(R.id.webView);
//设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);//启用对视口元标记的支持。
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets page scripts open windows, such as through window.open, without a user gesture.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //支持通过JS打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Replaced by the WebChromeClient set below; a WebView keeps only the last client set.
        webView.setWebChromeClient(new WebChromeClient());
        //设置WebView在自身内部打开网页，而不是响应默认浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url); //当点击WebView中的超链接的时候，链接内容在WebView中打开
                return true;
            }
        });

        // At 100 the bar hides, and the next value below 100 shows it again, so each new page load
        // brings it back.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (progressBar.getVisibility() == View.GONE)//开始加载网页时显示进度条
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title replaces the title text as soon as the page reports it.
                titleView.setText(title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void show() {
        // Set on every show, so a tap outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);
        super.show();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
