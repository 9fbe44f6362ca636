/*
 * Feeds a navigation drawer's expandable list: group 0 is a profile header built from the stored
 * student list, and every other group is a titled row whose children are looked up in a map by
 * that title. getGroupView picks one of the two layouts through getGroupType. For the header it
 * calls bindStudents, which reads the students and the selected student id through AppUtil and
 * writes the selection back through PreferenceService. Header clicks cast the context to
 * BaseNavigationActivity, so the adapter must be built with that activity as its context.
 */
package in.welratro.parent.view.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.Student;
import in.welratro.parent.model.UserSummary;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.utils.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {


    /**
     * Group 0 uses the header layout and every later group uses the plain row layout; see
     * getGroupType.
     */
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;
    /**
     * These view fields are reassigned on every bindStudents call, so they point at the most
     * recently bound header; getGroupView relies on multipleStudentsIcon being set there before it
     * adds its click listener.
     */
    public TextView headerName, headerSchool, multipleStudentsIcon;

    public ImageView profileImage;
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    private LayoutInflater inflater;
    private PreferenceService _preferenceService;


    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        // Children are found by header title, so two headers with the same title share one child
        // list, and a title with no entry has zero children.
        this._listDataChild = listChildData;
        this._preferenceService = PreferenceService.getInstance();
        // The inflater is taken once from the context and reused by both getGroupView and
        // getChildView.
        this.inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Show the selected student in the header and up to two other students as switch shortcuts
     */

    private void bindStudents(View convertView) {

        // Every header view is looked up again, since convertView may be a freshly inflated header
        // or a recycled one.
        headerName = convertView.findViewById(R.id.headerName);
        headerSchool = convertView.findViewById(R.id.headerSchool);
        profileImage = convertView.findViewById(R.id.profileImage);
        multipleStudentsIcon = convertView.findViewById(R.id.multipleStudentsIcon);
        Group group1 = convertView.findViewById(R.id.group1);
        Group group2 = convertView.findViewById(R.id.group2);
        ImageView imgView1 = convertView.findViewById(R.id.img_student1);
        ImageView imgView2 = convertView.findViewById(R.id.img_student2);
        TextView txtview1 = convertView.findViewById(R.id.txt_student1);
        TextView txtview2 = convertView.findViewById(R.id.txt_student2);

        // A null list is treated as empty, which leads to the user-summary branch below.
        ArrayList<Student> studentList = AppUtil.getStudentList();

        if (studentList == null)
            studentList = new ArrayList<>();

        int count = studentList.size();

        if (count > 0) {
            // The switch-student icon shows only with two or more students; with a single student
            // it is hidden.
            multipleStudentsIcon.setVisibility(studentList == null || studentList.size() <= 1 ? View.GONE : View.VISIBLE);

            // Stays an empty Student if no id in the list matches the selected id, which leaves
            // the header name and school blank.
            Student defaultStudent = new Student();

            // With no selected id stored yet, the first student becomes the selection and is saved
            // under PFStudentId before the loop below compares against it.
            if (AppUtil.getStudentId() == null) {
                _preferenceService.setString("PFStudentId", studentList.get(0).getId());
            }

            ArrayList<Student> otherStudents = new ArrayList<>();

            // Splits the list into the selected student and the rest; for students A, B, C with B
            // selected, the header shows B and the shortcuts show A then C. Only the first two
            // others get shortcuts, so a fourth student gets none.
            for (Student student : studentList) {
                if (AppUtil.getStudentId().equals(student.getId()))
                    defaultStudent = student;
                else
                    otherStudents.add(student);
            }


            String name = defaultStudent.getName() != null ? defaultStudent.getName() : "";
            headerName.setText(MessageFormat.format("{0}", name));


            String schoolName = defaultStudent.getSchoolName() != null ? defaultStudent.getSchoolName() : "";
            headerSchool.setText(MessageFormat.format("{0}", schoolName));
            // isGender true picks the boy drawable and false the girl drawable, used only when the
            // student has no image.
            int defaultImage = defaultStudent.isGender() ? R.drawable.boy : R.drawable.girl;

            // Loads the image URL when present, else the gender drawable, resized to 200 by 200
            // and cropped to a circle.
            Glide.with(MainApplication.getAppContext())
                    .load(defaultStudent.getImage() != null ? defaultStudent.getImage() : defaultImage)
                    .placeholder(R.drawable.user)
                    .override(200, 200)
                    .circleCrop()
                    .into(profileImage);

            if (otherStudents.size() > 0) {
                group1.setVisibility(View.VISIBLE);
                Student firstStudent = otherStudents.get(0);
                String txtName = firstStudent.getName() != null ? firstStudent.getName() : "";
                txtview1.setText(MessageFormat.format("{0}", txtName));
                // Selecting the TextView lets a marquee ellipsize scroll a long name, if the
                // layout sets one.
                txtview1.setSelected(true);

                int _defaultImage = firstStudent.isGender() ? R.drawable.boy : R.drawable.girl;

                Glide.with(MainApplication.getAppContext()).
                        load(firstStudent.getImage() != null ? firstStudent.getImage() : _defaultImage)
                        .placeholder(
                                R.drawable.user)
                        .override(200, 200)
                        .circleCrop(

                        ).into(imgView1);

                // Tapping the shortcut writes this student's id as the selection before calling
                // switchStudent on the host activity, which the cast requires to be a
                // BaseNavigationActivity.
                imgView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _preferenceService.setString("PFStudentId", firstStudent.getId());
                        ((BaseNavigationActivity) _context).switchStudent();
                    }
                });
                // The second shortcut appears only when at least two other students exist;
                // otherwise its group is hidden.
                if (otherStudents.size() > 1) {
                    group2.setVisibility(View.VISIBLE);
                    Student secondStudent = otherStudents.get(1);
                    String _txtName = secondStudent.getName() != null ? secondStudent.getName() : "";
                    txtview2.setText(MessageFormat.format("{0}", _txtName));
                    txtview2.setSelected(true);

                    int _eDefaultImage = secondStudent.isGender() ? R.drawable.boy : R.drawable.girl;

                    Glide.with(MainApplication.getAppContext()).
                            load(secondStudent.getImage() != null ? secondStudent.getImage() : _eDefaultImage)
                            .placeholder(
                                    R.drawable.user)
                            .override(200, 200)
                            .circleCrop(

                            ).into(imgView2);

                    imgView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _preferenceService.setString("PFStudentId", secondStudent.getId());
                            ((BaseNavigationActivity) _context).switchStudent();
                        }
                    });

                } else
                    group2.setVisibility(View.GONE);
            } else {
                // No other students besides the selected one, so both shortcut groups are hidden.
                group1.setVisibility(View.GONE);
                group2.setVisibility(View.GONE);
            }
        } else {
            // No students at all: the header shows the account from AppUtil.getUserSummary
            // instead, with its email in the school line.
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            UserSummary userSummary = AppUtil.getUserSummary();

            // Without a summary the header keeps whatever text and image the view already had.
            if (userSummary == null)
                return;

            // Falls back to the generic user drawable both when no image URL exists and when
            // loading fails, at 300 by 300.
            Glide.with(MainApplication.getAppContext()).
                    load(userSummary.getImage() != null ? userSummary.getImage() : R.drawable.user)
                    .placeholder(
                            R.drawable.user
                    )
                    .error(
                            R.drawable.user
                    )
                    .override(
                            300,
                            300
                    )
                    .circleCrop(

                    ).into(profileImage);

            headerName.setText(MessageFormat.format("{0}", userSummary.getName() != null ? userSummary.getName() : ""));
            headerSchool.setText(MessageFormat.format("{0}", userSummary.getEmailId() != null ? userSummary.getEmailId() : ""));

            multipleStudentsIcon.setVisibility(View.GONE);
        }


    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns null when the map is null or has no list for this group's title; an out-of-range
        // child index still throws from List.get.
        if (_listDataChild != null && _listDataChild.get(_listDataHeader.get(groupPosition)) != null)
            return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                    .get(childPosititon);
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, matching hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Binds only when both collections are non-empty and this group has a child list;
        // otherwise no view is returned.
        if (_listDataChild != null && _listDataChild.size() != 0 && _listDataHeader != null
                && _listDataHeader.size() != 0 && _listDataChild.get(_listDataHeader.get(groupPosition)) != null) {

            final ViewHolderChild holder;

            // A new row is inflated once and its views are cached in a ViewHolderChild set as the
            // tag; recycled rows reuse that holder.
            if (convertView == null) {
                holder = new ViewHolderChild();

                convertView = inflater.inflate(R.layout.list_child, null);

                holder.lblListHeader = convertView
                        .findViewById(R.id.lblListHeader);

                holder.imageView = convertView.findViewById(R.id.icon);
                holder.unreadCount = convertView.findViewById(R.id.unreadMessagesCount);

                convertView.setTag(holder);
            } else {
                // Get viewholder we already created
                holder = (ViewHolderChild) convertView.getTag();
            }


            String childText = getChild(groupPosition, childPosition).toString();

            if (holder.lblListHeader != null) {
                holder.lblListHeader.setText(MessageFormat.format("{0}", childText));
            }

            if (_context != null && holder.imageView != null) {
                // AppUtil.getIconText maps the child title to a string resource id, and that
                // string's text is shown as the icon.
                holder.imageView.setText(_context.getResources().getString(AppUtil.getIconText(_context, childText)));
            }

            // The unread count is hidden on every bind, so recycled rows never keep an earlier
            // count.
            holder.unreadCount.setVisibility(View.GONE);
            return convertView;
        }
        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no map entry counts as zero children, which also hides the row's arrow in
        // getGroupView.
        if (_listDataChild.get(_listDataHeader.get(groupPosition)) == null)
            return 0;
        return _listDataChild.get(_listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Position 0 is the header; position 3, for example, returns TYPE_ITEM.
        return groupPosition == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getGroupTypeCount() {
        // Two view types, so the list only hands back a convertView that was inflated for the same
        // type.
        return 2;
    }

    @Override
    public View getGroupView(

            int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int groupType = getGroupType(groupPosition);


        if (groupType == TYPE_HEADER) {
            if (convertView == null) {
                // Inflated against the parent without attaching, so the parent's layout params
                // apply.
                convertView = inflater.inflate(R.layout.header, parent, false);
            }
            // Rebinds on every call so the header reflects the current selection after a switch.
            bindStudents(convertView);
            // Set after bindStudents because that call assigns multipleStudentsIcon for this
            // header view.
            multipleStudentsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseNavigationActivity) _context).showDialogForStudents();
                }
            });
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_group, null);
            }

            String headerTitle = (String) getGroup(groupPosition);

            TextView lblListHeader = convertView.findViewById(R.id.lblListItem);

            TextView txtArrow = convertView.findViewById(R.id.arrow);

            lblListHeader.setText(headerTitle);

            // The arrow is hidden for groups with no children, so leaf rows show no arrow.
            txtArrow.setVisibility(
                    getChildrenCount(groupPosition) == 0 ? View.GONE : View.VISIBLE

            );
            // Reads the expanded state from the host activity's expandableListView, showing a down
            // arrow when open and a right arrow when closed.
            if (_context != null && ((BaseNavigationActivity) _context).expandableListView
                    .isGroupExpanded(groupPosition)) {
                //when listview expanded
                txtArrow.setText(R.string.icon_arrow_down_filled);
            } else {
                //when listview collapsed
                txtArrow.setText(R.string.icon_arrow_right_filled);
            }
        }

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * Caches the three child-row views so getChildView does not search the layout on each rebind.
     */
    public static class ViewHolderChild {
        private TextView lblListHeader;
        private TextView imageView;
        private TextView unreadCount;

        private ViewHolderChild() {
        }
    }
}
