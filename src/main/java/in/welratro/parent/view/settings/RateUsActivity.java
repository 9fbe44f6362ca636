/*
 * Shows the rate-us layout under the base toolbar. The class binds views but declares no bound
 * fields or click handlers, so the screen stays static.
 */
package in.welratro.parent.view.settings;

import android.os.Bundle;

import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseActivity;


public class RateUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolBar();
        ButterKnife.bind(this, getWindow().getDecorView());

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_us;
    }
}
