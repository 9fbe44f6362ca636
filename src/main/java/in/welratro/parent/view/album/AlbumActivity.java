/*
 * Shows a paged, vertically scrolling list of photo albums. onCreate sets page 1, connects the
 * adapter and a load-more scroll listener, then fetches the first page. Scrolling near the end
 * appends a loading row, raises the page number and fetches again. Each response either replaces
 * the list (page 1) or is appended to it. mDataList is the same list the adapter reads, and
 * collectionResponse carries the current page number and total count between requests. A failed
 * later page is rolled back by resetLoadMore, while a failed first page shows a message or the
 * empty text.
 */
package in.welratro.parent.view.album;

import android.os.Bundle;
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
import in.welratro.parent.model.Album;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseNavigationActivity;

import java.util.ArrayList;
import java.util.List;

/* Show Photo Album List */
public class AlbumActivity extends BaseNavigationActivity {
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.textNoImages)
    public TextView noImages;

    /**
     * Passed by reference to the adapter, so every change here must be followed by an adapter
     * notify call.
     */
    private List<Album> mDataList=new ArrayList<>();
    private RecyclerViewLoadMoreScroll loadMoreScroll;
    /**
     * Holds the page number to request next and the total found; a successful response replaces it
     * entirely.
     */
    private CollectionResponse<Album> collectionResponse;
    private AlbumViewModel albumViewModel;
    private AlbumAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    /* Undo the page bump of a load-more that did not succeed */
    private void resetLoadMore() {
        adapter.removeLoadingView();
        collectionResponse.setPageNo(collectionResponse.getPageNo() - 1);
        loadMoreScroll.setLoaded();
    }

    /* Get Photo Album List */
    private void getAlbumList() {
        // Each call observes a new LiveData for the page current at call time.
        albumViewModel.getAlbumList(collectionResponse.getPageNo()).observe(this, new Observer<CollectionResponse<Album>>() {
            @Override
            public void onChanged(final CollectionResponse<Album> dataListResponse) {
                // Responses that arrive while the activity is closing are ignored.
                if (!isFinishing()) {
                    hideProgressBar();
                    if(dataListResponse.getBaseErrorResponse()==null) {
                        if (dataListResponse.getStatusMessage().equalsIgnoreCase("Success")) {
                            // Adopting the response makes its page number and total count the
                            // basis for the next load-more check.
                            collectionResponse=dataListResponse;
                            // The list is changed and the adapter notified together on the
                            // RecyclerView's queue, and the scroll listener is re-armed only after
                            // that.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The first page replaces whatever rows were shown.
                                    if (dataListResponse.getPageNo() == 1) {
                                        mDataList.clear();
                                    }
                                    // On later pages this drops the loading row added before the
                                    // request; on page 1 the list was just cleared, so
                                    // removeLoadingView finds nothing to remove.
                                    adapter.removeLoadingView();
                                    if (dataListResponse.getData() != null) mDataList.addAll(dataListResponse.getData());
                                    adapter.notifyDataSetChanged();
                                    loadMoreScroll.setLoaded();
                                    // The empty-state text is shown only when no album is held.
                                    noImages.setVisibility(mDataList.size()>0? View.GONE:View.VISIBLE);
                                }
                            });

                        } else if (collectionResponse.getPageNo() == 1) {
                            if(dataListResponse.getStatusMessage().equalsIgnoreCase("Failed")) {
                                mDataList.clear();
                                adapter.notifyDataSetChanged();
                                noImages.setVisibility(View.VISIBLE);
                            } else {
                                showToastWarning(getResources().getString(R.string.tryAgain));
                            }
                        } else {
                            resetLoadMore();
                        }
                    } else {
                        // A first-page error with a throwable goes to onFailureHandle; otherwise
                        // its status code goes to showError.
                        if (collectionResponse.getPageNo() == 1) {
                            if(dataListResponse.getBaseErrorResponse().getThrowable()!=null) {
                                onFailureHandle(dataListResponse.getBaseErrorResponse().getThrowable());
                            } else {
                                showError(dataListResponse.getBaseErrorResponse().getStatus());
                            }
                        } else {
                            resetLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());

        initSideMenu();
        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        collectionResponse =new CollectionResponse<>();
        // Page numbering starts at 1; the first fetch below requests this page.
        collectionResponse.setPageNo(1);

        // Manage Lazy Loading
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AlbumAdapter(this,mDataList);
        recyclerView.setAdapter(adapter);
        loadMoreScroll=new RecyclerViewLoadMoreScroll(linearLayoutManager);
        loadMoreScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only when rows already exist and AppUtil.isScroll accepts the total
                // found against the rows held.
                if(mDataList.size()>0 && AppUtil.isScroll(collectionResponse.getNumFound(),mDataList.size())) {
                    // The loading row is added before the request so the success path or
                    // resetLoadMore can remove it as the last row.
                    adapter.addLoadingView();
                    collectionResponse.setPageNo(collectionResponse.getPageNo()+1);
                    getAlbumList();
                }
            }
        });
        recyclerView.addOnScrollListener(loadMoreScroll);

        // The progress bar is hidden in the observer when the first response arrives.
        showProgressBar();
        getAlbumList();

    }
}
