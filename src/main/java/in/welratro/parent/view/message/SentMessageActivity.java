/*
 * Shows a paged list of messages the user has sent, loading 15 at a time through MessageViewModel
 * and extending the list as the user scrolls. The shared field collectionResponse carries the page
 * number that each request asks for, and after each successful load it holds the server's last
 * reply. onCreate wires the list, the scroll listener and the compose button, then calls
 * refreshMessage for page 1. A broadcast receiver, registered in onResume and unregistered in
 * onPause, reloads from page 1 when its action arrives.
 */
package in.welratro.parent.view.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.welratro.parent.R;
import in.welratro.parent.listener.OnLoadMoreListener;
import in.welratro.parent.listener.RecyclerViewLoadMoreScroll;
import in.welratro.parent.local.BottomClick;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseNavigationActivity;

import java.util.ArrayList;

public class SentMessageActivity extends BaseNavigationActivity {

    @BindView(R.id.layout_not_message)
    public LinearLayout layoutNotMessage ;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView ;

    @BindView(R.id.progressBarLoadingData)
    public ProgressBar progressBar ;

    @BindView(R.id.fab)
    public FloatingActionButton floatingActionButton ;

    /**
     * The adapter is given this same list instance, so every change here must be followed by a
     * notify call on the adapter.
     */
    private ArrayList<Message> mDataList = new ArrayList<>();
    private MessageViewModel messageViewModel;
    /**
     * Supplies the page number for getRequest. After a successful load it is replaced by the
     * server's reply, whose numFound decides whether scrolling may request another page.
     */
    public CollectionResponse<Message> collectionResponse;
    public LinearLayoutManager layoutManager;
    /**
     * Created anew on each resume and unregistered on pause when set.
     */
    private UpdateUIReceiver updateUIReceiver;
    private SentMessageAdapter adapter;
    private RecyclerViewLoadMoreScroll loadMoreScroll;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sent_messages;
    }

    /**
     * Builds a non-search, non-starred request for the page held in collectionResponse, with a
     * fixed page size of 15.
     */
    private RequestMessageCall getRequest(){
        RequestMessageCall requestMessageCall = new RequestMessageCall();
        requestMessageCall.is_search = Boolean.FALSE;
        requestMessageCall.searched_text = null;
        requestMessageCall.is_starred = null;
        requestMessageCall.page_no = collectionResponse.getPageNo();
        requestMessageCall.page_size = 15;
        return requestMessageCall;
    }


    /**
     * Each call attaches a new observer to the LiveData that the view model returns. The callback
     * puts the page into the list, shows the empty state or an error on page 1, or undoes a failed
     * load-more on later pages.
     */
    private void getSendMessageList(){
        RequestMessageCall requestMessageCall = getRequest();
        messageViewModel.getSendMessageList(requestMessageCall)
                .observe(this, new Observer<CollectionResponse<Message>>() {
                    @Override
                    public void onChanged(CollectionResponse<Message> messageCollectionResponse) {
                        // Skips all view work once the activity is finishing, since the reply can
                        // arrive after the user has left.
                        if (!isFinishing()) {
                            progressBar.setVisibility(View.GONE);
                            if (messageCollectionResponse.getBaseErrorResponse() == null) {
                                if (messageCollectionResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                                    // Keeps the server's reply so that its page number and
                                    // numFound drive the next load-more check.
                                    collectionResponse = messageCollectionResponse;
                                    final CollectionResponse<Message> page = messageCollectionResponse;
                                    // The list update, the notify and setLoaded are posted to the
                                    // RecyclerView so they run together.
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Page 1 replaces the whole list, as after a refresh;
                                            // any later page is appended, so page 2 adds its items
                                            // after the 15 from page 1.
                                            if(page.getPageNo() == 1){
                                                mDataList.clear();
                                            }
                                            adapter.removeLoadingView();
                                            if (page.getData() != null) {
                                                mDataList.addAll(page.getData());
                                            }
                                            adapter.notifyDataSetChanged();
                                            loadMoreScroll.setLoaded();
                                            layoutNotMessage.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                        }
                                    });

                                }else if (collectionResponse.getPageNo() == 1) {
                                    if (messageCollectionResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                                        mDataList.clear();
                                        adapter.notifyDataSetChanged();
                                        layoutNotMessage.setVisibility(View.VISIBLE);
                                    } else {
                                        showToastWarning(getResources().getString(R.string.tryAgain));
                                    }
                                } else {
                                    onLoadMoreFailed();
                                }
                            } else if (collectionResponse.getPageNo() == 1) {
                                if (messageCollectionResponse.getBaseErrorResponse().getThrowable() != null) {
                                    onFailureHandle(messageCollectionResponse.getBaseErrorResponse().getThrowable());
                                } else {
                                    showError((messageCollectionResponse.getBaseErrorResponse().getStatus()));
                                }
                            } else {
                                onLoadMoreFailed();
                            }


                        }

                    }
                });
    }

    /**
     * Undoes the page increment made in onLoadMore, so the next scroll asks for the same page
     * again. For example, if page 3 fails, the page goes back to 2 and the next scroll requests 3.
     * setLoaded lets the scroll listener fire again.
     */
    private void onLoadMoreFailed() {
        adapter.removeLoadingView();
        collectionResponse.setPageNo(collectionResponse.getPageNo() - 1);
        loadMoreScroll.setLoaded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // the decor view.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initSideMenu();
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Starts from page 1 so that getRequest has a page number before the first request.
        collectionResponse = new CollectionResponse<>();
        collectionResponse.setPageNo(1);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SentMessageAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        loadMoreScroll = new RecyclerViewLoadMoreScroll(layoutManager);
        loadMoreScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only when something is already listed and AppUtil.isScroll, given
                // the server total and the loaded count, allows it.
                if (mDataList.size() > 0) {
                    if (AppUtil.isScroll(collectionResponse.getNumFound(),mDataList.size())) {
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.addLoadingView();
                                // The page is increased before the request is sent;
                                // onLoadMoreFailed lowers it again if the request fails.
                                collectionResponse.setPageNo( collectionResponse.getPageNo() + 1);
                                getSendMessageList();
                            }
                        });
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(loadMoreScroll);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ComposeMessageActivity.class));
            }
        });

        Student student = AppUtil.getStudentById();

        // The compose button is hidden when no student is found or when either the student or the
        // school is deactivated.
        floatingActionButton.setVisibility((student == null) || student.isSchoolDeactivated() || student.isDeactivated() ? View.GONE : View.VISIBLE);

        refreshMessage();
    }

    @Override
    public void onPause() {
        // The receiver is dropped while the activity is not in the foreground; onResume registers
        // a fresh one.
        super.onPause();

        if (updateUIReceiver!=null)
            unregisterReceiver(updateUIReceiver);
    }

    /**
     * Resets to page 1 and shows the progress bar. The page-1 reply then clears the list before
     * filling it.
     */
    private void refreshMessage(){
        if(collectionResponse==null){
            collectionResponse=new CollectionResponse<>();
        }
        collectionResponse.setPageNo(1);
        progressBar.setVisibility(View.VISIBLE);
        getSendMessageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver();
    }

    // this method  only for dynamic broadcast receiver
    private void registerReceiver() {
        updateUIReceiver = new UpdateUIReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in.welratro.teacher.action.ACTION_SEND_MESSAGE");
        registerReceiver( updateUIReceiver, intentFilter);
    }

    // this class used to perform  any action when even received //
    public class UpdateUIReceiver extends BroadcastReceiver {

        private UpdateUIReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the send-message action triggers a reload, and only while the activity is not
            // finishing.
            if(intent.getAction().equals("in.welratro.teacher.action.ACTION_SEND_MESSAGE")){
                if(!isFinishing()) {
                    refreshMessage();
                }
            }
        }
    }

    @OnClick(R.id.layout_home_menu_bottom)
    public void menuHomeClick() { AppUtil.bottomMenuClick(this, BottomClick.HOME); }

    @OnClick(R.id.layout_message_menu_bottom)
    public void menuMessageClick() {
        AppUtil.bottomMenuClick(this, BottomClick.MESSAGE);
    }

    @OnClick(R.id.layout_child_profile)
    public void menuChildProfileClick() {
        AppUtil.bottomMenuClick(this, BottomClick.CHILD_PROFILE);
    }

    @OnClick(R.id.layout_help)
    public void menuHelpClick() {
        AppUtil.bottomMenuClick(this, BottomClick.HELP);
    }

}
