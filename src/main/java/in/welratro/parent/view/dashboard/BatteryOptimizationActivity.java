/*
 * Shows a string resource as an HTML page in a WebView, with a progress spinner visible from
 * before the load until the page has finished, and closes the screen when the toolbar's home
 * button is pressed.
 */
package in.welratro.parent.view.dashboard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseActivity;

/**
 * Opened from the dashboard battery card. Shows the app's own HTML help text on turning off
 * battery optimisation for the app, so its notifications are not held back.
 */
public class BatteryOptimizationActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks the views up in the decor view that
        // the layout has just filled.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner once the HTML has rendered.
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }
        });
        // The text is handed over directly with no base URL, so relative links in it have nothing
        // to resolve against.
        webView.loadDataWithBaseURL(null, getString(R.string.battery_optimization_steps), "text/html", "UTF-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_optimization;
    }
}
