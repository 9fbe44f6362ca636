/*
 * Shows the about screen with a version line and three tappable texts. Terms and Privacy both open
 * PrivacyActivity and differ only in the title string sent in the AppConstants.ID extra. The third
 * text opens AboutUsActivity, and the toolbar's home item closes this screen.
 */
package in.welratro.parent.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.view.base.BaseActivity;

import java.text.MessageFormat;

public class AboutUsMainActivity extends BaseActivity {

    @BindView(R.id.txt_version)
    public TextView txtVersion;

    @BindView(R.id.txt_term_condition)
    public TextView txtTermCondition;

    @BindView(R.id.txt_privacy_policy)
    public TextView txtPrivacyPolicy;

    @BindView(R.id.txt_about_us)
    public TextView txtAboutUs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding searches the decor view
        // and throws if a view is absent.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        // The version is fixed in code, so the line always reads Version : 1.92.
        txtVersion.setText(MessageFormat.format("Version : {0}", "1.92"));
        txtTermCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra string is the only thing that tells this request apart from the
                // Privacy Policy one below.
                Intent intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                intent.putExtra(AppConstants.ID, "Terms and Conditions");
                startActivity(intent);
            }
        });
        txtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                intent.putExtra(AppConstants.ID, "Privacy Policy");
                startActivity(intent);
            }
        });
        txtAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), AboutUsActivity.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home finishes the activity. The item is still passed to the base class, and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_main;
    }
}
