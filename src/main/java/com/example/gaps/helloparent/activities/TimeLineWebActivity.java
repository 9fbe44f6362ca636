package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseActivity;

/**
 * Shows the web page of a timeline post's link: the "url" extra in a web view, with the spinner up
 * until the page has loaded. Opened by the older timeline lists with "title" and "url".
 */
public class TimeLineWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar_web_timeline)
    ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_line_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_line_web);
        ButterKnife.bind(this);
        initToolBar();
        setTitle(getIntent().getStringExtra("title"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
