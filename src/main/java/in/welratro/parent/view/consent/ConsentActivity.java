/*
 * Shows a paged list of consents, asking ConsentViewModel for one page at a time and observing
 * each result on this activity's lifecycle. collectionResponse holds the page number being
 * requested and, after each successful load, the latest response, whose total the load-more check
 * reads. The first page loads from onCreate, and again from onResume when the shared refresh flag
 * is set. Later pages load when the scroll listener fires, with the adapter's loader row showing.
 * A successful page is merged into mDataList, which the adapter also reads, while a failed later
 * page is rolled back by cancelLoadMore.
 */
package in.welratro.parent.view.consent;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.listener.OnLoadMoreListener;
import in.welratro.parent.listener.RecyclerViewLoadMoreScroll;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Consent;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseActivity;

import java.util.ArrayList;

public class ConsentActivity extends BaseActivity {
    @BindView(R.id.noConsents)
    public TextView noConsents;

    public ConsentAdapter adapter;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    /**
     * Same list object the adapter is built with in onCreate, so edits here change what the
     * adapter shows; the adapter's loader row lives in it too.
     */
    public ArrayList<Consent> mDataList = new ArrayList<>();
    private RecyclerViewLoadMoreScroll loadMoreScroll;
    /**
     * Page number of the request in flight and, after a success, the last response; it must be
     * non-null before getConsentList reads it.
     */
    public CollectionResponse<Consent> collectionResponse;
    public ConsentViewModel consentViewModel;


    /**
     * Requests the page whose number is in collectionResponse and handles the result; callers set
     * the page number and show progress first.
     */
    private void getConsentList() {
        consentViewModel.getConsentList(collectionResponse.getPageNo()).observe(this, new Observer<CollectionResponse<Consent>>() {
            @Override
            public void onChanged(CollectionResponse<Consent> collectionResponse) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (collectionResponse.getBaseErrorResponse()==null){
                        if (collectionResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            // Keeps the whole response, so the next load-more reads its total
                            // count and page number.
                            ConsentActivity.this.collectionResponse = collectionResponse;
                            final CollectionResponse<Consent> page = collectionResponse;
                            // The list update and its notify are posted to run together later,
                            // outside any scroll or layout pass in progress. setLoaded re-arms
                            // load-more only after the list has been updated.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Page 1 replaces the list instead of appending, so a refresh
                                    // does not duplicate rows; after the clear, the loader removal
                                    // below has nothing to remove.
                                    if (page.getPageNo() == 1) {
                                        mDataList.clear();
                                    }
                                    adapter.removeLoadingView();
                                    if (page.getData() != null) {
                                        mDataList.addAll(page.getData());
                                    }
                                    adapter.notifyDataSetChanged();
                                    loadMoreScroll.setLoaded();
                                    noConsents.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
                                }
                            });
                        } else {
                            // This is the field, not the callback's response: it still holds the
                            // requested page, since the field is only replaced on success.
                            if (ConsentActivity.this.collectionResponse.getPageNo() == 1) {
                                // On the first page a Failed status empties the list and shows the
                                // empty message; any other status keeps the list and asks the user
                                // to retry.
                                if (collectionResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                                    mDataList.clear();
                                    adapter.notifyDataSetChanged();
                                    noConsents.setVisibility(View.VISIBLE);
                                } else {
                                    showToastWarning(getResources().getString(R.string.tryAgain));
                                }
                            } else {
                                cancelLoadMore();
                            }
                        }

                    }else {
                        // Transport errors: on page 1 a throwable goes to onFailureHandle,
                        // otherwise the error status is shown; later pages are rolled back.
                        if (ConsentActivity.this.collectionResponse.getPageNo() == 1) {
                            if (collectionResponse.getBaseErrorResponse().getThrowable()!=null){
                                onFailureHandle(collectionResponse.getBaseErrorResponse().getThrowable());
                            }else {
                                showError(collectionResponse.getBaseErrorResponse().getStatus());
                            }
                        } else {
                            cancelLoadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Steps the page number back, so if page 3 fails it returns to 2 and the next load-more asks
     * for 3 again; then it drops the loader row and re-arms the scroll listener.
     */
    private void cancelLoadMore() {
        collectionResponse.setPageNo(collectionResponse.getPageNo() - 1);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.removeLoadingView();
                adapter.notifyDataSetChanged();
                loadMoreScroll.setLoaded();
            }
        });
    }

    /**
     * Reloads from page 1, creating the page holder if needed; the success path clears the old
     * rows.
     */
    private void refreshConsent() {
        if (collectionResponse == null)
            collectionResponse = new CollectionResponse<>();
        collectionResponse.setPageNo(1);
        showProgressBar();
        getConsentList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        consentViewModel = new ViewModelProvider(this).get(ConsentViewModel.class);
        // Set to page 1 before the first getConsentList call, which reads it.
        collectionResponse = new CollectionResponse<>();
        collectionResponse.setPageNo(1);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConsentAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        loadMoreScroll = new RecyclerViewLoadMoreScroll(layoutManager);
        loadMoreScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only when rows exist and AppUtil.isScroll, given the total found and
                // the row count, allows it; the page number is raised before the request that
                // reads it.
                if (mDataList.size() > 0 && AppUtil.isScroll(collectionResponse.getNumFound(), mDataList.size())) {
                    adapter.addLoadingView();
                    collectionResponse.setPageNo(collectionResponse.getPageNo() + 1);
                    getConsentList();
                }
            }
        });
        recyclerView.addOnScrollListener(loadMoreScroll);
        showProgressBar();
        getConsentList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared; it is cleared before reloading, so one set causes one
        // refresh.
        if (AppConstants.IS_CONSENT_REFRESH) {
            AppConstants.IS_CONSENT_REFRESH = false;
            refreshConsent();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consent;
    }
}
