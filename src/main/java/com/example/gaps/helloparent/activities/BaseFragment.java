/*
 * Turns a failed Retrofit call into a toast: showError reads the HTTP status of a response that
 * did come back, and onFailureHandle reads the throwable of a call that got no response. Both pick
 * a string resource and pass it to one of the private toast helpers.
 */
package com.example.gaps.helloparent.activities;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.welratro.parent.R;
import in.welratro.parent.view.customview.MDToast;

import java.io.IOException;

import retrofit2.Response;

/**
 * Base of the older fragments (GalleryFragment): the error toasts of a failed call, as the older
 * BaseActivity shows them.
 */
public class BaseFragment extends Fragment {

    /**
     * A null response gets the try-again text. 401 and 403 share the not-authorised text, and 404
     * gets info-not-found. Every other code, for example 500, falls back to try-again.
     */
    protected void showError(Response<?> response) {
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

    /**
     * An IOException, which is how a call with no connection fails, gets the check-internet
     * warning. Anything thrown while recording to Crashlytics or toasting is caught and only
     * logged.
     */
    protected void onFailureHandle(Throwable t) {
        try {
            FirebaseCrashlytics.getInstance().recordException(t);
            if (t instanceof IOException) {
                showToastWarning(getString(R.string.checkInternet));
            } else {
                showToastWarning(getString(R.string.tryAgain));
            }
        } catch (Exception e) {
            Log.d("Error", "Exception");
        }
    }

    /**
     * The two helpers differ only in the type number passed to MDToast: 3 here and 2 for warnings.
     */
    private void showToastError(String message) {
        MDToast.makeText(requireContext().getApplicationContext(), message, MDToast.LENGTH_SHORT, 3).show();
    }

    private void showToastWarning(String message) {
        MDToast.makeText(requireContext().getApplicationContext(), message, MDToast.LENGTH_SHORT, 2).show();
    }
}
