/*
 * Decides where the app goes after launch. Each resume bumps a stored open counter, then either
 * waits three seconds and opens the walkthrough or login screen, or, when PFUpdate is set, checks
 * for a newer release. That check runs in a background task that asks the app's server for a
 * required version and scrapes the store page for the listed one, writing both into fields that
 * onPostExecute compares with the hard-coded current version. A lower current version shows an
 * update dialog; otherwise goToNextPage routes by the stored session ids.
 */
package com.example.gaps.helloparent.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.domain.GenericResponse;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.services.UserService;
import com.example.gaps.helloparent.utility.AppUtil;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private UserService _userService = new UserService();
    private PreferenceService _preferenceService = new PreferenceService();
    /**
     * Used only for the no-internet dialog; the click listener reads alertDialog when tapped, so
     * it dismisses the dialog the field holds then, the one created last and shown.
     */
    protected AlertDialog.Builder builder;
    protected AlertDialog alertDialog;
    /**
     * requiredVersion and newVersion are written on the background thread and read in
     * onPostExecute on the main thread; they persist across resumes, so a failed fetch leaves
     * whatever an earlier check stored.
     */
    private String currentVersion, requiredVersion, newVersion;
    /**
     * A field so onPause can drop the pending navigation; the main looper lets its runnable start
     * activities.
     */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        MainApplication.getInstance().trackScreenView("Splash Activity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts every resume, not only cold starts; e.g. a stored 9 becomes 10 here, which clears
        // the timeline notice flag below.
        int count = _preferenceService.getInt("PFOpenCount");
        _preferenceService.setInt("PFOpenCount", ++count);

        if (count >= 10) {
            _preferenceService.setBoolean("ISTimelineNotiShow", false); // no more show timeline noti (success msg)
        }

        if (!_preferenceService.getBoolean("PFUpdate")) {
            final Handler handler = splashHandler;
            // Three seconds after resume the splash is replaced and finished; if the activity
            // pauses first, onPause drops this runnable and the next resume posts a fresh one.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!_preferenceService.getBoolean("PFFWalkThough")) {
                        startActivity(new Intent(getApplicationContext(), WalkThroughActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        finish();
                    }
                }
            }, 3000);
        } else {
            // value turns this into 162 for comparison.
            currentVersion = "1.62";
            if (isOnline()) {
                new checkUpdateTask().execute();
            } else {
                builder = new AlertDialog.Builder(this);
                alertDialog = builder.create();
                builder.setTitle(R.string.noInternet);
                builder.setMessage(R.string.enableInternet);
                // The button only opens system settings; the check runs again on the next onResume
                // after the user returns.
                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(callGPSSettingIntent);
                    }
                });
                alertDialog = builder.create();
                // Not cancelable, so the settings button is the way out.
                alertDialog.setCancelable(false);
                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback on this handler, so the splash navigation
        // cannot fire while in the background.
        splashHandler.removeCallbacksAndMessages(null);
    }

    private class checkUpdateTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The server call runs to completion here, so requiredVersion is set before
                // onPostExecute reads it when the server answers.
                getVersion();
                // Fetches the store listing with an 8-second timeout; the version is read from the
                // elements next to the one whose own text has the label.
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=in.welratro.parent&hl=en")
                        .timeout(8000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                if (doc != null) {
                    Elements divContainingElements = doc.getElementsContainingOwnText("Current Version");
                    // With several labelled elements, later ones overwrite newVersion, so the last
                    // match wins.
                    for (Element divContainingElement : divContainingElements) {
                        if (divContainingElement.siblingElements() != null) {
                            // The store version is the text of the last sibling
                            Elements siblingElements = divContainingElement.siblingElements();
                            for (Element sibilingElement : siblingElements) {
                                newVersion = sibilingElement.text();
                            }
                        }
                    }
                }
            } catch (NullPointerException e) {
                // Failures are only logged; fields keep what was set before, e.g. requiredVersion
                // survives a failed scrape because getVersion ran first.
                Log.d("Error", "NullPointerException");
            } catch (IOException e) {
                Log.d("Error", "IOException");
            } catch (Exception e) {
                Log.d("Error", "Exception");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The required check comes first, so it wins over an optional update. parsedValue maps
            // an unparseable string to 0, which is never newer; e.g. required "1.70" gives 170,
            // above 162, so the required dialog shows.
            if (requiredVersion != null && value(currentVersion) < parsedValue(requiredVersion)) {
                // While finishing, neither a dialog nor navigation happens.
                if (!isFinishing()) {
                    showDialogForUpdate("required");
                }
            } else if (newVersion != null && value(currentVersion) < parsedValue(newVersion)) {
                if (!isFinishing()) {
                    showDialogForUpdate("optional");
                }
            } else {
                goToNextPage();
            }
        }
    }

    /**
     * Runs the request on the calling thread and waits for its answer. The value returned is
     * requiredVersion after that answer.
     */
    private String getVersion() {
        // Executes synchronously, so it must run off the main thread, as it does from
        // doInBackground.
        Call<GenericResponse> call = _userService.getVersion();
        try {
            Response<GenericResponse> response = call.execute();
            // A non-successful response, null body or IOException leaves requiredVersion
            // unchanged.
            if (response.isSuccessful()) {
                GenericResponse baseResponse = response.body();
                if (baseResponse != null) {
                    requiredVersion = baseResponse.Version;
                }
            }
        } catch (IOException e) {
            Log.d("Error", "Error");
        }
        return requiredVersion;
    }

    /**
     * Splits at the last dot: the left part, valued the same way, times 100 plus the right part.
     * For example "2.1.5" gives (2*100+1)*100+5 = 20105. Null gives 0; a non-numeric segment makes
     * Long.valueOf throw NumberFormatException, which is not caught here.
     */
    public long value(String version) {
        long value;
        if (version != null) {
            version = version.trim();
            if (version.contains(".")) {
                int index = version.lastIndexOf(".");
                value = value(version.substring(0, index)) * 100 + value(version.substring(index + 1));
            } else {
                value = Long.valueOf(version);
            }
            return value;
        }
        return 0;
    }

    private long parsedValue(String version) {
        try {
            return value(version);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * No auth key or no user id goes to login, a user without a student id to the no-students
     * screen, and only all three open the dashboard; each branch finishes the splash so back
     * cannot return to it.
     */
    public void goToNextPage() {
        String authKey = AppUtil.getAuthKey();
        if (authKey == null) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        } else {
            String userId = AppUtil.getUserId();
            if (userId != null) {
                String studentId = AppUtil.getStudentId();
                if (studentId != null) {
                    startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(getApplicationContext(), NoStudentsActivity.class));
                    finish();
                }
            } else {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                finish();
            }
        }
    }

    /**
     * Called only from onPostExecute with "required" or "optional"; on "optional" the second
     * button continues to goToNextPage, otherwise it closes the splash.
     */
    public void showDialogForUpdate(final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View view = View.inflate(this, R.layout.dialog_rate, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Touches outside do not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        TextView title = view.findViewById(R.id.title);
        TextView messageText = view.findViewById(R.id.textView);
        Button btnOk = view.findViewById(R.id.btnOk);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        MainApplication.getInstance().setFontRegular(title);
        MainApplication.getInstance().setFontRegular(messageText);
        MainApplication.getInstance().setFontRegular(btnOk);
        MainApplication.getInstance().setFontRegular(btnCancel);

        title.setText(getResources().getString(R.string.txt_update));
        messageText.setText(getResources().getString(R.string.update_text));
        btnOk.setText(getResources().getString(R.string.ok));
        btnCancel.setText(getResources().getString(R.string.txt_remind_later));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The splash is not finished, so returning from the store runs the whole check
                // again in onResume.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=in.welratro.parent&hl=en")));
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("optional")) {
                    dialog.dismiss();
                    goToNextPage();
                } else {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * True only when an active network exists, is available and is connected or connecting; any
     * exception while asking is logged and reported as offline.
     */
    public boolean isOnline() {
        boolean isOnline = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnectedOrConnecting()) {
                isOnline = true;
            }
        } catch (Exception e) {
            Log.d("connectivity", e.toString());
        }
        return isOnline;
    }
}
