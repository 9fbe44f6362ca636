/*
 * Lists the student's past fee transactions and lets the user download and open a receipt as a
 * PDF. onCreate binds the views, creates the view model and attaches an adapter that shares
 * mDataList with this activity, then loads the list. A download starts in askPermission. Once
 * storage permission is granted, downloadFeeReceipt fetches the file and hands its stream to
 * DownLoadPDFTask on a background runner, and the task's callback opens the saved file in a PDF
 * viewer. Permission results reach the helper only through onRequestPermissionsResult.
 */
package in.welratro.parent.view.fee;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.backgroundtask.DownLoadPDFTask;
import in.welratro.parent.backgroundtask.base.TaskRunner;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.FeesTransaction;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.base.BaseActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class FeeTransactionActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.txt_no_receipt)
    public TextView txtNoReceipt;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    public ArrayList<FeesTransaction> mDataList = new ArrayList<>();
    public FeeTransactionAdapter adapter;
    public FeeViewModel feeViewModel;
    public PermissionHelper permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fee_transaction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding runs after setContentView, so the bound fields are set before the recycler setup
        // below uses them.
        ButterKnife.bind(this, getWindow().getDecorView());
        initToolBar();
        feeViewModel = new ViewModelProvider(this).get(FeeViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new FeeTransactionAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
        getReceiptList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button goes back, and the item still falls through to the base class.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getReceiptList() {
        showProgressBar();
        feeViewModel.getStudentTransactions().observe(FeeTransactionActivity.this, new Observer<CollectionResponse<FeesTransaction>>() {
            @Override
            public void onChanged(CollectionResponse<FeesTransaction> response) {
                // Results that arrive after the activity began finishing are dropped, so no view
                // is touched.
                if (isFinishing()) return;
                hideProgressBar();
                // A throwable means the request got no usable reply; otherwise the error holds the
                // HTTP status shown to the user.
                if (response.getBaseErrorResponse() != null) {
                    if (response.getBaseErrorResponse().getThrowable() != null) {
                        onFailureHandle(response.getBaseErrorResponse().getThrowable());
                    } else {
                        showError(response.getBaseErrorResponse().getStatus());
                    }
                } else if (response.getStatusMessage().equalsIgnoreCase("Success")) {
                    // On success the shared list is refilled in place and the adapter redraws
                    // everything; an empty result reveals the no-receipt text.
                    mDataList.clear();
                    if (response.getData() != null)
                        mDataList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    txtNoReceipt.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                } else if (response.getStatusMessage().equalsIgnoreCase("Failed")) {
                    // A "Failed" status shows the first field error message from the response.
                    showToastWarning(AppUtil.getMapFirstValue(response.getFieldErrorMessageMap()));
                } else {
                    showToastWarning(getResources().getString(R.string.tryAgain));
                }
            }
        });
    }

    private void downloadFeeReceipt(String transactionId) {
        showProgressBar();
        feeViewModel.downloadFeeReceipt(transactionId).observe(FeeTransactionActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBodyResponse) {
                if (isFinishing()) return;
                hideProgressBar();
                if (responseBodyResponse != null) {
                    // Any exception while opening the body stream becomes the same warning as a
                    // missing body.
                    try {
                        savePdf(responseBodyResponse.source().inputStream());
                    } catch (Exception e) {
                        showToastWarning("Unable to retrieve fee results, please try again after some time.");
                    }
                } else {
                    showToastWarning("Unable to retrieve fee results, please try again after some time.");
                }
            }
        });
    }

    private void savePdf(InputStream body) {
        DownLoadPDFTask downLoadPDFTask = new DownLoadPDFTask(getContentResolver(), body);
        downLoadPDFTask.setCallback(new TaskCallback<File>() {
            @Override
            public void onTaskDone(File file) {
                // A null file means saving failed, and nothing is shown.
                if (file != null) {
                    Uri uri = null;
                    // API 24+ needs a content URI from the FileProvider
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = FileProvider.getUriForFile(FeeTransactionActivity.this, "in.welratro.parent.provider", file);
                        // Read and write access to the content URI is granted to this app's own
                        // package.
                        grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // Without a URI the file is still saved, so only a confirmation is shown.
                    if (uri == null) {
                        showToastWarning("Fee receipt downloaded successfully.");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    // The viewer starts in a new task with no history entry, and the read flag
                    // lets it open the content URI.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // If no installed app can show PDFs, the user is only told that the receipt
                    // was saved.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        showToastWarning("Fee receipt downloaded successfully.");
                    }
                }

            }
        });
        TaskRunner.getInstance().executeAsync(downLoadPDFTask);
    }

    public void askPermission(final String transactionId) {
        if (permissionHelper == null) {
            // The helper is built on first use and reused for later downloads.
            permissionHelper = new PermissionHelper(this, PermissionHelper.getStoragePermission(), 555);
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                downloadFeeReceipt(transactionId);
            }

            // A plain denial does nothing; only onPermissionDeniedBySystem shows an error.
            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToastError(getResources().getString(R.string.txt_allow_require_permission));
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the helper fire the callback passed to request; the helper is null until
        // askPermission has run once.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
