/*
 * Lists coaching services fetched from CoachingService beneath an image slider built from five
 * fixed URLs that moves by itself. onCreate wires both adapters, starts the slider and requests
 * the list. onResume requests the list again whenever AppConstants.CoachingUpdateRefresh is set. A
 * Timer posts a Runnable to the main-thread Handler every four seconds to move the ViewPager, and
 * the page listener keeps currentPage in step with manual swipes. onDestroy stops both.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.PagerAdapter.ServicesSliderAdapter;
import com.example.gaps.helloparent.adapters.ServiceListAdapter;
import com.example.gaps.welratro.domain.SCoachingData;
import com.example.gaps.welratro.services.CoachingService;

import in.welratro.parent.R;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Attachment;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceListActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * The index of the shown slide, shared by the timer runnable and the page listener, both of
     * which run on the main thread.
     */
    int currentPage = 0;
    ArrayList<Attachment> Images = new ArrayList<>();
    CoachingService coachingService;

    /**
     * The same list object is held by listAdapter, so responses refill it in place and then notify
     * the adapter.
     */
    ArrayList<SCoachingData> mDataList = new ArrayList<>();
    @BindView(R.id.recycler_service_list)
    RecyclerView recyclerView;

    ServicesSliderAdapter sliderAdapter;
    ServiceListAdapter listAdapter;
    Handler handler;
    Runnable runnable;
    Timer timer;
    @Override
    public int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_list);
        // Binding must come before initToolBar and the adapter setup, which use the bound views.
        ButterKnife.bind(this);
        initToolBar();

        coachingService = new CoachingService();

        Images.add(new Attachment("https://media.example/images/0ee45d49.jpg"));
        Images.add(new Attachment("https://media.example/images/99f9f519.jpg"));
        Images.add(new Attachment("https://media.example/images/1852e061.jpg"));
        Images.add(new Attachment("https://media.example/images/77119fe8.jpg"));
        Images.add(new Attachment("https://media.example/images/c8c7e5bd.jpg"));

        sliderAdapter = new ServicesSliderAdapter(this, Images);
        viewPager.setAdapter(sliderAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // setHasFixedSize(true) stops list content changes from resizing the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        listAdapter = new ServiceListAdapter(this,mDataList);
        recyclerView.setAdapter(listAdapter);

        //initialize indication
        initializeIndication();
        //load the services
        getCoachingList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConstants.CoachingUpdateRefresh) {
            //reload the services
            getCoachingList();
        }
    }

    //GetServices
    private void getCoachingList(){
        // The progress bar is hidden in onResponse; onFailure passes the error to onFailureHandle.
        showProgressBar();
        coachingService.getCoachingList().enqueue(new Callback<ArrayList<SCoachingData>>() {
            @Override
            public void onResponse(Call<ArrayList<SCoachingData>> call, Response<ArrayList<SCoachingData>> response) {
                // Both callbacks return early once the activity is finishing, so views are not
                // touched after it closes.
                if(!isFinishing()) {
                    hideProgressBar();
                    if(response.isSuccessful()) {
                        ArrayList<SCoachingData> coachings = response.body();
                        // A null body leaves the current list as it is, and a non-success status
                        // goes to showError.
                        if(coachings != null) {
                            mDataList.clear();
                            mDataList.addAll(coachings);
                            listAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<SCoachingData>> call, Throwable t) {
                if(!isFinishing()) {
                    onFailureHandle(t);
                }
            }
        });

    }

    //for viewpager
    private void initializeIndication() {
        indicator.setViewPager(viewPager);
        // The Handler is created on the main thread, so the posted runnable can safely move the
        // ViewPager.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // On the last page (the fifth here), the next tick resets it to 0 without
                // animation. Otherwise it advances by one with animation.
                if (currentPage >= Images.size() - 1) {
                    currentPage = 0;
                    viewPager.setCurrentItem(currentPage, false);
                } else {
                    currentPage++;
                    viewPager.setCurrentItem(currentPage, true);
                }
            }
        };

        timer = new Timer();
        // The first tick comes after 4000 ms, then one every 4000 ms; TimerTask runs on the
        // Timer's own thread, so it only posts to the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 4000, 4000);

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A manual swipe updates currentPage, so the next timer tick moves on from the
                // page the user chose.
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer first stops new posts, then removeCallbacks drops any already
        // queued.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
