/*
 * Shows the current student's fee transaction history as a vertical list. onCreate binds the views
 * and attaches an adapter that wraps mDataList, then starts one asynchronous request through
 * FeeService. The Retrofit callback refills that same list in place and notifies the adapter, so
 * the activity and the adapter always share one list object. Error responses and network failures
 * go to the base activity's handlers.
 */
package com.example.gaps.helloparent.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.FeeTransactionsAdapter;
import com.example.gaps.helloparent.domain.FeesTransaction;
import com.example.gaps.helloparent.services.FeeService;
import com.example.gaps.helloparent.utility.AppUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeesTransactionActivity extends BaseActivity {

    @BindView(R.id.recycler_feesTransaction)
    RecyclerView recyclerView;
    private FeeService feeService = new FeeService();
    private FeeTransactionsAdapter adapter;
    /**
     * The adapter holds this list by reference, so it must be changed in place with clear and
     * addAll. If it were reassigned, the adapter would keep showing the old list.
     */
    private ArrayList<FeesTransaction> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_transaction);
        // recyclerView stays null until ButterKnife fills it, so binding must come before any view
        // is touched.
        ButterKnife.bind(this);
        initToolbar();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FeeTransactionsAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);

        getTransactionHistory();
    }

    private void getTransactionHistory() {
        showProgressBar();
        feeService.getTransactionHistory(AppUtil.getUserId(), AppUtil.getStudentId()).enqueue(new Callback<ArrayList<FeesTransaction>>() {
            @Override
            public void onResponse(Call<ArrayList<FeesTransaction>> call, Response<ArrayList<FeesTransaction>> response) {
                // The response can arrive after the user has left the screen. Skipping all UI work
                // then avoids updating an activity that is finishing.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        ArrayList<FeesTransaction> arrayList = response.body();
                        // A successful reply with a null body leaves the current list as it is and
                        // shows no warning. An empty body clears the list and triggers the warning
                        // below.
                        if (arrayList != null) {
                            mDataList.clear();
                            mDataList.addAll(arrayList);
                            adapter.notifyDataSetChanged();
                            if (mDataList.size() == 0) {
                                showToastWarning("No Fees transaction found.");
                            }
                        }
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<FeesTransaction>> call, Throwable t) {
                if (!isFinishing()) {
                    onFailureHandle(t);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The base class still runs after Up is handled, and its return value decides whether the
        // event counts as consumed.
        return super.onOptionsItemSelected(item);
    }
}
