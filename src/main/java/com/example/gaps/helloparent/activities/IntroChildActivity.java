/*
 * Intro screen that lists the user's children before the paged intro. It reads a JSON list of
 * students from the launching intent, parses it with Gson using the DateTime and LocalDateTime
 * adapters, and shows it in a vertical list. The proceed button serialises the same list with the
 * same adapters and passes it to IntroPagingActivity. Missing extras, an empty or null list, or
 * any parse error send the user straight to DashboardActivity instead.
 */
package com.example.gaps.helloparent.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.adapters.IntroChildAdapter;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.utility.DateTimeAdapter;
import com.example.gaps.helloparent.utility.LocalDateTimeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class IntroChildActivity extends BaseActivity {

    private static String TAG = IntroChildActivity.class.getCanonicalName();

    @BindView(R.id.txt_proceed)
    TextView txtProceed;

    @BindView(R.id.recycler_child)
    RecyclerView recyclerView;

    /**
     * Parsed student list, shared between onCreate and the proceed click. It stays null when there
     * were no extras or parsing threw.
     */
    ArrayList<Student> students;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_intro_child);

        // Slides this screen in from the right as it replaces the previous one.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            try {
                GsonBuilder builder = new GsonBuilder();
                // The Joda date types need these adapters both here and when serialising in the
                // click handler, so the JSON format matches on both sides.
                builder.registerTypeAdapter(DateTime.class, new DateTimeAdapter());
                builder.registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter());

                Gson gson = builder.create();

                Type studentsType = new TypeToken<ArrayList<Student>>() {
                }.getType();
                // A missing "students" extra makes getString return null, and Gson then returns a
                // null list, which takes the dashboard branch below.
                students = gson.fromJson(bundle.getString("students"), studentsType);

                if (students != null && students.size() > 0) {

                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this
                            , LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);

                    IntroChildAdapter introChildAdapter = new IntroChildAdapter(IntroChildActivity.this, students);
                    recyclerView.setAdapter(introChildAdapter);

                } else {

                    forwardToDashboard();

                }


            } catch (Exception ex) {

                Log.d(TAG, "Exception");
                forwardToDashboard();
            }


        } else {

            forwardToDashboard();
        }

        // The listener is still set after forwardToDashboard has run, because finish does not stop
        // the rest of onCreate from executing.
        txtProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked again because students may be null or empty if a dashboard branch was
                // taken; in that case the click just forwards again.
                if (students != null && students.size() > 0) {

                    Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeAdapter()).
                            registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter()).create();
                    Intent intent = new Intent(getApplicationContext(), IntroPagingActivity.class);
                    intent.putExtra("students", gson.toJson(students));
                    startActivity(intent);
                    // This screen is finished so that going back from the next one does not return
                    // here.
                    finish();
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

                } else {

                    forwardToDashboard();
                }


            }
        });


    }

    /**
     * Starts the dashboard and closes this screen. It is used in every case where there is no
     * child list to show.
     */
    private void forwardToDashboard() {

        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
        finish();
    }

    /**
     * Back presses are ignored, so the user can leave only through the proceed button or one of
     * the dashboard forwards.
     */
    @Override
    public void onBackPressed() {

    }
}
