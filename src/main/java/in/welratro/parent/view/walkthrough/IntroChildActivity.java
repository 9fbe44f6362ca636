/*
 * Shows the students passed in as a JSON extra and moves the user on from there. onCreate parses
 * the students extra with Gson, using adapters for Joda DateTime and LocalDateTime, and fills a
 * vertical RecyclerView through IntroChildAdapter. A missing extra, a null or empty list, or any
 * exception while parsing sends the user straight to DashboardActivity instead. The proceed button
 * serialises the same list into IntroPagingActivity's students extra, or falls back to the
 * dashboard when the list is empty.
 */
package in.welratro.parent.view.walkthrough;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import in.welratro.parent.R;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.DateTimeAdapter;
import in.welratro.parent.utils.LocalDateTimeAdapter;
import in.welratro.parent.view.base.BaseActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class IntroChildActivity extends BaseActivity {

    private static String TAG = IntroChildActivity.class.getName();
    /**
     * Null until onCreate parses the extra. It stays null or empty on every fallback path, which
     * is why the proceed handler checks it again.
     */
    public ArrayList<Student> students;
    @BindView(R.id.txt_proceed)
    public TextView txtProceed;
    @BindView(R.id.recycler_child)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro_child;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getLayoutId());
        // Binds txtProceed and recyclerView through IntroChildActivity_ViewBinding. This must run
        // after setContentView so that the ids exist in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeAdapter());
                gsonBuilder.registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter());
                Gson gson = gsonBuilder.create();

                // Gson returns null for a null or empty string, and the size check below then
                // routes that case to the dashboard.
                students = gson.fromJson(extras.getString("students"), new TypeToken<ArrayList<Student>>() {
                }.getType());
                if (students != null && students.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(new IntroChildAdapter(this, students));
                } else {
                    forwardToDashboard();
                }
            } catch (Exception e) {
                Log.d(TAG, "Exception");
                forwardToDashboard();
            }
        } else {
            forwardToDashboard();
        }

        // finish does not end onCreate, so execution reaches this point on every path, including
        // after forwardToDashboard.
        txtProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (students != null && students.size() > 0) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeAdapter());
                    gsonBuilder.registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter());
                    Gson gson = gsonBuilder.create();

                    Intent intent = new Intent(getApplicationContext(), IntroPagingActivity.class);
                    // Students are passed on as JSON, with the same Gson setup, so the date fields
                    // go through the same adapters in both directions.
                    intent.putExtra("students", gson.toJson(students));
                    startActivity(intent);
                    finish();
                    // Called after startActivity and finish to replace the default transition with
                    // the slide animations.
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                } else {
                    forwardToDashboard();
                }
            }
        });
    }

    /**
     * Starts the dashboard and finishes this activity, so Back does not return here.
     */
    private void forwardToDashboard() {
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(intent);
        finish();
    }
}
