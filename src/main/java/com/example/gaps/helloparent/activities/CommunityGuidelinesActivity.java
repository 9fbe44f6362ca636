/*
 * Shows the app's community guidelines as fixed HTML-formatted text in one TextView below a
 * toolbar. onCreate inflates the layout, binds the text field, sets up the toolbar, records a
 * screen view, then fills and styles the text. The toolbar home button closes the screen.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;

public class CommunityGuidelinesActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and stays null until then.
     */
    @BindView(R.id.text)
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind searches the window's
        // views for R.id.text and throws if the layout is not yet inflated.
        setContentView(R.layout.activity_community_guidelines);
        ButterKnife.bind(this);
        initToolbar();
        // Logs this screen under the fixed label "Community GuideLines" each time onCreate runs,
        // including after a configuration change recreates the activity.
        MainApplication.getInstance().trackScreenView("Community GuideLines");
        // In HTML the "\n" characters collapse to whitespace, so the visible line breaks come only
        // from the <br> tags; each pair of <br> leaves one blank line, and <b> marks the bold
        // headings.
        text.setText(Html.fromHtml("Here are some core values we believe in. Help us create a friendly environment.\n" +
                "<br>\n" +
                "<br>\n" +
                "<b>Individual identity:</b><br>\n" +
                "<br>\n" +
                "We really do care about your identity and privacy. Any question you ask on the Forum will be posted anonymously by default. " +
                "We let you connect with any user on the app without the requirement of personal contact info. We discourage our users to " +
                "share phone numbers or other contact details. We also depend on you to report any violations by any user, if any. A user that " +
                "is reported will be reviewed & warned, if his/her actions persist, the user will be blocked.\n" +
                "<br>\n" +
                "<br>\n" +
                "<b>Privacy of others:</b><br>\n" +
                "<br>\n" +
                "We request you to also consider another user's\u2019 privacy. Refrain from any hate speeches, bullying, revealing personal " +
                "information of others or personal attacks of any sort as such posts will be removed immediately. Misleading posts offering " +
                "help/solutions to other users is not acceptable in our Community.\n" +
                "<br>\n" +
                "<br>\n" +
                "<b>What you cannot post/type:</b>\n" +
                "<br>\n" +
                "We know it's awesome to make friends and communicate on the app. Please keep in mind, profane language is not tolerated. Kindly also " +
                "refrain from using the app for marketing or advertising purposes, endorsing products/services other than Hearthly is strictly " +
                "prohibited. Gender and racial discrimination is not accepted, any post/query regarding the same will also be removed. " +
                "Any post asking for personal information/referral code is unacceptable. Do not share your referral code within the app. " +
                "Anything you post is required to be relevant to parenting, pregnancy or planning only. At the end of the day, ensure anything you " +
                "post/type is helpful to another user.\n" +
                "<br>\n" +
                "<br>\n" +
                "<b>Why is your question/answer deleted from the Forum?:</b><br>\n" +
                "<br>\n" +
                "Any question/ answer violating our Community guidelines will immediately be removed. This would aid us in maintaining the sanctity " +
                "of the Forum.<br>\n" +
                "<br>\n"));

        // Applied to the same TextView after its text is set.
        MainApplication.getInstance().setFontRegular(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the framework gives the toolbar's home/up button.
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to the previous one (if there is any)
        }
        // Every item, including home, is still passed to the base class and its result returned.
        return super.onOptionsItemSelected(item);
    }
}
