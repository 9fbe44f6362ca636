/*
 * Shows fixed community-guideline text with bold section headings, and closes on the toolbar's
 * home item. onCreate sets the layout, binds the single text view and fills it from a literal HTML
 * string parsed by Html.fromHtml. The text lives entirely in this file, and getLayoutId supplies
 * the layout used by onCreate.
 */
package in.welratro.parent.view.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseActivity;

public class CommunityGuidelinesActivity extends BaseActivity {

    @BindView(R.id.text)
    public TextView text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the bind looks the text view
        // up in the decor view and throws if it is not there.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();

        // Html.fromHtml treats each \n as plain whitespace, so lines break only at the <br> tags,
        // and the <b> tags become bold spans. Two <br> tags in a row leave a blank line, which is
        // how the sections are spaced apart. Editing the wording therefore means keeping the tags
        // in place, not the newlines.
        text.setText(Html.fromHtml("Here are some core values we believe in. Help us create a friendly environment.\n" +
                "<br>\n" +
                "<br>\n" +
                "<b>Individual identity:</b><br>\n" +
                "<br>\n" +
                "We really do care about your identity and privacy. Any question you ask on the Forum will be posted anonymously by default. We let you connect with any user on the app without the requirement of personal contact info. We discourage our users to share phone numbers or other contact details. We also depend on you to report any violations by any user, if any. A user that is reported will be reviewed & warned, if his/her actions persist, the user will be blocked.\n" +
                "<br>\n" +
                "<br>\n" +
                "<b>Privacy of others:</b><br>\n" +
                "<br>\n" +
                "We request you to also consider another user's\u2019 privacy. Refrain from any hate speeches, bullying, revealing personal information of others or personal attacks of any sort as such posts will be removed immediately. Misleading posts offering help/solutions to other users is not acceptable in our Community.\n" +
                "<br>\n" +
                "<br>\n" +
                "<b>What you cannot post/type:</b>\n" +
                "<br>\n" +
                "We know it's awesome to make friends and communicate on the app. Please keep in mind, profane language is not tolerated. Kindly also refrain from using the app for marketing or advertising purposes, endorsing products/services other than Nestora is strictly prohibited. Gender and racial discrimination is not accepted, any post/query regarding the same will also be removed. Any post asking for personal information/referral code is unacceptable. Do not share your referral code within the app. Anything you post is required to be relevant to parenting, pregnancy or planning only. At the end of the day, ensure anything you post/type is helpful to another user.\n" +
                "<br>\n" +
                "<br>\n" +
                "<b>Why is your question/answer deleted from the Forum?:</b><br>\n" +
                "<br>\n" +
                "Any question/ answer violating our Community guidelines will immediately be removed. This would aid us in maintaining the sanctity of the Forum.<br>\n" +
                "<br>\n"));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the home item closes the screen. Every item, home included, is still passed to the
        // base class, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_guidelines;
    }
}
