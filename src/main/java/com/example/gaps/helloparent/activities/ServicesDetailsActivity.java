/*
 * Shows one coaching service's details: a title, an image slider, contact rows, a map preview,
 * subject and service tags, an HTML description, working hours and user ratings. It also lets the
 * user submit a 1–5 rating with an optional review. Intent extras choose the source. A JSON "data"
 * extra is parsed and bound at once; otherwise an "id" extra triggers a server fetch that ends in
 * the same bindData. bindData refills the Images and serviceReview lists, which back adapters
 * created earlier in onCreate, so those adapters must exist before any binding. A Timer advances
 * the slider every four seconds until onDestroy cancels it, and the rating segments keep the
 * selected score in givenRate until the send button posts it.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.gaps.helloparent.PagerAdapter.ServicesSliderAdapter;
import com.example.gaps.helloparent.adapters.ServiceDetailsReviewAdapter;
import com.example.gaps.helloparent.domain.WorkingDay;
import com.example.gaps.helloparent.utility.TagCloudView;
import com.example.gaps.welratro.domain.SCoachingData;
import com.example.gaps.welratro.domain.ServiceRating;
import com.example.gaps.welratro.services.CoachingService;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;
import in.welratro.parent.view.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A single onClick dispatches on view id for the five rating segments, the map image, the
 * working-days row and the send-review button; each of these views is registered at the end of
 * onCreate.
 */
