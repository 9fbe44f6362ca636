/*
 * Base for the app's screens: it sets each activity's base context through LocaleHelper, wires an
 * optional toolbar, and gives subclasses shared feedback helpers. The progressDialog field is
 * shared by showProgressBar and hideProgressBar, and onPause and onDestroy both dismiss it, so a
 * spinner is taken down when the screen pauses. Network failures and HTTP codes become localized
 * toast messages through showToastError. initToolBar must run after the subclass has set its
 * content view, since it looks views up by id. showSnackBarMsg does nothing until initToolBar has
 * found the coordinator layout.
 */
package in.welratro.parent.view.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.welratro.parent.R;
import in.welratro.parent.local.LocaleHelper;
import in.welratro.parent.view.customview.MDToast;
import in.welratro.parent.view.dialog.AppProgressDialog;

import java.io.IOException;

import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    public CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;
    public Toolbar toolbar;
    public AppProgressDialog progressDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping newBase before calling super means this activity resolves its strings and
        // resources through the context that LocaleHelper.onAttach returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    public void hideProgressBar() {
        try {
            // The field is cleared only when a dialog was showing. A dialog that was already
            // dismissed stays referenced until the next showProgressBar replaces it. Exceptions
            // from dismiss are logged and swallowed.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;

            }
        } catch (Exception e) {
            Log.e(TAG, "Exception" + e);
        }

    }

    public void initToolBar() {
        // Either view may be missing from the subclass layout. A null coordinatorLayout silently
        // disables showSnackBarMsg, and a null toolbar skips the action bar setup.
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.overview_coordinator_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar was just called
            // with a toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }

    /**
     * The older screens' collapsing title, bound (when the layout has one) by their bindings' base,
     * and its text appearance.
     */
    public CollapsingToolbarLayout collapsingToolbarLayout;

    public void toolbarTextAppearance() {
        // Needs collapsingToolbarLayout assigned first; calling this while the field is null
        // throws.
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsedappbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.expandedappbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressBar();
    }

    public void onFailureHandle(Throwable t) {
        try {
            // The throwable is reported to Crashlytics before a message is chosen, so every
            // failure is recorded whichever toast follows. An IOException gets the check-internet
            // text; any other throwable gets the retry text.
            FirebaseCrashlytics.getInstance().recordException(t);
            if (t instanceof IOException) {
                showToastError(getString(R.string.checkInternet));
            } else {
                showToastError(getString(R.string.tryAgain));
            }

        } catch (Exception e) {
            Log.d(TAG, "Exception");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgressBar();
    }

    public abstract int getLayoutId();

    public void showError(int responseCode) {
        switch (responseCode) {
            // Codes 400 and 401 both map to the not-authorised text here. The Response overload
            // uses that text for 401 and 403 instead, so a 403 passed here falls to the default
            // retry text.
            case 400:
                showToastError(getString(R.string.notAuthorised));
                break;
            case 401:
                showToastError(getString(R.string.notAuthorised));
                break;
            case 404:
                showToastError(getString(R.string.infoNotFound));
                break;
            default:
                showToastError(getString(R.string.tryAgain));
                break;
        }
    }

    /**
     * The older screens' form: a call with no reply gets the retry text; 401 and 403 the
     * not-authorised text, 404 the not-found text, any other code the retry text.
     */
    public void showError(Response<?> response) {
        if (response == null) {
            showToastError(getString(R.string.tryAgain));
            return;
        }
        switch (response.code()) {
            case 401:
            case 403:
                showToastError(getString(R.string.notAuthorised));
                break;
            case 404:
                showToastError(getString(R.string.infoNotFound));
                break;
            default:
                showToastError(getString(R.string.tryAgain));
                break;
        }
    }

    public void showProgressBar() {
        try {
            // A dialog already on screen is dismissed first, so repeated calls leave one visible
            // dialog rather than stacking them.
            if (progressDialog != null && progressDialog.isShowing()) {
                hideProgressBar();

            }
            progressDialog = new AppProgressDialog(this, "Please wait...");
            progressDialog.show();

        } catch (Exception e) {
            Log.e(TAG, "Exception" + e);
        }
    }



    public void showSnackBarMsg(String mMsg) {
        if (coordinatorLayout != null) {
            // The Snackbar is built once, against the coordinator layout present at that first
            // call. Later calls only swap its text and show it again.
            if (snackbar == null) {
                snackbar = Snackbar.make(coordinatorLayout, mMsg, Snackbar.LENGTH_SHORT);

            } else {
                snackbar.setText(mMsg);
            }
            snackbar.show();
        }
    }

    public void showToastError(String message) {
        // Using the application context keeps the toast from holding a reference to this activity.
        // The three toast helpers differ only in the last argument passed to MDToast.makeText.
        MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 3).show();
    }

    public void showToastSuccess(String message) {
        MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 1).show();
    }

    public void showToastWarning(String message) {
        MDToast.makeText(getApplicationContext(), message, MDToast.LENGTH_SHORT, 2).show();
    }


}
