/*
 * Shows a static privacy text screen made of a title and four heading and body pairs, and applies
 * app fonts after binding. onCreate must set the layout before ButterKnife.bind, because binding
 * looks the ten TextViews up in it. The toolbar's home item closes the screen.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.body)
    TextView body;
    @BindView(R.id.heading1)
    TextView heading1;
    @BindView(R.id.body1)
    TextView body1;
    @BindView(R.id.heading2)
    TextView heading2;
    @BindView(R.id.body2)
    TextView body2;
    @BindView(R.id.heading3)
    TextView heading3;
    @BindView(R.id.body3)
    TextView body3;
    @BindView(R.id.heading4)
    TextView heading4;
    @BindView(R.id.body4)
    TextView body4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Binding fills the fields used below, so calling the font setters before it would hit
        // null fields.
        ButterKnife.bind(this);
        initToolbar();

        // Body texts take the regular face; the title and headings take the semibold one.
        MainApplication.getInstance().setFontRegular(body);
        MainApplication.getInstance().setFontRegular(body1);
        MainApplication.getInstance().setFontRegular(body2);
        MainApplication.getInstance().setFontRegular(body3);
        MainApplication.getInstance().setFontRegular(body4);
        MainApplication.getInstance().setFontSemiBold(title);
        MainApplication.getInstance().setFontSemiBold(heading1);
        MainApplication.getInstance().setFontSemiBold(heading2);
        MainApplication.getInstance().setFontSemiBold(heading3);
        MainApplication.getInstance().setFontSemiBold(heading4);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes without consuming the event, so the superclass still gets the item and
                // its result is returned.
                PrivacyActivity.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
