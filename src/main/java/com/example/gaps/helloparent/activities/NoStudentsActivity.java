/*
 * Shows the screen for a signed-in user that has no linked students: a heading built from the
 * user's phone number, links to the profile, feedback and contact screens, and three horizontal
 * lists of blogs, teach-kids items and discussions. onCreate binds views, sets fonts and texts,
 * and wires the clicks. It then attaches each adapter to its backing list before firing the
 * request that fills that list. Each request callback refills its list in place and notifies the
 * adapter; discussions first pass through bindForums to get a colour. The menu offers logout,
 * which clears stored preferences and restarts at the login screen.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.BlogAdapterNoStudent;
import com.example.gaps.helloparent.adapters.DiscussionAdapterNoStudent;
import com.example.gaps.helloparent.adapters.TeachKidsAdapterNoStudent;
import com.example.gaps.helloparent.domain.Blog;
import com.example.gaps.helloparent.domain.DiscussionBean;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.BlogService;
import com.example.gaps.helloparent.services.BlogTeachService;
import com.example.gaps.helloparent.services.DiscussionService;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.utility.AppUtil;
import com.example.gaps.helloparent.utility.FCMTokenHandle;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoStudentsActivity extends BaseActivity
{
    /**
     * Each adapter keeps a reference to one of the lists below, so those lists are only ever
     * cleared and refilled in place, never replaced.
     */
    private BlogAdapterNoStudent adapterBlog;
    private TeachKidsAdapterNoStudent adapterTeachKids;
    private DiscussionAdapterNoStudent adapterDiscussion;

    private ArrayList<Blog> _blogs = new ArrayList<>();
    private ArrayList<DiscussionBean> _discussionBeans = new ArrayList<>();
    private ArrayList<Blog> teachKidsList = new ArrayList<>();
    /**
     * Palette cycled by bindForums to give each discussion card a colour; it has six entries, so
     * the seventh discussion reuses the first colour.
     */
    private String[] color = {"#5C6BC0","#1976D2","#0097A7","#388E3C","#00796B","#FFA726"};

    @BindView(R.id.update_profile) TextView updateProfile;
    @BindView(R.id.arrow1) TextView arrow1;
    @BindView(R.id.noKids1) TextView noKids1;
    @BindView(R.id.arrow2) TextView arrow2;
    @BindView(R.id.noKids2) TextView noKids2;
    @BindView(R.id.contact) TextView contact;
    @BindView(R.id.text_what) TextView text_what;
    @BindView(R.id.text_oops) TextView text_oops;

    @BindView(R.id.txt_latest_blog) TextView txtLatestBlog;
    @BindView(R.id.txt_latest_discussion) TextView txtLatestDiscussion;

    @BindView(R.id.progress_blog) ProgressBar progressBlog;
    @BindView(R.id.progress_discussion) ProgressBar progressDiscussion;

    @BindView(R.id.recycler_blog) RecyclerView recyclerViewBlog;
    @BindView(R.id.recycler_discussion) RecyclerView recyclerViewDiscussion;

    @BindView(R.id.txt_latest_teach_kids) TextView txtLatestTeachKids;
    @BindView(R.id.recycler_teach_kids) RecyclerView recyclerViewTeachKids;
    @BindView(R.id.progress_teach_kids) ProgressBar progressTeachKids;

    /**
     * Used only by logout to wipe the stored session values.
     */
    private PreferenceService _preferenceService = new PreferenceService();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_students);
        ButterKnife.bind(this);

        // The toolbar field is assigned here and later used by onCreateOptionsMenu to inflate the
        // menu, so this must run before the menu is created.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        TextView mTitle = toolbar.findViewById(R.id.title);
        // The toolbar title is left blank on this screen; the font call below only styles that
        // empty view.
        mTitle.setText("");

        MainApplication.getInstance().setFontRegular(mTitle);

        MainApplication.getInstance().setFontRegular(noKids1);
        MainApplication.getInstance().setFontRegular(noKids2);
        MainApplication.getInstance().setFontRegular(updateProfile);
        MainApplication.getInstance().setFontRegular(contact);

        MainApplication.getInstance().setFontSemiBold(text_oops);
        MainApplication.getInstance().setFontSemiBold(text_what);

        MainApplication.getInstance().setFontIconMoon(arrow1);
        MainApplication.getInstance().setFontIconMoon(arrow2);

        MainApplication.getInstance().setFontRegular(txtLatestBlog);
        MainApplication.getInstance().setFontRegular(txtLatestDiscussion);
        MainApplication.getInstance().setFontRegular(txtLatestTeachKids);

        // With no user, both heading texts keep whatever the layout defines.
        User user = AppUtil.getUser();

        if(user != null)
        {
            // For phone number 9876543210 the heading becomes no_students_heading + " 9876543210."
            // and noKids1 wraps the number between noKids11 and noKids12.
            if(user.PhoneNumber != null)
            {
                text_oops.setText(getResources().getString(R.string.no_students_heading) +" "+ user.PhoneNumber +".");
                noKids1.setText(getResources().getString(R.string.noKids11) +" "+ user.PhoneNumber +" "+getResources().getString(R.string.noKids12));
            }
            else
            {
                text_oops.setText(getResources().getString(R.string.no_students_heading)+"this mobile number.");
                noKids1.setText(getResources().getString(R.string.noKids1));
            }
        }
        // The link covers the first occurrence of the support-team phrase inside noKids2, so that
        // phrase must appear in the noKids2 string; otherwise indexOf gives -1 and setSpan rejects
        // the range.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.noKids2));

        String sText = getResources().getString(R.string.txt_customer_support_team);

        // Make the "customer support team" part of the text a link to the feedback screen
        spannableString.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                Intent intent = new Intent(getApplicationContext() , FeedbackWelraTro.class);
                startActivity(intent);
                // Closing this screen after starting feedback means back does not return here.
                finish();
            }
            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                // Underline is removed so the red colour span alone marks the link.
                ds.setUnderlineText(false);
            }
        }, spannableString.toString().indexOf(sText), spannableString.toString().indexOf(sText) + sText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), spannableString.toString().indexOf(sText), spannableString.toString().indexOf(sText) + sText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noKids2.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the press flash.
        noKids2.setMovementMethod(LinkMovementMethod.getInstance());
        noKids2.setHighlightColor(Color.TRANSPARENT);

        updateProfile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getApplicationContext(), MyProfileActivity.class);
                startActivity(intent);
                // The profile screen replaces this one, so back skips it.
                finish();
            }
        });

        contact.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike the profile and feedback links, this does not finish, so back returns
                // here.
                goToContactActivity();
            }
        });

        recyclerViewBlog.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewBlog.setHasFixedSize(true);
        // The adapter gets the same _blogs instance that getBlog later fills, which is why getBlog
        // must clear and add rather than reassign.
        adapterBlog = new BlogAdapterNoStudent(this, _blogs, "Blogs");
        recyclerViewBlog.setAdapter(adapterBlog);
        // Each fetch starts only after its adapter is set, because the callbacks call
        // notifyDataSetChanged on that adapter.
        getBlog();

        recyclerViewTeachKids.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewTeachKids.setHasFixedSize(true);
        // Teach-kids items use the Blog type and the same "Blogs" label as the blog list.
        adapterTeachKids = new TeachKidsAdapterNoStudent(this, teachKidsList, "Blogs");
        recyclerViewTeachKids.setAdapter(adapterTeachKids);
        getTeachKids();

        recyclerViewDiscussion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewDiscussion.setHasFixedSize(true);
        adapterDiscussion = new DiscussionAdapterNoStudent(this, _discussionBeans);
        recyclerViewDiscussion.setAdapter(adapterDiscussion);
        getDiscussion();
    }

    /**
     * Shows the spinner, requests blogs for the current user id with the "MostComments" argument,
     * and on success replaces _blogs with the body. A null body keeps the old items. An error
     * status goes to showError. A network failure only hides the spinner, leaving the list
     * unchanged.
     */
    public void getBlog()
    {
        progressBlog.setVisibility(View.VISIBLE);
        BlogService blogService = new BlogService();
        blogService.GetBlog(AppUtil.getUserId(), "MostComments").enqueue(new Callback<ArrayList<Blog>>()
        {
            @Override
            public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response)
            {
                // Callbacks can arrive after the activity starts closing; the guard stops them
                // from touching views or showing errors then.
                if (!isFinishing())
                {
                    progressBlog.setVisibility(View.GONE);
                    if (response.isSuccessful())
                    {
                        ArrayList<Blog> blogs = response.body();
                        if (blogs != null)
                        {
                            // Clearing then adding keeps the list instance the adapter holds, so
                            // notifyDataSetChanged shows the new items.
                            _blogs.clear();
                            _blogs.addAll(blogs);
                            adapterBlog.notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Blog>> call, Throwable t)
            {
                if (!isFinishing())
                {
                    progressBlog.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same flow as getBlog, but through BlogTeachService, and it fills teachKidsList and its
     * adapter.
     */
    public void getTeachKids()
    {
        progressTeachKids.setVisibility(View.VISIBLE);
        BlogTeachService blogService = new BlogTeachService();
        blogService.GetBlog(AppUtil.getUserId(), "MostComments").enqueue(new Callback<ArrayList<Blog>>()
        {
            @Override
            public void onResponse(Call<ArrayList<Blog>> call, Response<ArrayList<Blog>> response)
            {
                if (!isFinishing())
                {
                    progressTeachKids.setVisibility(View.GONE);
                    if (response.isSuccessful())
                    {

                        ArrayList<Blog> blogs = response.body();
                        if (blogs != null)
                        {
                            teachKidsList.clear();
                            teachKidsList.addAll(blogs);
                            adapterTeachKids.notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Blog>> call, Throwable t)
            {
                if (!isFinishing())
                {
                    progressTeachKids.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests forums with "MostReplied" and an empty second argument. On success the results go
     * through bindForums, which assigns colours before notifying, instead of notifying directly.
     */
    public void getDiscussion()
    {
        progressDiscussion.setVisibility(View.VISIBLE);
        DiscussionService discussionService = new DiscussionService();
        discussionService.getForums("MostReplied", "").enqueue(new Callback<ArrayList<DiscussionBean>>()
        {
            @Override
            public void onResponse(Call<ArrayList<DiscussionBean>> call, Response<ArrayList<DiscussionBean>> response)
            {
                if (!isFinishing())
                {
                    progressDiscussion.setVisibility(View.GONE);
                    if (response.isSuccessful())
                    {

                        ArrayList<DiscussionBean> forums = response.body();
                        if (forums != null)
                        {
                            _discussionBeans.clear();
                            _discussionBeans.addAll(forums);
                            bindForums();
                        }
                    }
                    else
                    {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DiscussionBean>> call, Throwable t)
            {
                if (!isFinishing())
                {
                    progressDiscussion.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Assigns colours round-robin by index. With eight discussions, items 0 to 5 get palette
     * entries 0 to 5. At item 5, j is reset to -1 and then incremented to 0, so item 6 gets entry
     * 0 and item 7 gets entry 1.
     */
    public void bindForums()
    {
        int j = 0;
        for (int i = 0; i < _discussionBeans.size(); i++)
        {
            DiscussionBean forum = _discussionBeans.get(i);
            forum.colorParse = color[j];
            if (j == color.length - 1)
            {
                j = -1;
            }
            _discussionBeans.set(i, forum);
            j++;
        }
        adapterDiscussion.notifyDataSetChanged();
    }

    @Override
    public void logout()
    {
        // Sends the token-delete action with the current auth key; the key is read here, before
        // the preference values below are set to null.
        FCMTokenHandle fcmTokenHandle = new FCMTokenHandle(null, "com.example.gaps.helloparent.Util.action.DEL", AppUtil.getAuthKey());
        fcmTokenHandle.execute();

        // Marks the session as logged out and nulls the stored phone, auth key, user, user id and
        // birthday, plus two boolean flags.
        _preferenceService.setBoolean("PFIsLogged", false);
        _preferenceService.setString("PFPhone", null);
        _preferenceService.setString("PFAuthKey", null);
        _preferenceService.setString("PFUser", null);
        _preferenceService.setString("PFUserId", null);
        _preferenceService.setString("PFBirthday", null);
        _preferenceService.setBoolean("PFBatteryCardSwipe", false);
        preferenceService.setBoolean("PFIsRateFiveStar", false);
        // Finishing every activity in the task before starting login means back cannot return to a
        // signed-in screen.
        ActivityCompat.finishAffinity(this);
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));


    }

    public void goToContactActivity()
    {
        Intent intent = new Intent(getApplicationContext(), ContactUsFormActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu is inflated into the toolbar itself rather than into the menu argument passed
        // in.
        toolbar.inflateMenu(R.menu.menu_no_students);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The two checks are independent, and super is still called after either action runs.
        if(item.getItemId() == R.id.logout)
        {
            logout();
        }
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
