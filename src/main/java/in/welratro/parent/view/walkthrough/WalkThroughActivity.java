/*
 * Runs the pre-login walkthrough: a ViewPager2 of pages from WalkThroughBean.getWalkData, a circle
 * indicator, and a timer that moves to the next page every eight seconds. The timer fires on its
 * own thread and posts to a main-thread Handler, and a page-change callback keeps currentPosition
 * in step with swipes. The sign-in button records that the walkthrough was seen in the default
 * preferences and replaces this screen with the login screen.
 */
package in.welratro.parent.view.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.model.WalkThroughBean;
import in.welratro.parent.pref.PreferenceServiceDefault;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.login.LoginActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator3;

public class WalkThroughActivity extends BaseActivity {
    public ArrayList<WalkThroughBean> mDataList = new ArrayList<>();
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager2;
    @BindView(R.id.page_indicator)
    public CircleIndicator3 indicator;
    @BindView(R.id.btn_sign_in)
    public TextView btnSignIn;
    /**
     * The Handler is created along with the activity on the main thread, so runnables posted from
     * the timer thread change pages on the UI thread.
     */
    public Handler handler = new Handler();
    public Runnable runnable;
    public Timer timer;
    /**
     * currentPosition is written both by the runnable and by the page callback, so auto-advance
     * continues from wherever the user swiped to.
     */
    public int currentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_walk_through;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        mDataList = WalkThroughBean.getWalkData(this);
        viewPager2.setAdapter(new WalkThroughAdapter(WalkThroughActivity.this, mDataList));
        initializeIndication();
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceServiceDefault.getInstance().setBoolean("PFFWalkThough", true);
                startActivity(new Intent(WalkThroughActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    private void initializeIndication() {
        indicator.setViewPager(viewPager2);
        runnable = new Runnable() {
            public void run() {

                // On the last page the pager jumps to page 0 without animation; otherwise it
                // scrolls one page forward. With three pages the cycle runs 0, 1, 2, 0.
                if (currentPosition >= mDataList.size() - 1) {
                    currentPosition = 0;
                    viewPager2.setCurrentItem(currentPosition, false);
                } else {
                    currentPosition = currentPosition + 1;
                    viewPager2.setCurrentItem(currentPosition, true);
                }
            }
        };
        timer = new Timer();
        // The first tick comes 8000 ms after start, then one every 8000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 8000, 8000);

        ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
            }
        };
        viewPager2.registerOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so no new posts arrive, then any post already queued is
        // removed before the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
