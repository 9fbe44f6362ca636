/*
 * Shows the fees due for the selected student and lets the parent tick fees, then pay online or
 * record an offline payment. On every resume checkActivation inspects the student and, only when
 * both school and child are active, observes the fee list from FeeViewModel. Each successful
 * response replaces mDataList, which FeeAdapter shares, and bindData redraws the list while
 * bindAmount re-sums the ticked fees into totalAmount. Both pay buttons read the ticked ids and
 * totalAmount, so bindAmount must run after any tick change for the buttons to see the right sum.
 * The offline sheet reports back through onSubmit, which reloads the list.
 */
package in.welratro.parent.view.fee;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.R;
import in.welratro.parent.listener.TaskCallback;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Cart;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Fee;
import in.welratro.parent.model.FeeComponent;
import in.welratro.parent.model.Student;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.base.BaseNavigationActivity;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

public class FeeActivity extends BaseNavigationActivity implements BottomSheetOfflinePayment.OfflinePayListener {

    @BindView(R.id.studentImage)
    public ImageView studentImage;
    @BindView(R.id.studentName)
    public TextView studentName;
    @BindView(R.id.studentMother)
    public TextView studentMother;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.txt_total_amount)
    public TextView txtTotalAmount;
    @BindView(R.id.txt_no_due)
    public TextView txtNoDue;
    @BindView(R.id.txt_proceed_pay)
    public TextView txtProcessPay;
    @BindView(R.id.txt_offline_pay)
    public TextView txtOfflinePayment;

    /**
     * Built over the same mDataList instance, so clearing and refilling that list followed by
     * notifyDataSetChanged is how new responses reach the screen.
     */
    private FeeAdapter adapter;
    private ArrayList<Fee> mDataList = new ArrayList<>();
    private FeeViewModel feeViewModel;
    /**
     * Copied from the latest fee response; online payment needs both this and hasFee to be true.
     * Both start false, so before the first response the pay button opens the no-right sheet
     * instead.
     */
    private boolean hasOnlineFee;
    private boolean hasFee;
    /**
     * Sum of getTotalPayable over the ticked fees, recomputed from scratch by bindAmount; both pay
     * buttons refuse to continue unless it is above zero.
     */
    private double totalAmount = 0;
    private DecimalFormat decimalFormat;
    /**
     * Kept only so onActivityResult can forward results to it; stays null until the offline button
     * first opens a sheet.
     */
    private BottomSheetOfflinePayment bottomSheetOfflinePayment;

    @Override
    public int getLayoutId() {
        return (R.layout.activity_fee);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binds the annotated view fields through FeeActivity_ViewBinding, so it must run before
        // any of them is used below.
        ButterKnife.bind(this, getWindow().getDecorView());
        initSideMenu();
        feeViewModel = new ViewModelProvider(this).get(FeeViewModel.class);
        // Grouped thousands and exactly two decimals, for example 1234.5 is shown as 1,234.50.
        decimalFormat = new DecimalFormat("#,##0.00");
        adapter = new FeeAdapter(this, mDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        txtProcessPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks in order: the list is not empty, then at least one fee is ticked and the
                // ticked sum is positive, each failure giving its own warning.
                if (mDataList.size() > 0) {
                    ArrayList<String> feeIdList = getFeeIds();
                    if (feeIdList.size() > 0 && totalAmount > 0) {
                        // Both flags must be set by the last response; otherwise
                        // FeeNoRightBottomSheet is shown with hasFee so the parent can send a
                        // request instead of paying.
                        if (hasFee && hasOnlineFee) {
                            // The cart carries the ticked master fee ids and the total and travels
                            // to the payment mode screen as JSON under the DATA extra.
                            Cart cart = new Cart(feeIdList, totalAmount);
                            Intent intent = new Intent(FeeActivity.this, SelectPaymentModeActivity.class);
                            intent.putExtra(AppConstants.DATA, cart.toJson());
                            startActivity(intent);
                        } else {
                            FeeNoRightBottomSheet feeNoRightBottomSheet = new FeeNoRightBottomSheet(hasFee);
                            feeNoRightBottomSheet.setOnClickListener(new TaskCallback<Void>() {
                                @Override
                                public void onTaskDone(Void data) {
                                    feeViewModel.sendOtherMessages();
                                    showToastSuccess("Request sent successfully.");
                                    finish();
                                }
                            });
                            feeNoRightBottomSheet.show(getSupportFragmentManager(), feeNoRightBottomSheet.getTag());
                        }
                    } else {
                        showToastWarning("Please select at least one fees.");
                    }
                } else {
                    showToastWarning("No fees available");
                }
            }
        });

        // Same checks as the online button, but without the hasFee and hasOnlineFee flags; the
        // sheet gets the ticked ids and total and reports back through onSubmit.
        txtOfflinePayment.setOnClickListener(view -> {
            if (mDataList.size() > 0) {
                ArrayList<String> feeIdList = getFeeIds();
                if (feeIdList.size() > 0 && totalAmount > 0) {
                    bottomSheetOfflinePayment = new BottomSheetOfflinePayment(feeIdList, totalAmount);
                    bottomSheetOfflinePayment.setListener(this);
                    bottomSheetOfflinePayment.show(getSupportFragmentManager(), "TAG");
                } else {
                    showToastWarning("Please select at least one fees.");
                }
            } else {
                showToastWarning("No fees available");
            }
        });

        // The extra is read with the current student id as its key; if it holds a different id,
        // that id is stored under PFStudentId.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            String studentId = extra.getString(AppUtil.getStudentId());
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
        }

        // The header is bound once here from whatever student AppUtil.getStudentById returns.
        bindStudent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar from the base activity rather than into the given
        // menu.
        toolbar.inflateMenu(R.menu.menu_fees);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            String studentId = extra.getString(AppUtil.getStudentId());
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                PreferenceService.getInstance().setString("PFStudentId", studentId);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the receipts item is handled here, opening FeeTransactionActivity; every item still
        // goes on to the base class.
        if (item.getItemId() == R.id.menu_fee_receipts) {
            startActivity(new Intent(this, FeeTransactionActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    private void bindStudent() {
        Student student = AppUtil.getStudentById();
        if (student != null) {
            // Loads the student photo if one is set, otherwise the boy drawable when isGender is
            // true and the girl drawable when it is false, cropped to a 200 by 200 circle.
            Glide.with(this)
                    .load(AppUtil.isObjectNotNullOrEmpty(student.getImage()) ? student.getImage() :
                            student.isGender() ? R.drawable.boy : R.drawable.girl)
                    .override(200, 200)
                    .circleCrop()
                    .into(studentImage);

            // Produces name followed by the identifier in brackets; an empty name still shows the
            // bracketed identifier with a leading space.
            studentName.setText(MessageFormat.format("{0} ({1})",
                    (AppUtil.isObjectNotNullOrEmpty(student.getName()) ? student.getName() : ""), student.getIdentifier()));
            studentMother.setText((AppUtil.isObjectNotNullOrEmpty(student.getMotherName()) ? student.getMotherName() : ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a payment screen reloads the fees.
        checkActivation();
    }

    private void checkActivation() {
        Student student = AppUtil.getStudentById();
        if (student != null) {
            // The message view doubles as the deactivation notice; school deactivation is checked
            // before child deactivation, and in either case no fees are fetched.
            txtNoDue.setVisibility(View.VISIBLE);
            if (student.isSchoolDeactivated()) {
                txtNoDue.setText(getResources().getString(R.string.txt_school_deactivate));
            } else if (student.isDeactivated()) {
                txtNoDue.setText(getResources().getString(R.string.text_child_deactivated_for_fee));
            } else {
                txtNoDue.setVisibility(View.GONE);
                // The spinner is shown only when nothing is listed yet, so a refresh keeps the
                // current list on screen.
                if (mDataList.size() == 0)
                    showProgressBar();
                getFeeList();
            }
        } else {
            txtNoDue.setVisibility(View.GONE);
        }
    }

    private ArrayList<String> getFeeIds() {
        ArrayList<String> idList = new ArrayList<>();
        if (mDataList != null) {
            for (Fee model : mDataList) {
                if (model.isCheck()) {
                    idList.add(model.getMasterFeeId());
                }
            }
        }
        return idList;
    }

    private void getFeeList() {
        feeViewModel.getFeeList().observe(this, new Observer<CollectionResponse<Fee>>() {

            @Override
            public void onChanged(CollectionResponse<Fee> response) {
                // Responses that arrive while the activity is finishing are dropped.
                if (!isFinishing()) {
                    hideProgressBar();
                    // An error response is handled first: a throwable goes to onFailureHandle,
                    // otherwise the status is shown.
                    if (response.getBaseErrorResponse() != null) {
                        if (response.getBaseErrorResponse().getThrowable() != null) {
                            onFailureHandle(response.getBaseErrorResponse().getThrowable());
                        } else {
                            showError(response.getBaseErrorResponse().getStatus());
                        }
                    } else {
                        // The flags are updated before the status is checked, so a Failed response
                        // still changes them.
                        hasOnlineFee = response.isHasOnlineFee();
                        hasFee = response.isHasFee();
                        // Status is compared without regard to case; on Success null data leaves
                        // the list empty, which makes bindData show the no-due text.
                        if (response.getStatusMessage().equalsIgnoreCase("Success")) {
                            mDataList.clear();
                            if (response.getData() != null)
                                mDataList.addAll(response.getData());
                            bindData();
                        } else if (response.getStatusMessage().equalsIgnoreCase("Failed")) {
                            // A Failed response shows the first value of the field error map; any
                            // other status shows the generic retry text.
                            showToastWarning(AppUtil.getMapFirstValue(response.getFieldErrorMessageMap()));
                        } else {
                            showToastWarning(getResources().getString(R.string.tryAgain));
                        }
                    }
                }
            }
        });
    }


    private void bindData() {
        adapter.notifyDataSetChanged();
        txtNoDue.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
        // Recomputing here keeps totalAmount in step with a freshly loaded list whose tick states
        // came from the response.
        bindAmount();
    }

    public void bindAmount() {
        // Reset before summing; for example ticked fees of 1500.00 and 250.50 give 1750.50, shown
        // as "₹ 1,750.50".
        totalAmount = 0.0;
        for (Fee model : mDataList) {
            if (model.isCheck()) {
                totalAmount += model.getTotalPayable();
            }
        }
        txtTotalAmount.setText(String.valueOf("₹ " + decimalFormat.format(totalAmount)));
    }

    public void showDialogForFeeBreakdown(final Fee model) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The name column is capped at a quarter of the screen width, for example 270 px on a 1080
        // px wide screen.
        int maxTextLength = displayMetrics.widthPixels / 4;
        ArrayList<FeeComponent> feeComponentModels = model.getComponentModels();
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FeeActivity.this, R.style.AlertDialogCustom);
        View layoutView = View.inflate(FeeActivity.this, R.layout.dialog_fee_breakdown, null);
        dialogBuilder.setView(layoutView);
        TextView txtClose = layoutView.findViewById(R.id.txt_close);
        TableLayout tableLayout = layoutView.findViewById(R.id.tableLayout);
        tableLayout.setStretchAllColumns(true);
        tableLayout.bringToFront();

        // One row per component with a positive value, each followed by a 2 px grey divider; zero
        // or negative components are left out.
        for (int i = 0; i < feeComponentModels.size(); i++) {
            if (feeComponentModels.get(i).getValue() > 0) {
                TableRow row = new TableRow(FeeActivity.this);
                TextView textViewLeft = new TextView(FeeActivity.this);
                TextView textViewRight = new TextView(FeeActivity.this);
                textViewLeft.setPadding(0, 15, 0, 15);
                textViewLeft.setMaxWidth(maxTextLength);
                textViewRight.setPadding(15, 15, 0, 15);
                textViewRight.setGravity(Gravity.END);
                FeeComponent feeComponentModel = feeComponentModels.get(i);
                textViewLeft.setText(feeComponentModel.getName());
                textViewRight.setText("₹ " + decimalFormat.format(feeComponentModel.getValue()));
                textViewLeft.setAllCaps(false);
                textViewLeft.setTextAppearance(getApplicationContext(), R.style.Title);
                textViewRight.setTextAppearance(getApplicationContext(), R.style.Title);
                row.addView(textViewLeft);
                row.addView(textViewRight);
                tableLayout.addView(row);
                View view = new View(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                view.setBackgroundColor(getResources().getColor(R.color.divider_grey));
                tableLayout.addView(view);
            }
        }
        // A late fee row is added only when the late fee is positive, followed by a darker
        // divider.
        if (model.getLateFee() > 0) {
            TableRow row = new TableRow(FeeActivity.this);
            TextView textViewLeft = new TextView(FeeActivity.this);
            TextView textViewRight = new TextView(FeeActivity.this);
            textViewLeft.setPadding(0, 15, 0, 15);
            textViewLeft.setMaxWidth(maxTextLength);
            textViewRight.setPadding(15, 15, 0, 15);
            textViewRight.setGravity(Gravity.END);
            textViewLeft.setText("Late Fees");
            textViewRight.setText("₹ " + decimalFormat.format(model.getLateFee()));
            textViewLeft.setAllCaps(false);
            textViewLeft.setTextAppearance(getApplicationContext(), R.style.Title);
            textViewRight.setTextAppearance(getApplicationContext(), R.style.Title);
            row.addView(textViewLeft);
            row.addView(textViewRight);
            tableLayout.addView(row);
            View view = new View(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
            view.setBackgroundColor(getResources().getColor(R.color.blackLight));
            tableLayout.addView(view);
        }

        // For PartialPaid fees a Total Amount row appears when the total is positive, and the
        // already paid row always appears.
        if (model.getFeeStatus().equals("PartialPaid")) {
            if (model.getTotal() > 0) {
                TableRow row = new TableRow(FeeActivity.this);
                TextView textViewLeft = new TextView(FeeActivity.this);
                TextView textViewRight = new TextView(FeeActivity.this);
                textViewLeft.setPadding(0, 15, 0, 15);
                textViewLeft.setMaxWidth(maxTextLength);
                textViewRight.setPadding(15, 15, 0, 15);
                textViewRight.setGravity(Gravity.END);
                textViewLeft.setText("Total Amount");
                textViewRight.setText("₹ " + decimalFormat.format(model.getTotal()));
                textViewLeft.setAllCaps(false);
                textViewLeft.setTextAppearance(getApplicationContext(), R.style.Title);
                textViewRight.setTextAppearance(getApplicationContext(), R.style.Title);
                row.addView(textViewLeft);
                row.addView(textViewRight);
                tableLayout.addView(row);
            }
            TableRow row = new TableRow(FeeActivity.this);
            TextView textViewLeft = new TextView(FeeActivity.this);
            TextView textViewRight = new TextView(FeeActivity.this);
            textViewLeft.setPadding(0, 15, 0, 15);
            textViewLeft.setMaxWidth(maxTextLength);
            textViewRight.setPadding(15, 15, 0, 15);
            textViewRight.setGravity(Gravity.END);
            textViewLeft.setText("Already paid (Partial)");
            textViewRight.setText("₹ " + decimalFormat.format(model.getTotalPaid()));
            textViewLeft.setAllCaps(false);
            textViewLeft.setTextAppearance(getApplicationContext(), R.style.Title);
            textViewRight.setTextAppearance(getApplicationContext(), R.style.Title);
            row.addView(textViewLeft);
            row.addView(textViewRight);
            tableLayout.addView(row);
        }

        // A dark divider always separates the rows above from the final Total Payable row.
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        view.setBackgroundColor(getResources().getColor(R.color.blackLight));
        tableLayout.addView(view);

        // The Total Payable row is always shown and uses a larger text style than the rows above.
        TableRow row = new TableRow(FeeActivity.this);
        TextView textViewLeft = new TextView(FeeActivity.this);
        TextView textViewRight = new TextView(FeeActivity.this);
        textViewLeft.setPadding(0, 15, 0, 15);
        textViewLeft.setMaxWidth(maxTextLength);
        textViewRight.setPadding(15, 15, 0, 15);
        textViewRight.setGravity(Gravity.END);
        textViewLeft.setText("Total Payable");
        textViewRight.setText("₹ " + decimalFormat.format(model.getTotalPayable()));
        textViewLeft.setAllCaps(false);
        textViewLeft.setTextAppearance(getApplicationContext(), R.style.SubHeadingMedium);
        textViewRight.setTextAppearance(getApplicationContext(), R.style.SubHeadingMedium);
        row.addView(textViewLeft);
        row.addView(textViewRight);
        tableLayout.addView(row);

        // The close button belongs to the dialog's own layout, so its listener dismisses this
        // dialog instance.
        final AlertDialog dialogAlert = dialogBuilder.create();
        dialogAlert.show();
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAlert.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward results to the offline payment sheet, if one was opened
        if (bottomSheetOfflinePayment != null) {
            bottomSheetOfflinePayment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSubmit() {
        showProgressBar();
        getFeeList();
    }
}
