/*
 * Shows a static help page. onCreate inflates the layout, sets up the toolbar, binds helpContent
 * and fills it with the HTML in helpHtml rendered as styled text. The toolbar's home button closes
 * the screen.
 */
package in.welratro.parent.view.settings;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseActivity;


public class HelpActivity extends BaseActivity {

    @BindView(R.id.helpContent)
    public TextView helpContent;
    public String sourceString = "<b>" + "Messsage" + "</b> " + "string";
    /**
     * Help text written as HTML markup. Html.fromHtml treats the embedded newlines as plain
     * whitespace, so visible line breaks come only from the br tags and the headings get their
     * bold from the b tags. The closing mailto anchor becomes a URLSpan. Whether tapping it opens
     * a mail app depends on how the TextView is set up, not on this string.
     */
    public String helpHtml =" Dear Parent,\n" +
            "    Please read the details about each of the features provided in the app below:\n" +
            "    <br>\n" +
            "    <br>\n" +
            "    <b> 1) Messages</b> <br>\n" +
            "    Messages section contains all the information sent by the school to the parent. This information can be sent by the\n" +
            "    school management or the class teachers or any other school staff member.\n" +
            "    Sent messages section shall contain messages sent by you to the school.\n" +
            "    <br>\n" +
            "    <br>\n" +
            "    <b> 2) Calendar</b> <br>\n" +
            "    Calendar shows the events and activities planned by the school over the year. Clicking on an individual event shall\n" +
            "    provide the details of that event.\n" +
            "    <br>\n" +
            "    <br>\n" +
            "    <b> 3) Profile</b> <br>\n" +
            "    Profile provides the details of the child registered with the school. This information is provided by the school.\n" +
            "    You would need to contact the school for any changes in the details.\n" +
            "    <br>\n" +
            "    <br>\n" +
            "    <b> 4) Multiple Children in the school</b> <br>\n" +
            "    The same app can be used to connect yourself with the schools even if you have more than one child. If your child\u2019s\n" +
            "    school is connected with Campus Link system, then his information shall be available on this app. To switch between\n" +
            "    your children, click on your child picture in the sidebar and a new popup is displayed which allows you to select\n" +
            "    your other children.\n" +
            "    <br>\n" +
            "    <br>\n" +
            "    <b> 5) Create Message</b> <br>\n" +
            "    A parent can also send a message to the school admin, class teacher of the child or to the teacher of the group to\n" +
            "    which this child belongs. The examples of a group could be the cab group, music group etc. A parent can send upto\n" +
            "    three images to the receiver. By default, the class teacher is selected as one of the recipients of the message and\n" +
            "    can be removed by unchecking the checkbox. It is preferred that the message should go only to the person responsible\n" +
            "    to read it.\n" +
            "    <br>\n" +
            "    <br>\n" +
            "    <b> 6) Receiving message</b> <br>\n" +
            "    The parent can receive a message from the class teacher or from the teacher of the group to which the child belongs.\n" +
            "    The message provides the names of the sender of the message. The parent has the option to share the message to other\n" +
            "    people even outside the app.\n" +
            "    <br> <br>\n" +
            "    If you still feel stuck or are facing any issues in using the app, feel free to write us at <a href=\"mailto:contact@campuslink.example\">contact@campuslink.example</a> and\n" +
            "    we shall revert to you within 24 hours.";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind. Binding looks up helpContent in the
        // decor view and fails as a required view if the layout is not there yet.
        setContentView(getLayoutId());
        initToolBar();
        ButterKnife.bind(this, getWindow().getDecorView());


        // The text is rendered once, on creation, so changing helpHtml later does not update the
        // screen.
        helpContent.setText(Html.fromHtml(helpHtml));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home/up item finishes the activity. Every item, home included, still
        // goes to the superclass handler, and its result is what this method returns.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        // Layout resource that onCreate passes to setContentView.
        return R.layout.activity_help;
    }
}
