/*
 * Edits the signed-in parent's profile and manages their children. onCreate binds the views, fills
 * them from the stored user when one exists, seeds every date picker with today's date and sets up
 * validation. Save validates the form, copies the fields into the user and sends it to the server;
 * on success it stores the returned user and closes. Tapping the child image opens an add-child
 * dialog whose validated input goes to addChild, and swiping a child row calls deleteChild. Both
 * replace the user with the server's reply, store it under the same preference key and rebuild the
 * child list.
 */
package com.example.gaps.helloparent.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.ChildrenAdapter;
import com.example.gaps.helloparent.domain.Children;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppConstants;
import com.example.gaps.helloparent.utility.AppUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileEditActivity extends BaseActivity implements Validator.ValidationListener {

    @BindView(R.id.name)
    @NotEmpty(message = "Please enter your name")
    EditText name;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.dateOfBirth)
    EditText dateOfBirth;

    @BindView(R.id.calendarImage1)
    TextView dobImage;


    @BindView(R.id.calendarImage2)
    TextView anniversaryImage;


    @BindView(R.id.dateOfAnniversary)
    EditText dateOfAnniversary;

    @BindView(R.id.occupation)
    EditText occupation;

    @BindView(R.id.officeAddress)
    EditText officeAddress;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.spouseName)
    EditText spouseName;

    @BindView(R.id.spouseMobile)
    EditText spouseMobile;

    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;

    @BindView(R.id.childImage)
    ImageView childImage;
    ChildrenAdapter childrenAdapter;

    private User _user;
    private Validator _validator;
    /**
     * Child built by the dialog and sent by addChild; reset to null after a successful add.
     */
    private Children _child;
    /**
     * Dates are held apart from the text fields, which show only a formatted value; save sends
     * dobDate and anniversaryDate, and the dialog reads childDobDate.
     */
    private DateTime dobDate,anniversaryDate,childDobDate;
    /**
     * True means Male; it is set from the user on load and from the selected radio button's label.
     */
    private boolean gender;

    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog to choose which date listener
     * the picker gets.
     */
    private int DATE_DOB=1;
    private int DATE_ANNIVERSARY=2;
    private int CHILD_DOB=3;

    /**
     * Starting date for every picker, read from the clock in onCreate; month is zero-based, as
     * Calendar gives it.
     */
    private int day,month,year;

    RecyclerView.LayoutManager layoutManager;

    private UserService _userService = new UserService();

    /**
     * Swipe helper currently attached to the list, kept so the next bindChild can detach it before
     * attaching a new one.
     */
    private ItemTouchHelper _swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_edit);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);

        MainApplication.getInstance().trackScreenView("Edit Parent Profile");

        initToolbar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

       // The form is filled only when a stored user exists.
       _user=AppUtil.getUser();
        if(_user!=null)
        {
            bindProfile();

        }

        MainApplication.getInstance().setFontIconMoon(dobImage);
        MainApplication.getInstance().setFontIconMoon(anniversaryImage);

        Calendar now = Calendar.getInstance();
        day = now.get(Calendar.DATE);
        month = now.get(Calendar.MONTH);
        year = now.get(Calendar.YEAR);


        // Validation results come back through onValidationSucceeded or onValidationFailed below.
        _validator=new Validator(this);
        _validator.setValidationListener(this);

        clickListeners();

    }


    /**
     * For each date, both the calendar icon and the text field open the same picker, chosen by its
     * dialog id.
     */
    public void clickListeners() {
        dobImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DOB);
            }
        });

        anniversaryImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_ANNIVERSARY);
            }
        });

        dateOfBirth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DOB);
            }
        });

        dateOfAnniversary.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_ANNIVERSARY);
            }
        });

        genderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId){
                // Maps the checked id to a child index and reads that button's label; only the
                // exact label Male sets gender to true, and any other label sets it to false.
                int x = group.indexOfChild(group.findViewById(checkedId));
                String text= ((RadioButton)group.getChildAt(x)).getText().toString();
                gender=text.equals("Male")? true : false;
            }
        });

    }

    /**
     * Each tap creates a new dialog; its onCreate publishes its date field through _childDob so
     * the activity's child date listener can write into it.
     */
    @OnClick(R.id.childImage)
    public void showDialogForAddingStudent() {
        CustomDialog dialog =  new CustomDialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();
    }

    /**
     * Sends _child, which the dialog's onValidationSucceeded has just built. On success the
     * returned user replaces _user and is stored as JSON under PFUser. The list is rebuilt only
     * when the reply has children; an error reply shows the error and keeps the current user.
     */
    public void addChild()
    {
        showProgressBar();
        _userService.addChild(_child).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideProgressBar();
                if(response.isSuccessful())
                {
                    // Set before the body is checked, so the flag is raised even when a successful
                    // reply has no body.
                    AppConstants.IS_MY_PROFILE_REFRESH=true;
                    User u=response.body();
                    if(u!=null)
                    {
                        _user=u;
                        preferenceService.setString("PFUser", u.toJson());
                        _child=null;
                        if(_user.Children.size()!=0)
                            bindChild();
                    }
                }
                else
                    showError(response);
            }
            @Override
            public void onFailure(Call<User> call, Throwable error) {
                onFailureHandle(error);
            }
        });
    }


    /**
     * Copies the user into the form and seeds dobDate, anniversaryDate and gender, so saving
     * without touching a picker sends the loaded values back.
     */
    public void bindProfile()
    {

        if(_user.Gender!=null)
        gender =_user.Gender;
        dobDate=_user.DOB;
        anniversaryDate =_user.Anniversary;
        name.setText(_user.Name);
        email.setText(_user.Email);

        // Dates are shown converted to the device's time zone, while dobDate keeps the value as
        // loaded.
        dateOfBirth.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(_user.DOB)));
        dateOfAnniversary.setText(AppUtil.displayDob(AppUtil.convertToCurrentTimeZone(_user.Anniversary)));
        occupation.setText(_user.Occupation);
        officeAddress.setText(_user.Address);

        // Radio index 0 is taken as male and index 1 otherwise, including for a null Gender. The
        // change listener is attached later in onCreate, so this check does not change gender.
        if(_user.Gender!=null && _user.Gender)
        {
            genderRadioGroup.check(genderRadioGroup.getChildAt(0).getId());
        }
        else
        {
            genderRadioGroup.check(genderRadioGroup.getChildAt(1).getId());
        }

        if(_user.SpouseName!=null)
        spouseName.setText(_user.SpouseName);

        if(_user.SpouseMobile!=null)
        spouseMobile.setText(_user.SpouseMobile);

        // With no children the list gets no adapter.
        if(_user.Children!=null && _user.Children.size() != 0) {
            bindChild();
        }
    }

    /**
     * Rebuilds the list with a fresh layout manager and an adapter over the current
     * _user.Children, then attaches a new swipe helper. It runs after load, after an add and after
     * a delete, including a failed delete, so a swiped row reappears.
     */
    public void bindChild()
    {
        // set a LinearLayoutManager to handle Android
        // RecyclerView behavior
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        childrenAdapter = new ChildrenAdapter(_user.Children);

        // set the layout manager to your recyclerview
        recyclerView.setLayoutManager(layoutManager);
        // set the custom adapter to your recyclerview
        recyclerView.setAdapter(childrenAdapter);


        // Drag moves are refused and a swipe either way deletes. The row is not removed locally;
        // the list is redrawn from the server's reply.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

              // Guards against an empty list, where get would fail.
              if(_user.Children.size()==0)
                  return;


                    // The adapter position indexes _user.Children directly, so the adapter must
                    // show that list in the same order.
                    int position = viewHolder.getAdapterPosition();
                    Children c = _user.Children.get(position);
                    deleteChild(c.Id);

            }
        };

        ItemTouchHelper sc = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                if(_user.Children.size()==0)
                    return;


                int position = viewHolder.getAdapterPosition();
                Children c = _user.Children.get(position);
                deleteChild(c.Id);

            }
        });


        // Detaching the previous helper first stops several helpers from handling the same swipe
        // after repeated rebinds.
        ItemTouchHelper ith = new ItemTouchHelper(simpleCallback);
        if(_swipeHelper!=null)
            _swipeHelper.attachToRecyclerView(null);
        _swipeHelper = ith;
        ith.attachToRecyclerView(recyclerView);

        childrenAdapter.notifyDataSetChanged();
    }

    /**
     * Child date field of the dialog created last. The dialog's onCreate sets it, and
     * childDobListener writes it, since that listener belongs to the activity and has no other
     * reference to the dialog.
     */
    public EditText _childDob;

    /**
     * Add-child form. A successful validation of its name and date fields leads to
     * onValidationSucceeded, which fills the activity's _child and calls addChild.
     */
    public class CustomDialog extends Dialog implements Validator.ValidationListener {

        private Validator validator;
        private Context context;
        private BaseActivity activity;

        @BindView(R.id.btnCancel)
        Button btnCancel;

        @BindView(R.id.btnAdd)
        Button btnAdd;

        @BindView(R.id.childName)
        @NotEmpty(message = "Please enter your name")
        EditText childName;

        @BindView(R.id.childDob)
        @NotEmpty(message = " Please enter date of birth")
        EditText childDob;

        @BindView(R.id.childSchool)
        EditText childSchool;

        @BindView(R.id.calendarImage)
        TextView calendarImage;

        @BindView(R.id.text_add_child)
        TextView text_add_child;

        @BindView(R.id.text_name)
        TextView text_name;

        @BindView(R.id.text_dateOfBirth)
        TextView text_dateOfBirth;

        @BindView(R.id.text_school)
        TextView text_school;


        public CustomDialog(BaseActivity a)
        {
            super(a);
            this.activity = a;

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must be requested before setContentView, or Android raises an error.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_add_child);
            ButterKnife.bind(this);

            _childDob=childDob;

            MainApplication.getInstance().setFontRegular(text_name);
            MainApplication.getInstance().setFontRegular(text_add_child);
            MainApplication.getInstance().setFontRegular(text_dateOfBirth);
            MainApplication.getInstance().setFontRegular(text_school);
            MainApplication.getInstance().setFontRegular(btnCancel);
            MainApplication.getInstance().setFontRegular(btnAdd);

            MainApplication.getInstance().setFontIconMoon(calendarImage);

            calendarImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the activity's child date picker through the outer showDialog, using
                    // the shared starting date.
                    showDialog(CHILD_DOB);
                }
            });

            childDob.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showDialog(CHILD_DOB);
                }
            });

            // validate runs when btnAdd is pressed and reports back to this dialog, not to the
            // activity.
            validator = new Validator(this);
            validator.setValidationListener(this);
        }

        @OnClick(R.id.btnCancel)
        public  void cancel()
        {
            dismiss();
        }

        @OnClick(R.id.btnAdd)
        public void add()
        {
            validator.validate();
        }

        @Override
        public void onValidationSucceeded() {

            // The dialog is dismissed before its fields are read; dismissing does not clear the
            // text views, so their values are still available.
            dismiss();
            _child=new Children();
            _child.Name=childName.getText().toString();
            // Takes the date last chosen in the child picker, not the text of the date field.
            _child.DOB=childDobDate;
            _child.SchoolName=childSchool.getText().toString();

            addChild();
        }

        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            // Text fields get an inline error, and any other failing view gets a toast.
            for (ValidationError error : errors) {

                View view = error.getView();
                String message = error.getCollatedErrorMessage(getContext());

                if (view instanceof EditText) {
                    ((EditText) view).setError(message);
                } else {
                    showToastError(message);
                }
            }
        }
    }

    /**
     * Deletes the child by id. On success the reply user replaces _user, is stored and redrawn,
     * but only when the reply has a body. On an error reply or a failure the unchanged list is
     * redrawn so the swiped row comes back.
     */
    public void deleteChild(String id)
    {
        showProgressBar();
        _userService.deleteChild(id).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideProgressBar();
                if(response.isSuccessful())
                {
                    AppConstants.IS_MY_PROFILE_REFRESH=true;
                    showToastSuccess("Deleted");
                    User u=response.body();
                    if(u!=null)
                    {
                        _user=u;
                        preferenceService.setString("PFUser", u.toJson());
                        bindChild();
                    }
                }
                else
                {
                    showError(response);
                    bindChild();
                }
            }
            @Override
            public void onFailure(Call<User> call, Throwable error) {
                onFailureHandle(error);
                bindChild();
            }
        });
    }


    /**
     * showDialog calls this once per id and then reuses the dialog, so each picker starts at the
     * date read in onCreate.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DATE_DOB)
            return new DatePickerDialog(this, dobDateListener, year, month,day);
        if (id == DATE_ANNIVERSARY)
            return new DatePickerDialog(this, anniversaryDateListener, year, month,day);
        if(id ==CHILD_DOB)
            return new DatePickerDialog(this, childDobListener, year, month,day);

        return super.onCreateDialog(id);
    }


    private DatePickerDialog.OnDateSetListener dobDateListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,int selectedDay) {
                    // DatePicker months run 0 to 11 and DateTime months run 1 to 12, hence the +1;
                    // picking March gives selectedMonth 2 and DateTime month 3, at midnight.
                    dobDate=new DateTime(selectedYear,selectedMonth+1,selectedDay,0,0);
                    dateOfBirth.setText(AppUtil.displayDob(dobDate));

                }
            };

    private DatePickerDialog.OnDateSetListener anniversaryDateListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,int selectedDay) {
                    anniversaryDate=new DateTime(selectedYear,selectedMonth+1,selectedDay,0,0);
                    dateOfAnniversary.setText(AppUtil.displayDob(anniversaryDate));

                }
            };

    private DatePickerDialog.OnDateSetListener childDobListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,int selectedDay) {
                    childDobDate=new DateTime(selectedYear,selectedMonth+1,selectedDay,0,0);
                    // Null only before any add-child dialog has been created.
                    if(_childDob!=null)
                    _childDob.setText(AppUtil.displayDob(childDobDate));
                }
            };

    /**
     * Saving goes through validation; only onValidationSucceeded sends the user.
     */
    @OnClick(R.id.buttonSave)
    public void saveProfile()
    {
        _validator.validate();
    }

    /**
     * Writes every form value into _user before sending, so _user keeps the edits even if the
     * request fails.
     */
    @Override
    public void onValidationSucceeded() {

        MainApplication.getInstance().trackEvent("My Profile","Edit","submit edit my profile");
        showProgressBar();

        _user.Name=name.getText().toString();
        _user.Email=email.getText().toString();
        _user.DOB=dobDate;
        _user.Anniversary=anniversaryDate;
        _user.Occupation=occupation.getText().toString();
        _user.Address=officeAddress.getText().toString();
        _user.SpouseName=spouseName.getText().toString();
        _user.SpouseMobile=spouseMobile.getText().toString();
        _user.Gender=gender;

        _userService.saveUser(_user).enqueue(new Callback<User>(){

            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideProgressBar();
                if(response.isSuccessful())
                {
                    AppConstants.IS_MY_PROFILE_REFRESH=true;
                    showToastSuccess(getResources().getString(R.string.txt_your_profile_save));

                    User u=response.body();
                    if(u!=null) {
                        // The stored user is replaced only when the reply has a body, but the
                        // screen closes on any successful reply.
                        preferenceService.setString("PFUser", u.toJson());
                    }
                    finish();
                }
                else
                {
                    showError(response);
                }
            }
            @Override
            public void onFailure(Call<User> call, Throwable error) {
                onFailureHandle(error);
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Handled as in the dialog: text fields get inline errors, and other views get a toast.
        for (ValidationError error : errors) {

            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                showToastError(message);
            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen; the event is still passed on to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
