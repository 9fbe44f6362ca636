/*
 * Shows one intro page for a person's photo. It covers the mother, father or child, chosen by the
 * student's ViewType. newInstance stores the student JSON in the fragment arguments, and onCreate
 * parses it back. onCreateView binds the views, loads the matching image, name and prompt, and
 * wires a click. The click asks the hosting IntroPagingActivity to open its image picker.
 */
package com.example.gaps.helloparent.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.IntroPagingActivity;
import com.example.gaps.helloparent.domain.BaseEntity;
import com.example.gaps.helloparent.domain.Student;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;

public class IntroPageFragment extends Fragment {
    /**
     * Argument key shared by newInstance and onCreate to pass the student JSON.
     */
    private static final String ARG_PARAM1 = "param1";


    @BindView(R.id.img_student)
    public CircleImageView imgStudent;

    @BindView(R.id.txt_description)
    public TextView txtDescription;

    @BindView(R.id.layout_image_click)
    FrameLayout frameImageClick;

    @BindView(R.id.txt_name)
    TextView txtName;

    /**
     * Stays null when the fragment has no arguments; onCreateView then skips all filling.
     */
    public Student student;

    public IntroPageFragment() {
        // Required empty public constructor
    }


    /**
     * Putting the JSON in arguments lets the framework restore it when it recreates the fragment,
     * which plain fields would not survive.
     */
    public static IntroPageFragment newInstance(String jsonString) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, jsonString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String studentJson = getArguments().getString(ARG_PARAM1);
            // The student is rebuilt from JSON on every onCreate, so changes made to an earlier
            // instance are not carried over.
            student = BaseEntity.fromJson(studentJson, Student.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        // Binding must come before any access to the bound views below, or they are still null.
        ButterKnife.bind(this,view);

        // With no student, the layout defaults remain and the image area gets no click listener.
        if(student != null){
            if(student.ViewType == 1) //Mother
            {
                if (student.MotherImage != null) {
                    // Glide loads at 200x200 and shows the default user drawable while loading.
                    // The application context ties the request to the app, not to this fragment.
                    Glide.with(MainApplication.getAppContext()).load(student.MotherImage)
                            .apply(new RequestOptions().placeholder(R.drawable.user).override(200, 200)).into(imgStudent);
                } else {
                    // A null image URL shows the default drawable directly, without a Glide
                    // request.
                    imgStudent.setImageResource(R.drawable.user);
                }

                // A null name is replaced by "", so the text never shows "null".
                txtName.setText(MessageFormat.format("{0}", student.MotherName != null ? student.MotherName : ""));
                txtDescription.setText("Update mother's image");

            }else if(student.ViewType == 2){ //Father

                if (student.FatherImage != null) {
                    Glide.with(MainApplication.getAppContext()).load(student.FatherImage)
                            .apply(new RequestOptions().placeholder(R.drawable.user).override(200, 200)).into(imgStudent);
                } else {
                    imgStudent.setImageResource(R.drawable.user);
                }

                txtName.setText(MessageFormat.format("{0}", student.FatherName != null ? student.FatherName : ""));
                txtDescription.setText("Update father's image");
            }
            else{  //Student
                if (student.Image != null) {
                    Glide.with(MainApplication.getAppContext()).load(student.Image)
                            .apply(new RequestOptions().placeholder(R.drawable.user).override(200, 200)).into(imgStudent);
                } else {
                    imgStudent.setImageResource(R.drawable.user);
                }

                txtName.setText(MessageFormat.format("{0}", student.Name != null ? student.Name : ""));
                txtDescription.setText("Update your child's image");
            }

            frameImageClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing when the fragment is detached or hosted by another
                    // activity type, which avoids a ClassCastException.
                    if(getActivity() != null && getActivity() instanceof  IntroPagingActivity){
                        ((IntroPagingActivity) getActivity()).showDialogPickImage();
                    }
                }
            });
        }
        return view;
    }
}
