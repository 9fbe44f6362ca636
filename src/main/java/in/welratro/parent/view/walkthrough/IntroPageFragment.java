/*
 * One walkthrough page that shows a person's photo and name, with a prompt to update that image.
 * The page's Student arrives as a JSON string in the fragment arguments and is parsed in onCreate.
 * onCreateView then picks the mother's, father's or child's fields according to the Student's view
 * type. Tapping the image area calls into the hosting IntroPagingActivity, which runs the
 * permission and image-picking flow. That activity also reads this fragment's student and
 * imgStudent fields directly.
 */
package in.welratro.parent.view.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.text.MessageFormat;

public class IntroPageFragment extends Fragment {

    private static final String ARG_STUDENT_JSON = "param1";

    @BindView(R.id.img_student)
    public ImageView imgStudent;

    @BindView(R.id.txt_name)
    public TextView txtName;

    @BindView(R.id.txt_description)
    public TextView txtDescription;

    @BindView(R.id.layout_image_click)
    public FrameLayout frameImageClick;

    /**
     * Parsed from the arguments in onCreate and left null if the fragment has no arguments.
     * IntroPagingActivity reads its view type to decide whether to show its top layout.
     */
    public Student student;

    /**
     * studentJson must be a Student serialized as JSON. Its view type decides whose name and image the
     * page shows.
     */
    public static IntroPageFragment newInstance(String studentJson) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STUDENT_JSON, studentJson);
        // The JSON is kept in the arguments Bundle so the page can rebuild its Student when the
        // system recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String studentJson = getArguments().getString(ARG_STUDENT_JSON);
            // Each page parses its own Student, so pages built from the same source object do not
            // share one instance.
            student = GsonBuilderEntity.fromJson(studentJson, Student.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_intro_page, container, false);
        // Binding must come before any use of imgStudent, txtName, txtDescription or
        // frameImageClick below.
        ButterKnife.bind(this, root);

        // With no Student the inflated layout is returned unchanged, and the image area gets no
        // click listener.
        if (student != null) {

            // View type 1 shows the mother, 2 the father, anything else the child
            if (student.getViewType() == 1) {
                if(student.getMotherImage() != null) {
                    // Glide is given the application context, so the load is not tied to this
                    // fragment's lifecycle. The user drawable shows while the image loads, and the
                    // image is sized to 200x200.
                    Glide.with(MainApplication.getAppContext())
                            .load(student.getMotherImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.user)
                                    .override(200, 200)
                            )
                            .into(imgStudent);
                } else {
                    imgStudent.setImageResource(R.drawable.user);
                }
                // MessageFormat with the single pattern {0} yields the name unchanged, and a null
                // name becomes empty text.
                txtName.setText(MessageFormat.format("{0}", (student.getMotherName() != null ? student.getMotherName() : "")));
                txtDescription.setText("Update mother's image");
            } else if (student.getViewType() == 2) {
                if(student.getFatherImage() != null) {
                    Glide.with(MainApplication.getAppContext())
                            .load(student.getFatherImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.user)
                                    .override(200, 200)
                            )
                            .into(imgStudent);
                } else {
                    imgStudent.setImageResource(R.drawable.user);
                }
                txtName.setText(MessageFormat.format("{0}", (student.getFatherName() != null ? student.getFatherName() : "")));
                txtDescription.setText("Update father's image");
            } else {
                // View type 0, and any value other than 1 or 2, shows the child's own image and
                // name.
                if(student.getImage() != null) {
                    Glide.with(MainApplication.getAppContext())
                            .load(student.getImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.user)
                                    .override(200, 200)
                            )
                            .into(imgStudent);
                } else {
                    imgStudent.setImageResource(R.drawable.user);
                }
                txtName.setText(MessageFormat.format("{0}", (student.getName() != null ? student.getName() : "")));
                txtDescription.setText("Update your child's image");
            }

            frameImageClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instanceof check makes the tap do nothing when the fragment is detached
                    // or hosted by another activity. permissionCheck then asks for camera and
                    // storage access before offering the image picker.
                    if(getActivity() != null && getActivity() instanceof IntroPagingActivity)
                        ((IntroPagingActivity)getActivity()).permissionCheck();
                }
            });
        }
        return root;
    }
}