public class ServicesDetailsActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "ServicesDetailsActivity";
    @BindView(R.id.image_map)
    CircleImageView imageMap;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_call)
    TextView txtCall;
    @BindView(R.id.txt_call_view)
    TextView txtCallView;
    @BindView(R.id.layout_call)
    LinearLayout layoutCall;
    @BindView(R.id.txt_website)
    TextView txtWebsite;
    @BindView(R.id.txt_website_view)
    TextView txtWebsiteView;
    @BindView(R.id.layout_website)
    LinearLayout layoutWebsite;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_email_view)
    TextView txtEmailView;
    @BindView(R.id.layout_email)
    LinearLayout layoutEmail;
    @BindView(R.id.txt_rate)
    TextView txtRate;
    @BindView(R.id.txt_services)
    TextView txtServices;
    @BindView(R.id.service_tag_cloud_view)
    TagCloudView serviceTagCloudView;
    @BindView(R.id.tag_subject)
    TagCloudView txtSubject;
    @BindView(R.id.txt_trustworthy)
    TextView txtTrustworthy;
    @BindView(R.id.txt_trustworthy_content)
    TextView txtTrustworthyContent;
    @BindView(R.id.txt_reviews)
    TextView txtReviews;
    @BindView(R.id.txt_working_days)
    TextView txtWorkingDays;
    /*Slider & indicator*/
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /*Working Days*/
    @BindView(R.id.layout_working_days)
    LinearLayout layoutWorkingDays;
    /*Coaching Center Tags*/
    @BindView(R.id.layout_tags)
    LinearLayout layoutTags;
    /*Review Rating sections*/
    @BindView(R.id.txt_rating)
    TextView txtRating;
    @BindView(R.id.layout_review)
    LinearLayout layoutReview;
    /**
     * Index of the page the slider shows. The auto-advance runnable and the page-change listener
     * both write it, so manual swipes and timed steps share one position.
     */
    int currentPage = 0;
    /**
     * Backing list for sliderAdapter, which is constructed with it. bindData clears and refills
     * this same list and then notifies the adapter, rather than assigning a new list.
     */
    ArrayList<Attachment> Images = new ArrayList<>();
    ServicesSliderAdapter sliderAdapter;
    /**
     * Handler created on the main thread in initializeIndication; the Timer's background task
     * posts runnable through it so that ViewPager changes run on the UI thread.
     */
    Handler handler;
    Runnable runnable;
    /**
     * Created and scheduled in initializeIndication and cancelled in onDestroy; until then it
     * fires every 4000 ms.
     */
    Timer timer;
    /*Reviews*/
    @BindView(R.id.recycler_review)
    RecyclerView recyclerView;
    /**
     * Score picked on the rating segments: 0 means nothing is picked yet, and each segment sets 1
     * to 5. Sending a review is ignored while it is 0.
     */
    int givenRate = 0;
    /**
     * Backing list for reviewParentAdapter. bindData copies coachingData.Ratings into it, and
     * staticAddReview inserts or replaces entries so the list updates before the server replies.
     */
    ArrayList<ServiceRating> serviceReview = new ArrayList<>();
    ServiceDetailsReviewAdapter reviewParentAdapter;
    /**
     * Details being shown. It is set from the "data" extra or from the fetch response, and is null
     * until one of them succeeds, which is why every click branch checks it.
     */
    private SCoachingData coachingData;
    /**
     * Service id used by sendRatings and getCoachingById. It starts from the "id" extra and
     * bindData overwrites it with coachingData.Id.
     */
    private String Id;
    @BindView(R.id.transitionsContainer)
    LinearLayout transitionsContainer;
    @BindView(R.id.layout_review_enter)
    RelativeLayout layoutReviewEnter;
    @BindView(R.id.txt_review)
    TextView txtReview;
    @BindView(R.id.txt_send_review)
    TextView txtSendReview;
    @BindView(R.id.edt_review)
    EditText edtReview;
    @BindView(R.id.layout_rate1)
    LinearLayout layoutRate1;
    @BindView(R.id.layout_rate2)
    LinearLayout layoutRate2;
    @BindView(R.id.layout_rate3)
    LinearLayout layoutRate3;
    @BindView(R.id.layout_rate4)
    LinearLayout layoutRate4;
    @BindView(R.id.layout_rate5)
    LinearLayout layoutRate5;
    @BindView(R.id.txt_rate_1)
    TextView txtRate1;
    @BindView(R.id.txt_rate_2)
    TextView txtRate2;
    @BindView(R.id.txt_rate_3)
    TextView txtRate3;
    @BindView(R.id.txt_rate_4)
    TextView txtRate4;
    @BindView(R.id.txt_rate_5)
    TextView txtRate5;
    @BindView(R.id.icon_rate_1)
    TextView iconRate1;
    @BindView(R.id.icon_rate_2)
    TextView iconRate2;
    @BindView(R.id.icon_rate_3)
    TextView iconRate3;
    @BindView(R.id.icon_rate_4)
    TextView iconRate4;
    @BindView(R.id.icon_rate_5)
    TextView iconRate5;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Static map image URL prefix; setMap appends the center value, then zoom, size and the API
     * key from resources.
     */
    private String STATIC_MAP_API_ENDPOINT = "https://maps.googleapis.com/maps/api/staticmap?center=";

    /**
     * Returns the same layout resource that onCreate passes to setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_services_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_details);
        // Bound after setContentView so the @BindView fields resolve; every view field is null
        // before this call.
        ButterKnife.bind(this);
        initToolBar();
        // Starts with an empty title; bindData replaces it with the service name once data is
        // available.
        setTitleText(null);
        toolbarTextAppearance();
        MainApplication.getInstance().setFontRegular(txtRating);
        MainApplication.getInstance().setFontSemiBold(txtWorkingDays);
        MainApplication.getInstance().setFontRegular(txtAddress);
        MainApplication.getInstance().setFontRegular(txtCall);
        MainApplication.getInstance().setFontRegular(txtCallView);
        MainApplication.getInstance().setFontRegular(txtWebsite);
        MainApplication.getInstance().setFontRegular(txtWebsiteView);
        MainApplication.getInstance().setFontRegular(txtEmail);
        MainApplication.getInstance().setFontRegular(txtEmailView);
        MainApplication.getInstance().setFontSemiBold(txtRate);
        MainApplication.getInstance().setFontRegular(txtReview);
        MainApplication.getInstance().setFontSemiBold(txtServices);
        MainApplication.getInstance().setFontSemiBold(txtReviews);
        MainApplication.getInstance().setFontSemiBold(txtTrustworthy);
        MainApplication.getInstance().setFontRegular(txtTrustworthyContent);
        MainApplication.getInstance().setFontSemiBold(txtSendReview);

        // Both adapters are created before the extras are read, because bindData calls
        // notifyDataSetChanged on them and would otherwise dereference null.
        sliderAdapter = new ServicesSliderAdapter(ServicesDetailsActivity.this, Images);
        viewPager.setAdapter(sliderAdapter);
        initializeIndication();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        reviewParentAdapter = new ServiceDetailsReviewAdapter(ServicesDetailsActivity.this, serviceReview);
        recyclerView.setAdapter(reviewParentAdapter);
        // With nested scrolling off, the review list does not scroll on its own and the enclosing
        // scroll container moves it with the rest of the page.
        recyclerView.setNestedScrollingEnabled(false);
        // A "data" extra takes precedence; the network fetch runs only when that JSON yields null
        // and an "id" is present. With neither, the screen stays empty apart from the static
        // layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.Id = bundle.getString("id");
            this.coachingData = GsonBuilderEntity.fromJson(bundle.getString("data"), SCoachingData.class);
            if (this.coachingData != null) {
                bindData();
            } else if (this.Id != null) {
                getCoachingById();
            }
        }
        // Listeners are attached after binding and regardless of which data path ran. The handlers
        // check coachingData, Id and givenRate themselves.
        this.layoutRate1.setOnClickListener(this);
        this.layoutRate2.setOnClickListener(this);
        this.layoutRate3.setOnClickListener(this);
        this.layoutRate4.setOnClickListener(this);
        this.layoutRate5.setOnClickListener(this);
        this.imageMap.setOnClickListener(this);
        this.layoutWorkingDays.setOnClickListener(this);
        this.txtSendReview.setOnClickListener(this);
    }

    /**
     * Animates the review entry area into view only when it is GONE, so tapping several segments
     * in a row does not restart the transition.
     */
    private void showRateLayout() {
        if (this.layoutReviewEnter.getVisibility() == View.GONE) {
            //Create transition
            TransitionManager.beginDelayedTransition(this.transitionsContainer);
            this.layoutReviewEnter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called right after a review is sent; unlike showRateLayout it does not check the current
     * visibility first.
     */
    private void hideRateLayout() {
        //Create transition
        TransitionManager.beginDelayedTransition(this.transitionsContainer);
        this.layoutReviewEnter.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the new intent's extras and rebinds with the same precedence as onCreate.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            this.Id = bundle.getString("id");
            this.coachingData = GsonBuilderEntity.fromJson(bundle.getString("data"), SCoachingData.class);
            if (this.coachingData != null) {
                bindData();
            } else if (this.Id != null) {
                getCoachingById();
            }
        }
    }

    /**
     * Posts the rating without waiting for the result. The refresh flag is set before the request,
     * whatever its outcome; a failed request is dropped silently and only a success is logged. It
     * relies on this.Id, which the caller checks is non-null.
     */
    private void sendRatings(ServiceRating rating) {
        AppConstants.CoachingUpdateRefresh = true;
        final CoachingService service = new CoachingService();
        service.sendRatings(this.Id, rating)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            Log.d(TAG, "Rating sent");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * Fetches the service by Id with the progress bar showing, then stores the body in
     * coachingData and binds it. A failure goes to onFailureHandle.
     */
    private void getCoachingById() {
        showProgressBar();
        final CoachingService service = new CoachingService();
        service.getCoachingById(this.Id)
                .enqueue(new retrofit2.Callback<SCoachingData>() {
                    @Override
                    public void onResponse(Call<SCoachingData> call, Response<SCoachingData> response) {
                        // Skips all view work when the activity is finishing, since the callback
                        // can arrive after the user has left the screen.
                        if (!isFinishing()) {
                            hideProgressBar();
                            // A successful response with a null body only hides the progress bar
                            // and leaves the screen empty; a non-success status is passed to
                            // showError.
                            if (response.isSuccessful()) {
                                SCoachingData coaching = response.body();
                                if (coaching != null) {
                                    coachingData = coaching;
                                    bindData();
                                }
                            } else showError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<SCoachingData> call, Throwable t) {
                        onFailureHandle(t);
                    }
                });
    }

    /**
     * Copies every section of coachingData into the views. Each optional section is shown when its
     * data is present and non-empty, and hidden with GONE otherwise. It is safe to call more than
     * once, for example from onNewIntent, because lists are cleared before they are refilled.
     */
    private void bindData() {
        if (this.coachingData != null) {
            // Keeps Id in step with the bound data, so later rating posts target the service
            // actually displayed.
            this.Id = this.coachingData.Id;
            setTitleText(this.coachingData.Name);
            if (this.coachingData.Subjects != null) {
                setSubject(this.coachingData.Subjects);
            }
            // Images are swapped only when the new list has entries; a missing or empty list
            // leaves the previous slides in place.
            if (this.coachingData.Images != null && this.coachingData.Images.size() > 0) {
                this.Images.clear();
                this.Images.addAll(this.coachingData.Images);
                this.sliderAdapter.notifyDataSetChanged();
            }
            if (this.coachingData != null && this.coachingData.WorkingDays != null && this.coachingData.WorkingDays.size() > 0) {
                this.layoutWorkingDays.setVisibility(View.VISIBLE);
            } else {
                this.layoutWorkingDays.setVisibility(View.GONE);
            }
            // A latitude or longitude of exactly 0 counts as no location. For example, Latitude
            // 12.9 and Longitude 77.6 give the map center "12.9,77.6".
            if (this.coachingData.Location != null &&
                    this.coachingData.Location.Latitude != 0 && this.coachingData.Location.Longitude != 0) {
                String value = this.coachingData.Location.Latitude + "," + this.coachingData.Location.Longitude;
                setMap(value);
            } else {
                // Without coordinates, the map is centred on the address text, but only when that
                // text is not blank; otherwise setMap is not called and the image keeps whatever
                // it showed before.
                String value = this.coachingData.getAddressData();
                if (value != null && !value.trim().isEmpty()) {
                    setMap(this.coachingData.getAddressData());
                }
            }
            this.txtAddress.setText(MessageFormat.format("{0}", this.coachingData.getAddressData()));
            // The phone, website and email rows follow one rule: the row is visible only when its
            // list has at least one entry, and the entries are joined by AppUtil.getCommaData into
            // one line.
            if (this.coachingData.PhoneNumbers != null && this.coachingData.PhoneNumbers.size() > 0) {
                this.layoutCall.setVisibility(View.VISIBLE);
                this.txtCallView.setText(MessageFormat.format("{0}", AppUtil.getCommaData(this.coachingData.PhoneNumbers)));
            } else {
                this.layoutCall.setVisibility(View.GONE);
            }
            if (this.coachingData.Websites != null && this.coachingData.Websites.size() > 0) {
                this.layoutWebsite.setVisibility(View.VISIBLE);
                this.txtWebsiteView.setText(MessageFormat.format("{0}", AppUtil.getCommaData(this.coachingData.Websites)));
            } else {
                this.layoutWebsite.setVisibility(View.GONE);
            }
            if (this.coachingData.EmailIds != null && this.coachingData.EmailIds.size() > 0) {
                this.layoutEmail.setVisibility(View.VISIBLE);
                this.txtEmailView.setText(MessageFormat.format("{0}", AppUtil.getCommaData(this.coachingData.EmailIds)));
            } else {
                this.layoutEmail.setVisibility(View.GONE);
            }
            if (this.coachingData.Tags != null && this.coachingData.Tags.size() > 0) {
                this.layoutTags.setVisibility(View.VISIBLE);
                setServiceTestUnderLine(this.coachingData.Tags);
            } else {
                this.layoutTags.setVisibility(View.GONE);
            }
            // The description is HTML rendered in a WebView with JavaScript disabled and a null
            // base URL. Blank content leaves the WebView as it was.
            if (this.coachingData.Content != null && !this.coachingData.Content.trim().isEmpty()) {
                String description = AppUtil.changeFont(this.coachingData.Content);
                this.webView.getSettings().setJavaScriptEnabled(false);
                this.webView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
            }

            // With at least one rating, the average is shown to one decimal (3.666… appears as
            // 3.7) and the review list is refilled. With none, both the score and the review block
            // are hidden.
            if (this.coachingData.Ratings != null && this.coachingData.Ratings.size() > 0) {
                showHideReviewRatingShow(true);
                this.txtRating.setText(String.format("%.1f", this.coachingData.getRatingAverage()));
                this.serviceReview.clear();
                this.serviceReview.addAll(this.coachingData.Ratings);
                this.reviewParentAdapter.notifyDataSetChanged();
            } else {
                showHideReviewRatingShow(false);
            }

            // This block sets the same visibility as the earlier working-days check, and
            // additionally sorts the list that the popup later reads.
            if (this.coachingData != null && this.coachingData.WorkingDays != null && this.coachingData.WorkingDays.size() > 0) {
                this.layoutWorkingDays.setVisibility(View.VISIBLE);
                // Sorts WorkingDays in place by DayOfWeek, so the popup lists days in getDayName
                // order (0 = MON … 6 = SUN) regardless of server order.
                Collections.sort(this.coachingData.WorkingDays, new Comparator<WorkingDay>() {
                    @Override
                    public int compare(WorkingDay o1, WorkingDay o2) {
                        return Integer.compare(o1.DayOfWeek, o2.DayOfWeek);
                    }
                });
            } else {
                this.layoutWorkingDays.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the average score text and the review list block together, so they are never
     * out of step.
     */
    private void showHideReviewRatingShow(boolean show) {
        if (show) {
            this.txtRating.setVisibility(View.VISIBLE);
            this.layoutReview.setVisibility(View.VISIBLE);
        } else {
            this.txtRating.setVisibility(View.GONE);
            this.layoutReview.setVisibility(View.GONE);
        }
    }

    /**
     * Styles the service tag cloud with a per-tag layout and dashed background before setting the
     * tags. Any exception from the tag view is logged and the tags are left unset.
     */
    private void setServiceTestUnderLine(final ArrayList<String> services) {
        try {
            this.serviceTagCloudView.setTagResId(R.layout.tag_service_textview);
            this.serviceTagCloudView.setTagBackgorund(R.drawable.dashed_line);
            this.serviceTagCloudView.setTags(services);
        } catch (Exception ex) {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * A null title becomes an empty string, so the collapsing toolbar never keeps a stale title.
     */
    private void setTitleText(String title) {
        if (title != null) {
            this.collapsingToolbarLayout.setTitle(title);
        } else this.collapsingToolbarLayout.setTitle("");
    }

    /**
     * Wires the indicator to the pager and starts automatic paging. The Timer schedules ticks on a
     * background thread, each tick posts runnable to the main-thread handler, and the page-change
     * listener keeps currentPage in line with swipes.
     */
    private void initializeIndication() {
        this.indicator.setViewPager(this.viewPager);
        this.handler = new Handler();

        // Create runnable for posting
        this.runnable = new Runnable() {
            // With no images, size() - 1 is -1, so every tick takes the reset branch and sets page
            // 0 without animation.
            public void run() {
                // With 3 images, pages advance 0→1→2; on the last page the next tick jumps back
                // to page 0 without animation.
                if (currentPage >= Images.size() - 1) {
                    currentPage = 0;
                    viewPager.setCurrentItem(currentPage, false);
                } else {
                    currentPage++;
                    viewPager.setCurrentItem(currentPage, true);
                }
            }
        };

        // This will create a new Thread
        this.timer = new Timer();
        // The first tick comes 4000 ms after setup and then every 4000 ms. The task itself touches
        // no views and only posts runnable.
        this.timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 4000, 4000);

        this.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // A manual swipe updates currentPage, so the next timed tick continues from the swiped
            // page instead of jumping back.
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Fills the subject tag cloud; exceptions from the tag view are logged only.
     */
    private void setSubject(final ArrayList<String> subject) {
        try {
            this.txtSubject.setTags(subject);
        } catch (Exception ex) {
            Log.d(TAG, "Exception");
        }
    }

    /**
     * Handles every registered view by id. The rating cases highlight segments 1 through n, turn
     * the tapped segment's text white and grey out the rest; the other cases open the map, send a
     * review or show working hours.
     */
    @Override
    public void onClick(View view) {
        // The rating background is loaded once per click and then given one fill color; every
        // highlighted segment in that case receives this same drawable object.
        GradientDrawable shape = (GradientDrawable) this.getResources().getDrawable(R.drawable.background_rating_change);
        switch (view.getId()) {
            // Each rating case follows the same pattern as this one. For example, tapping segment
            // 3 sets givenRate to 3, gives segments 1–3 the colored shape, colors the text and
            // icons of 1–2, makes segment 3's text white and resets segments 4–5 to the default
            // background and grey.
            case R.id.layout_rate1:
                this.givenRate = 1;
                this.showRateLayout();
                shape.setColor(Color.parseColor("#D50000"));
                this.layoutRate1.setBackground(shape);
                this.layoutRate2.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.layoutRate3.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.layoutRate4.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.layoutRate5.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.txtRate1.setTextColor(this.getResources().getColor(R.color.white));
                this.txtRate2.setTextColor(this.getResources().getColor(R.color.gray));
                this.txtRate3.setTextColor(this.getResources().getColor(R.color.gray));
                this.txtRate4.setTextColor(this.getResources().getColor(R.color.gray));
                this.txtRate5.setTextColor(this.getResources().getColor(R.color.gray));

                this.iconRate1.setTextColor(this.getResources().getColor(R.color.white));
                this.iconRate2.setTextColor(this.getResources().getColor(R.color.gray));
                this.iconRate3.setTextColor(this.getResources().getColor(R.color.gray));
                this.iconRate4.setTextColor(this.getResources().getColor(R.color.gray));
                this.iconRate5.setTextColor(this.getResources().getColor(R.color.gray));
                AppUtil.bounceAnimationRate(ServicesDetailsActivity.this, layoutRate1);

                break;
            case R.id.layout_rate2:
                this.givenRate = 2;
                this.showRateLayout();
                int deepOrange = Color.parseColor("#FF3D00");
                shape.setColor(deepOrange);
                this.layoutRate1.setBackground(shape);
                this.layoutRate2.setBackground(shape);
                this.layoutRate3.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.layoutRate4.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.layoutRate5.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.txtRate1.setTextColor(deepOrange);
                this.txtRate2.setTextColor(this.getResources().getColor(R.color.white));
                this.txtRate3.setTextColor(this.getResources().getColor(R.color.gray));
                this.txtRate4.setTextColor(this.getResources().getColor(R.color.gray));
                this.txtRate5.setTextColor(this.getResources().getColor(R.color.gray));

                this.iconRate1.setTextColor(deepOrange);
                this.iconRate2.setTextColor(this.getResources().getColor(R.color.white));
                this.iconRate3.setTextColor(this.getResources().getColor(R.color.gray));
                this.iconRate4.setTextColor(this.getResources().getColor(R.color.gray));
                this.iconRate5.setTextColor(this.getResources().getColor(R.color.gray));
                AppUtil.bounceAnimationRate(ServicesDetailsActivity.this, layoutRate2);
                break;
            case R.id.layout_rate3:
                this.givenRate = 3;
                this.showRateLayout();
                int greenLight = Color.parseColor("#CDDC39");
                shape.setColor(greenLight);
                this.layoutRate1.setBackground(shape);
                this.layoutRate2.setBackground(shape);
                this.layoutRate3.setBackground(shape);
                this.layoutRate4.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.layoutRate5.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.txtRate1.setTextColor(greenLight);
                this.txtRate2.setTextColor(greenLight);
                this.txtRate3.setTextColor(this.getResources().getColor(R.color.white));
                this.txtRate4.setTextColor(this.getResources().getColor(R.color.gray));
                this.txtRate5.setTextColor(this.getResources().getColor(R.color.gray));

                this.iconRate1.setTextColor(greenLight);
                this.iconRate2.setTextColor(greenLight);
                this.iconRate3.setTextColor(this.getResources().getColor(R.color.white));
                this.iconRate4.setTextColor(this.getResources().getColor(R.color.gray));
                this.iconRate5.setTextColor(this.getResources().getColor(R.color.gray));
                AppUtil.bounceAnimationRate(ServicesDetailsActivity.this, layoutRate3);
                break;
            case R.id.layout_rate4:
                this.givenRate = 4;
                this.showRateLayout();
                int green = Color.parseColor("#388E3C");
                shape.setColor(green);
                this.layoutRate1.setBackground(shape);
                this.layoutRate2.setBackground(shape);
                this.layoutRate3.setBackground(shape);
                this.layoutRate4.setBackground(shape);
                this.layoutRate5.setBackground(this.getResources().getDrawable(R.drawable.background_rating_default));
                this.txtRate1.setTextColor(green);
                this.txtRate2.setTextColor(green);
                this.txtRate3.setTextColor(green);
                this.txtRate4.setTextColor(this.getResources().getColor(R.color.white));
                this.txtRate5.setTextColor(this.getResources().getColor(R.color.gray));

                this.iconRate1.setTextColor(green);
                this.iconRate2.setTextColor(green);
                this.iconRate3.setTextColor(green);
                this.iconRate4.setTextColor(this.getResources().getColor(R.color.white));
                this.iconRate5.setTextColor(this.getResources().getColor(R.color.gray));
                AppUtil.bounceAnimationRate(ServicesDetailsActivity.this, layoutRate4);
                break;
            case R.id.layout_rate5:
                this.givenRate = 5;
                this.showRateLayout();
                int greenDark = Color.parseColor("#1B5E20");
                shape.setColor(greenDark);
                this.layoutRate1.setBackground(shape);
                this.layoutRate2.setBackground(shape);
                this.layoutRate3.setBackground(shape);
                this.layoutRate4.setBackground(shape);
                this.layoutRate5.setBackground(shape);

                this.txtRate1.setTextColor(greenDark);
                this.txtRate2.setTextColor(greenDark);
                this.txtRate3.setTextColor(greenDark);
                this.txtRate4.setTextColor(greenDark);
                this.txtRate5.setTextColor(this.getResources().getColor(R.color.white));

                this.iconRate1.setTextColor(greenDark);
                this.iconRate2.setTextColor(greenDark);
                this.iconRate3.setTextColor(greenDark);
                this.iconRate4.setTextColor(greenDark);
                this.iconRate5.setTextColor(this.getResources().getColor(R.color.white));
                AppUtil.bounceAnimationRate(ServicesDetailsActivity.this, layoutRate5);
                break;
            // Valid coordinates open ServicesMapActivity with Latitude and Longitude extras;
            // otherwise the address is handed to an external maps app.
            case R.id.image_map:
                if (this.coachingData != null && this.coachingData.Location != null &&
                        this.coachingData.Location.Latitude != 0 && this.coachingData.Location.Longitude != 0) {
                    Intent intent = new Intent(ServicesDetailsActivity.this, ServicesMapActivity.class);
                    intent.putExtra("Latitude", this.coachingData.Location.Latitude);
                    intent.putExtra("Longitude", this.coachingData.Location.Longitude);
                    startActivity(intent);
                } else {
                    // The address without zip code is encoded into a geo URI query with a 0,0
                    // center, and the intent is restricted to the Google Maps package.
                    String value = this.coachingData != null ? this.coachingData.getAddressWithoutZip() : null;
                    if (value != null && !value.trim().isEmpty()) {
                        try {
                            Uri myUri = Uri.parse("geo:0,0?q=" + Uri.encode(value));
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, myUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Starts the intent only if some activity can handle it, so a device
                            // without that maps app simply does nothing; other exceptions are
                            // logged.
                            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(mapIntent);
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "google Map Exception");
                        }
                    }
                }
                break;
            // Sending needs both an Id and a picked score; otherwise the tap is ignored and the
            // entry area stays open.
            case R.id.txt_send_review:
                if (this.Id != null) {
                    if (this.givenRate > 0) {
                        ServiceRating rating = new ServiceRating();
                        rating.UserId = AppUtil.getUserId();
                        rating.Name = AppUtil.getUserSummary().getName();
                        rating.Rating = this.givenRate;
                        rating.Images = new ArrayList<>();
                        // Review text is stored trimmed, and only when the raw text is non-empty;
                        // text made only of spaces is stored as an empty string, and blank input
                        // leaves Review unset.
                        if (!this.edtReview.getText().toString().isEmpty()) {
                            rating.Review = this.edtReview.getText().toString().trim();
                        }
                        //Send Review
                        sendRatings(rating);
                        // The rating is posted and then added locally without waiting for the
                        // reply, so the list and average change immediately even if the request
                        // later fails.
                        staticAddReview(rating);
                        this.hideRateLayout();
                    }
                }
                break;
            // Opens the popup only when working days exist, in the order bindData sorted them.
            case R.id.layout_working_days:
                if (this.coachingData != null && this.coachingData.WorkingDays != null && this.coachingData.WorkingDays.size() > 0) {
                    showPopupWorkingDays(this.txtWorkingDays, this.coachingData.WorkingDays);
                }
                break;
        }
    }

    /**
     * Updates the review list and the average locally. An existing entry from the same UserId is
     * replaced at its index; otherwise the rating is appended to both lists. It does nothing after
     * destroy or while coachingData.Ratings is null.
     */
    private void staticAddReview(ServiceRating rating) {
        if (!isDestroyed() && this.coachingData != null && this.coachingData.Ratings != null) {
            int position = -1;
            for (int index = 0; index < this.serviceReview.size(); index++) {
                // Compares UserId values, so a user who rates a second time replaces their earlier
                // entry instead of adding a duplicate.
                if (this.serviceReview.get(index).UserId.equals(rating.UserId)) {
                    position = index;
                    break;
                }
            }
            if (position == -1) {
                this.serviceReview.add(rating);
                this.coachingData.Ratings.add(rating);
            } else {
                this.serviceReview.set(position, rating);
                this.coachingData.Ratings.set(position, rating);
            }
            // After the change the review block is made visible, since it may have been hidden
            // when the service had no ratings before.
            if (this.reviewParentAdapter != null) {
                this.reviewParentAdapter.notifyDataSetChanged();
                showHideReviewRatingShow(true);
                this.txtRating.setText(String.format("%.1f", this.coachingData.getRatingAverage()));
            }
        }
    }

    /**
     * Loads a static map image for the given center into imageMap. The placeholder is shown while
     * loading and on error, and the memory cache is skipped, so a repeat load goes past Glide's
     * in-memory copy.
     */
    private void setMap(final String location) {
        try {
            // With the center "12.9,77.6" the URL becomes the endpoint followed by 12.9,77.6, then
            // zoom 13, size 200x200 and the key. The whole URL is decoded before parsing.
            String url = this.STATIC_MAP_API_ENDPOINT + location + "&zoom=13&size=200x200&sensor=false&key=" + this.getResources().getString(R.string.google_maps_key);
            Glide.with(this).load(Uri.parse(Uri.decode(url)))
                    .apply(new RequestOptions().placeholder(R.drawable.map_placeholder)
                            .error(R.drawable.map_placeholder).skipMemoryCache(true)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    imageMap.setImageDrawable(resource);
                    return false;
                }
            }).into(this.imageMap);
        } catch (Exception ex) {
            Log.d(TAG, "UnsupportedEncodingException");
        }
    }

    /*Handle Working Days List*/
    private void showPopupWorkingDays(TextView textView, ArrayList<WorkingDay> workingDays) {
        // Builds a table of day and time rows from workingDays and shows it in a full-screen popup
        // centred on the given view.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // The day column is capped at a quarter of the screen width, for example 270 px on a 1080
        // px wide display.
        int width = displayMetrics.widthPixels / 4;
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_working_days,
                (ViewGroup) findViewById(R.id.layout_days));
        TableLayout tableLayout = (TableLayout) layout.findViewById(R.id.tableLayout);
        tableLayout.setStretchAllColumns(true);
        tableLayout.bringToFront();

        for (int index = 0; index < workingDays.size(); index++) {
            // Holidays are skipped, so they produce no row at all.
            if (!workingDays.get(index).IsHoliday) {
                TableRow row = new TableRow(this);

                TextView txtDay = new TextView(this);
                TextView txtTime = new TextView(this);

                txtDay.setPadding(15, 15, 15, 15);
                txtDay.setMaxWidth(width);

                txtTime.setPadding(15, 15, 15, 15);
                txtTime.setGravity(Gravity.END);

                txtDay.setText(MessageFormat.format("{0}",
                        this.getDayName(workingDays.get(index).DayOfWeek)));
                // Each row reads like "09:00 AM  To  05:30 PM", using the pattern passed to
                // StartTime and EndTime; the day label comes from getDayName.
                txtTime.setText(MessageFormat.format("{0}  To  {1}",
                        workingDays.get(index).StartTime.toString("hh:mm aa"),
                        workingDays.get(index).EndTime.toString("hh:mm aa")));

                txtDay.setAllCaps(false);
                txtDay.setTextColor(this.getResources().getColor(R.color.theme_text_secondary));
                txtTime.setTextColor(this.getResources().getColor(R.color.theme_text_secondary));

                MainApplication.getInstance().setFontRegular(txtDay);
                MainApplication.getInstance().setFontRegular(txtTime);
                row.addView(txtDay);
                row.addView(txtTime);

                tableLayout.addView(row);
            }
        }
        // Sized to fill the parent and, together with the click listener on the root below, acts
        // as a tap-to-close overlay.
        final PopupWindow mPopupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                false);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // Focusable plus outside-touchable lets back presses and taps outside the content dismiss
        // the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A tap on the inflated root also closes it.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // Centred relative to the window, shifted 45 px along x.
        mPopupWindow.showAtLocation(textView, Gravity.CENTER, 45, 0);
    }

    /**
     * Cancels the Timer and removes any posted runnable before teardown, so no slider tick runs
     * against this activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * The toolbar's home button finishes the activity; super is still called for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Maps DayOfWeek 0–6 to a three-letter label; any value outside that range also returns "MON".
     */
    private String getDayName(int id) {
        if (id == 0) {
            return "MON";
        } else if (id == 1) {
            return "TUE";
        } else if (id == 2) {
            return "WED";
        } else if (id == 3) {
            return "THU";
        } else if (id == 4) {
            return "FRI";
        } else if (id == 5) {
            return "SAT";
        } else if (id == 6) {
            return "SUN";
        } else return "MON";
    }
}
