/*
 * Shows a student's payable fees, lets the parent choose which ones to pay, and hands a cart to
 * the payment screen. onResume reads the current student's flags from the stored user, zeroes the
 * amounts and calls getFees. The Retrofit callback in getFees replaces _fees, checks every fee,
 * builds _cartItems, sums subTotalAmount and calls bindData, which binds the header, the adapter
 * and the total. changeFees keeps _fees, _cartItems and the amounts in step when a fee is toggled
 * by position. selectPaymentMode saves a Cart through AppUtil and opens SelectPaymentModeActivity,
 * or opens FeeNotSubscribeActivity when online fees are not enabled.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.FeeAdapter;
import com.example.gaps.helloparent.domain.Cart;
import com.example.gaps.helloparent.domain.CartItem;
import com.example.gaps.helloparent.domain.Fee;
import com.example.gaps.helloparent.domain.FeeComponent;
import com.example.gaps.helloparent.domain.FeesTransaction;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.StudentFeeDetails;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.FeeService;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeesActivity extends BaseActivity {
    public final static String TAG = "FeesActivity";

    /**
     * ButterKnife.bind in onCreate fills these fields from the ids in activity_fees, so none of
     * them may be used before that call.
     */
    @BindView(R.id.profileText)
    TextView txtProfileCaps;
    @BindView(R.id.studentImage)
    ImageView studentImage;
    @BindView(R.id.studentName)
    TextView studentName;
    @BindView(R.id.studentMother)
    TextView studentMother;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.btn_pay_now)
    LinearLayout btnSelectPayment;
    @BindView(R.id.text_total)
    TextView txtTotal;
    @BindView(R.id.txt_no_due)
    TextView txtNoDue;
    @BindView(R.id.txt_no_online)
    TextView txtNoOnline;
    @BindView(R.id.layout_subscribe)
    LinearLayout layout_subscribe;
    @BindView(R.id.nestextscrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.layout_refresh)
    LinearLayout layoutRefreshClick;

    FeeAdapter feeAdapter;
    /**
     * Set in onResume from the current student. When false, the pay button opens the
     * not-subscribed screen instead of the payment flow.
     */
    Boolean HasOnlineFee = false;
    /**
     * Also set in onResume. When true, the pay button shows only AppUtil's not-allowed dialog.
     */
    boolean IsSchoolDeactivated = false;

    /**
     * Amounts are in rupees and are shown with a ₹ prefix. subTotalAmount is the sum of
     * TotalPayable over the checked fees. bindAmount sets convenienceFeeAmount to 0, so
     * totalAmount equals the subtotal. For example, checked fees of 1200.5 and 800 give 2000.5,
     * shown as "₹ 2000.50".
     */
    private Double subTotalAmount = 0.0d, convenienceFeeAmount = 0.0d, totalAmount = 0.0d;
    /**
     * getFees swaps in the list from the response. The adapter created in bindFees and the
     * toggling in changeFees then work on that same list object.
     */
    private ArrayList<Fee> _fees = new ArrayList<>();
    /**
     * Holds one CartItem, with the fee's Id and TotalPayable, for each checked fee. It is rebuilt
     * from scratch whenever the selection changes and is handed to the Cart in selectPaymentMode.
     */
    private ArrayList<CartItem> _cartItems = new ArrayList<>();
    /**
     * Starts non-null, so the error branches of getFees, which test it against null, show the
     * retry layout even before any successful load.
     */
    private StudentFeeDetails _studentFeeDetails = new StudentFeeDetails();
    private FeesTransaction feesHistory;

    private FeeService _feeService = new FeeService();
    /**
     * The "0.00" pattern always prints two decimals with no grouping. For example, 5 prints as
     * "5.00" and 1234.567 prints as "1234.57".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees);

        // Must run after setContentView so that each @BindView id resolves to a view. The font
        // calls and listeners below use the bound fields.
        ButterKnife.bind(this);

        initToolbar();
        MainApplication.getInstance().trackScreenView("Fee");
        MainApplication.getInstance().setFontRegular(studentMother);
        MainApplication.getInstance().setFontSemiBold(studentName);
        MainApplication.getInstance().setFontSemiBold(total);
        MainApplication.getInstance().setFontSemiBold(txtTotal);

        // A studentId extra that differs from AppUtil.getStudentId is stored in preferences under
        // "PFStudentId". A missing or equal id leaves the stored value untouched.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                preferenceService.setString("PFStudentId", studentId);
            }
        }

        // A deactivated school gets a dialog instead of the payment flow. Otherwise
        // selectPaymentMode runs, and it makes its own checks for online-fee access and a positive
        // total.
        btnSelectPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!IsSchoolDeactivated)
                    selectPaymentMode();
                else
                    AppUtil.showDialogNotRight(FeesActivity.this, null);
            }
        });

        // getFees shows this retry layout after a failed or unsuccessful request, and tapping it
        // sends the request again.
        layoutRefreshClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFees();
            }
        });
    }

    /**
     * Handles the student switch the same way as onCreate when an intent reaches a running
     * instance. The onResume that follows then reloads the data.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String studentId = extras.getString("studentId");
            if (studentId != null && !studentId.equals(AppUtil.getStudentId())) {
                preferenceService.setString("PFStudentId", studentId);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a stored user, only the subscribe layout is shown and no request is made.
        User user = AppUtil.getUser();
        if (user != null) {
            // Takes the flags from the student whose Id matches AppUtil.getStudentId. If no
            // student matches, both flags keep their previous values.
            for (Student student : user.Students) {
                if (student.Id.equals(AppUtil.getStudentId())) {
                    IsSchoolDeactivated = student.IsSchoolDeactivated;
                    // HasOnlineFee on Student is a nullable Boolean, and null counts as false.
                    HasOnlineFee = student.HasOnlineFee != null && student.HasOnlineFee;
                    break;
                }
            }
            // The content stays hidden until getFees chooses between the fee list and the no-due
            // text. The amounts are zeroed here because getFees adds each fee onto subTotalAmount
            // rather than assigning it.
            layout_subscribe.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.GONE);
            btnSelectPayment.setVisibility(View.GONE);
            subTotalAmount = 0.0;
            convenienceFeeAmount = 0.0;
            totalAmount = 0.0;
            getFees();
        } else {
            layout_subscribe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the payable fees for the current student asynchronously. The progress bar shown
     * here is hidden in both callbacks.
     */
    public void getFees() {
        showProgressBar();
        _feeService.getAllPayableFees(AppUtil.getStudentId()).enqueue(new Callback<StudentFeeDetails>() {
            @Override
            public void onResponse(Call<StudentFeeDetails> call, Response<StudentFeeDetails> response) {
                // A response can arrive while the activity is finishing, and in that case no view
                // is touched.
                if (!isFinishing()) {
                    hideProgressBar();
                    if (response.isSuccessful()) {
                        StudentFeeDetails fees = response.body();
                        if (fees != null) {
                            _fees.clear();
                            _cartItems.clear();
                            if (layoutRefreshClick.getVisibility() == View.VISIBLE)
                                layoutRefreshClick.setVisibility(View.GONE);

                            // The response list replaces _fees. Each fee starts checked, so the
                            // first cart holds every due fee. For example, dues of 500 and 750
                            // give a subtotal of 1250.
                            _studentFeeDetails = fees;
                            _fees = _studentFeeDetails.Fees;
                            if (_fees.size() > 0) {
                                for (int i = 0; i < _fees.size(); i++) {
                                    _fees.get(i).isCheck = true;
                                    subTotalAmount = subTotalAmount + _fees.get(i).TotalPayable;
                                    CartItem cartItem = new CartItem();
                                    cartItem.ItemId = _fees.get(i).Id;
                                    cartItem.ItemAmount = _fees.get(i).TotalPayable;
                                    _cartItems.add(cartItem);
                                }
                                txtNoDue.setVisibility(View.GONE);
                                nestedScrollView.setVisibility(View.VISIBLE);
                                btnSelectPayment.setVisibility(View.VISIBLE);
                                bindData();
                            } else {
                                // An empty fee list means nothing is due: the no-due text is
                                // shown, and the list and pay button stay hidden.
                                txtNoDue.setVisibility(View.VISIBLE);
                                nestedScrollView.setVisibility(View.GONE);
                                btnSelectPayment.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A non-2xx response shows the retry layout in place of the list, the
                        // no-due text and the pay button. A successful response with a null body
                        // changes nothing except hiding the progress bar.
                        if (_studentFeeDetails != null && _fees != null) {
                            if (layoutRefreshClick.getVisibility() == View.GONE)
                                layoutRefreshClick.setVisibility(View.VISIBLE);
                            txtNoDue.setVisibility(View.GONE);
                            nestedScrollView.setVisibility(View.GONE);
                            btnSelectPayment.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StudentFeeDetails> call, Throwable t) {
                if (!isFinishing()) {
                    hideProgressBar();
                    if (_studentFeeDetails != null && _fees != null) {
                        if (layoutRefreshClick.getVisibility() == View.GONE)
                            layoutRefreshClick.setVisibility(View.VISIBLE);
                        txtNoDue.setVisibility(View.GONE);
                        nestedScrollView.setVisibility(View.GONE);
                        btnSelectPayment.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Flips the check on the fee at position, which must be a valid index into _fees. It then
     * rebuilds _cartItems and subTotalAmount from every checked fee and redraws the total.
     * feeAdapter must already exist, so this works only after bindFees has run.
     */
    public void changeFees(int position) {
        _fees.get(position).isCheck = !_fees.get(position).isCheck;
        feeAdapter.notifyDataSetChanged();
        _cartItems.clear();
        subTotalAmount = 0.0;
        for (Fee fee : _fees) {
            if (fee.isCheck) {
                subTotalAmount = subTotalAmount + fee.TotalPayable;
                CartItem cartItem = new CartItem();
                cartItem.ItemId = fee.Id;
                cartItem.ItemAmount = fee.TotalPayable;
                _cartItems.add(cartItem);
            }
        }
        // Counts the checked fees after the flip to detect an empty selection.
        int count = 0;
        for (int i = 0; i < _fees.size(); i++) {
            if (_fees.get(i).isCheck)
                ++count;
        }
        // At least one fee must stay selected
        if (count == 0) {
            // Undoes the uncheck of the last checked fee and rebuilds the cart. For example, with
            // fees A and B and only A checked, tapping A leaves A checked and the subtotal
            // unchanged.
            _fees.get(position).isCheck = true;
            feeAdapter.notifyDataSetChanged();
            _cartItems.clear();
            subTotalAmount = 0.0;
            for (Fee fee : _fees) {
                if (fee.isCheck) {
                    subTotalAmount = subTotalAmount + fee.TotalPayable;
                    CartItem cartItem = new CartItem();
                    cartItem.ItemId = fee.Id;
                    cartItem.ItemAmount = fee.TotalPayable;
                    _cartItems.add(cartItem);
                }
            }
        }
        bindAmount();
    }

    /**
     * Fills the header and the list from _studentFeeDetails. getFees calls it only after a
     * non-empty fee list arrives.
     */
    public void bindData() {
        studentName.setText(_studentFeeDetails.StudentName);
        studentMother.setText(_studentFeeDetails.MotherName);
        // With an image URL, Glide loads it at 200 px with a circular crop. Without one, the image
        // view is hidden and the first letter of the student's name is shown instead, unless the
        // name is null.
        if (_studentFeeDetails.StudentImage != null) {
            txtProfileCaps.setVisibility(View.GONE);
            GlideApp.with(MainApplication.getAppContext())
                    .load(_studentFeeDetails.StudentImage)
                    .override(200)
                    .circleCrop()
                    .into(studentImage);
        } else {
            studentImage.setVisibility(View.GONE);
            if (_studentFeeDetails.StudentName != null) {
                txtProfileCaps.setVisibility(View.VISIBLE);
                txtProfileCaps.setText(_studentFeeDetails.StudentName.charAt(0) + "");
            }
        }
        bindFees();
        bindAmount();
    }

    /**
     * Total equals the subtotal because the convenience fee is fixed at zero here.
     * selectPaymentMode copies both values into the Cart.
     */
    public void bindAmount() {
        convenienceFeeAmount = 0.0;
        totalAmount = subTotalAmount;
        total.setText("₹ " + decimalFormat.format(totalAmount));

    }

    /**
     * Creates a new adapter over the current _fees list on each call. Nested scrolling is turned
     * off so the list scrolls with the surrounding NestedScrollView instead of on its own.
     */
    public void bindFees() {
        feeAdapter = new FeeAdapter(this, _fees);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(feeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a two-column table in a dialog. It holds one row per component with a positive
     * amount, an optional late-fee row, a darker rule, the full and already-paid rows for
     * "PartialPaid" fees, and finally a bold Total Payable row. Each separator is a plain view 2
     * pixels high.
     */
    public void showDialogForFeeBreakdown(Fee fee) {
        // Caps the name column at a quarter of the screen width in pixels, so long names wrap
        // instead of pushing the amount aside. For example, a display 1080 px wide gives 270.
        int width = getResources().getDisplayMetrics().widthPixels / 4;
        ArrayList<FeeComponent> components = fee.Components;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View mView = View.inflate(this, R.layout.dialog_fee_breakdown, null);
        builder.setView(mView);

        TextView txtTitle = mView.findViewById(R.id.title);
        txtTitle.setText("Fee Breakdown");

        Button btnOk = (Button) mView.findViewById(R.id.btnOk);
        final TableLayout tableLayout = (TableLayout) mView.findViewById(R.id.tableLayout);
        // The dialog is created before the rows are added, and the OK listener captures it. The
        // table sits inside mView, so rows added later still appear when show is called at the
        // end.
        final AlertDialog dialog = builder.create();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tableLayout.setStretchAllColumns(true);
        tableLayout.bringToFront();

        for (int i = 0; i < components.size(); i++) {
            // Components with an amount of zero or less get neither a row nor a separator.
            if (components.get(i).Amount > 0.0) {
                TableRow tr = new TableRow(this);
                TextView feeName = new TextView(this);
                TextView feeAmount = new TextView(this);

                feeName.setPadding(15, 15, 15, 15);
                feeName.setMaxWidth(width);
                feeAmount.setPadding(15, 15, 15, 15);
                feeAmount.setGravity(Gravity.END);

                FeeComponent feeComponent = components.get(i);
                feeName.setText(feeComponent.Name);
                feeAmount.setText("₹ " + decimalFormat.format(feeComponent.Amount));

                feeName.setAllCaps(false);
                feeName.setTextColor(getResources().getColor(R.color.theme_text_secondary));
                feeAmount.setTextColor(getResources().getColor(R.color.theme_text_secondary));

                feeName.setTypeface(Typeface.DEFAULT);
                feeAmount.setTypeface(Typeface.DEFAULT);

                tr.addView(feeName);
                tr.addView(feeAmount);
                tableLayout.addView(tr);

                View view = new View(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                view.setBackgroundColor(getResources().getColor(R.color.LightGrey));
                tableLayout.addView(view);
            }
        }
        // The late-fee row appears only when the fee uses late fees and the late fee is positive.
        if (fee.UseLateFee && fee.LateFee > 0.0) {
            TableRow tr = new TableRow(this);
            TextView feeName = new TextView(this);
            TextView feeAmount = new TextView(this);

            feeName.setPadding(15, 15, 15, 15);
            feeName.setMaxWidth(width);
            feeAmount.setPadding(15, 15, 15, 15);
            feeAmount.setGravity(Gravity.END);

            String name = "Late Fees";
            feeName.setText(name);
            feeAmount.setText("₹ " + decimalFormat.format(fee.LateFee));

            feeName.setAllCaps(false);
            feeName.setTextColor(getResources().getColor(R.color.theme_text_secondary));
            feeAmount.setTextColor(getResources().getColor(R.color.theme_text_secondary));

            feeName.setTypeface(Typeface.DEFAULT);
            feeAmount.setTypeface(Typeface.DEFAULT);

            tr.addView(feeName);
            tr.addView(feeAmount);
            tableLayout.addView(tr);

            View view = new View(this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
            view.setBackgroundColor(getResources().getColor(R.color.LightGrey));
            tableLayout.addView(view);
        }

        // This darker rule separates the breakdown from the totals, and it is drawn even when no
        // rows come before it.
        View view = new View(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        view.setBackgroundColor(getResources().getColor(R.color.theme_text_secondary));
        tableLayout.addView(view);

        // For a partially paid fee, the full amount row appears only when FeeAmount is positive,
        // while the already-paid row always appears.
        if (fee.Status.equals("PartialPaid")) {
            if (fee.FeeAmount > 0.0) {
                TableRow tr = new TableRow(this);
                TextView feeName = new TextView(this);
                TextView feeAmount = new TextView(this);

                feeName.setPadding(15, 15, 15, 15);
                feeName.setMaxWidth(width);
                feeAmount.setPadding(15, 15, 15, 15);
                feeAmount.setGravity(Gravity.END);

                String name = "Total Amount";
                feeName.setText(name);
                feeAmount.setText("₹ " + decimalFormat.format(fee.FeeAmount));

                feeName.setAllCaps(false);
                feeName.setTextColor(getResources().getColor(R.color.theme_text_primary));
                feeAmount.setTextColor(getResources().getColor(R.color.theme_text_primary));

                feeName.setTypeface(Typeface.DEFAULT);
                feeAmount.setTypeface(Typeface.DEFAULT);

                tr.addView(feeName);
                tr.addView(feeAmount);
                tableLayout.addView(tr);
            }
            TableRow tr = new TableRow(this);
            TextView feeName = new TextView(this);
            TextView feeAmount = new TextView(this);

            feeName.setPadding(15, 15, 15, 15);
            feeName.setMaxWidth(width);
            feeAmount.setPadding(15, 15, 15, 15);
            feeAmount.setGravity(Gravity.END);

            String name = "Already paid (Partial)";
            feeName.setText(name);
            feeAmount.setText("₹ " + decimalFormat.format(fee.AlreadyPaid));

            feeName.setAllCaps(false);
            feeName.setTextColor(getResources().getColor(R.color.theme_text_primary));
            feeAmount.setTextColor(getResources().getColor(R.color.theme_text_primary));

            feeName.setTypeface(Typeface.DEFAULT);
            feeAmount.setTypeface(Typeface.DEFAULT);

            tr.addView(feeName);
            tr.addView(feeAmount);
            tableLayout.addView(tr);

            View viewSub = new View(this);
            viewSub.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
            viewSub.setBackgroundColor(getResources().getColor(R.color.theme_text_secondary));
            tableLayout.addView(viewSub);
        }

        // The closing row is bold and all caps and shows TotalPayable, the same value this fee
        // adds to the subtotal when checked.
        TableRow tr = new TableRow(this);
        TextView feeName = new TextView(this);
        TextView feeAmount = new TextView(this);

        feeName.setPadding(15, 15, 15, 15);
        feeName.setMaxWidth(width);
        feeAmount.setPadding(15, 15, 15, 15);
        feeAmount.setGravity(Gravity.END);

        String totalPaybale = "Total Payable";
        feeName.setText(totalPaybale);
        feeAmount.setText("₹ " + decimalFormat.format(fee.TotalPayable));

        feeName.setAllCaps(true);
        feeName.setTextColor(getResources().getColor(R.color.theme_text_primary));
        feeAmount.setTextColor(getResources().getColor(R.color.theme_text_primary));

        feeName.setTypeface(Typeface.DEFAULT_BOLD);
        feeAmount.setTypeface(Typeface.DEFAULT_BOLD);

        tr.addView(feeName);
        tr.addView(feeAmount);
        tableLayout.addView(tr);

        dialog.show();
    }

    /**
     * Without online fees, this opens FeeNotSubscribeActivity. With online fees, it acts only
     * while the total is visible and positive; otherwise a tap does nothing.
     */
    public void selectPaymentMode() {
        if (HasOnlineFee) {
            if (total.getVisibility() == View.VISIBLE) {
                if (totalAmount > 0.0) {
                    Cart cart = new Cart();
                    // The cart refers to the current _cartItems and the two amounts. Email and
                    // mobile stay unset when AppUtil returns null. The cart is saved before the
                    // payment screen starts, and that screen also receives the fee details as JSON
                    // under "userdata".
                    cart.Itemids = _cartItems;
                    cart.ConvenienceFee = convenienceFeeAmount;
                    cart.TotalAmount = totalAmount;
                    if (AppUtil.getEmail() != null)
                        cart.Email = AppUtil.getEmail();
                    if (AppUtil.getMobile() != null)
                        cart.Mobile = AppUtil.getMobile();
                    AppUtil.saveCart(cart);
                    MainApplication.getInstance().trackEvent("Fee", "Click", "open select payment mode");
                    Intent intent = new Intent(this, SelectPaymentModeActivity.class);
                    intent.putExtra("userdata", _studentFeeDetails.toJson());
                    startActivity(intent);
                }
            }
        } else {
            startActivity(new Intent(this, FeeNotSubscribeActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated onto the toolbar rather than into the menu passed in.
        toolbar.inflateMenu(R.menu.menu_item_fee_history);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Fee history opens FeesTransactionActivity and home closes this screen. Both cases still
        // fall through to the superclass handler.
        switch (item.getItemId()) {
            case R.id.menu_fee_history:
                startActivity(new Intent(this, FeesTransactionActivity.class));
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
