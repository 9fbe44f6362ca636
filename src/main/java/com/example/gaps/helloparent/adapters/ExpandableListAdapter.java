/*
 * Drives a navigation menu in an ExpandableListView. Group 0 is a profile header, and every other
 * group is a titled row whose children are menu labels looked up by that title in a map.
 * getGroupType makes position 0 use the header layout, which bindStudents fills from
 * AppUtil.getUser: either the user alone, or the selected student plus up to two other students.
 * Child rows go through a recycled holder and show a text icon from AppUtil.getIconText. The
 * message and consent rows also show unread counts read from PreferenceService. Choosing another
 * student writes its id under "PFStudentId" and then calls the activity's switchStudent.
 */
package com.example.gaps.helloparent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.example.gaps.helloparent.GlideApp;
import com.example.gaps.helloparent.MainApplication;
import com.example.gaps.helloparent.R;
import com.example.gaps.helloparent.activities.BaseNavigationActivity;
import com.example.gaps.helloparent.domain.Student;
import com.example.gaps.helloparent.domain.User;
import com.example.gaps.helloparent.services.PreferenceService;
import com.example.gaps.helloparent.utility.AppUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Cached views of one child row, stored as the row's tag so a recycled row skips the
     * findViewById lookups; imageView is a TextView because the icon is set as text from a string
     * resource.
     */
    private static class ViewHolderChild {
        private TextView lblListHeader;
        private TextView imageView;
        private TextView unreadCount;
    }

    /**
     * Reassigned on every header bind by bindStudents, so these point at the most recently bound
     * header view; getGroupView uses multipleStudentsIcon right after that call.
     */
    public TextView headerName;
    public TextView headerSchool;
    public ImageView profileImage;
    public TextView multipleStudentsIcon;
    private Context _context;
    /**
     * Group titles in display order; index 0 is drawn as the header regardless of its text.
     */
    private List<String> _listDataHeader;
    /**
     * Maps a group title to its child labels; a title with no entry counts as a group with zero
     * children.
     */
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Matches what getGroupType returns for position 0; every other position is type 1.
     */
    private int TYPE_HEADER = 0;
    private PreferenceService _preferenceService;
    LayoutInflater inflater;
    /**
     * Refreshed from AppUtil.getUser at each header bind.
     */
    User user;
    private BaseNavigationActivity baseNavigationActivity;

    public ExpandableListAdapter(Context context, BaseNavigationActivity baseNavigationActivity, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this.baseNavigationActivity = baseNavigationActivity;
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        _preferenceService = new PreferenceService();
        // Fetched once from the context and reused to inflate every group and child row.
        inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Looks up the child list by the group's title and returns null when the map or that
        // group's list is absent; getChildView calls toString on the result only after its own
        // checks for the same cases.
        if (_listDataChild != null && _listDataChild.get(_listDataHeader.get(groupPosition)) != null)
            return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, in line with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Returns no view when there is no data or the group has no child list, before the holder
        // is touched.
        if (_listDataChild == null || _listDataChild.size() == 0 || _listDataHeader == null || _listDataHeader.size() == 0 ||
                _listDataChild.get(_listDataHeader.get(groupPosition)) == null)
            return null;

        ViewHolderChild holder;
        // Fonts are applied only when a row is first inflated, because a recycled row already
        // carries them.
        if (convertView == null) {
            holder = new ViewHolderChild();
            convertView = inflater.inflate(R.layout.list_child, null);
            holder.lblListHeader = convertView.findViewById(R.id.lblListHeader);
            holder.imageView = convertView.findViewById(R.id.icon);
            holder.unreadCount = convertView.findViewById(R.id.unreadMessagesCount);

            MainApplication.getInstance().setFontRegular(holder.lblListHeader);
            MainApplication.getInstance().setFontIconMoon(holder.imageView);
            MainApplication.getInstance().setFontRegular(holder.unreadCount);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        // Non-null here because the guard above confirmed the group's list exists, provided
        // childPosition is within it.
        final String childText = getChild(groupPosition, childPosition).toString();

        // A "{0}" pattern with one String argument yields that string unchanged.
        if (holder.lblListHeader != null) holder.lblListHeader.setText(MessageFormat.format("{0}", childText));
        if (_context != null && holder.imageView != null) {
            // AppUtil.getIconText maps the label to a string resource id whose text is the icon
            // shown.
            holder.imageView.setText(_context.getResources().getString(AppUtil.getIconText(_context, childText)));
        }

        // Only the message and consent/RSVP entries get a badge, and the match compares against
        // the localized resource strings, so a label must equal that text exactly.
        if (childText.equals(_context.getResources().getString(R.string.txt_nav_message)) ||
                childText.equals(_context.getResources().getString(R.string.txt_nav_consent_rsvp))) {
            if (childText.equals(_context.getResources().getString(R.string.txt_nav_message))) {
                // Counts are read from preferences on each bind, so a rebind shows the latest
                // value: a stored 3 shows badge "3", while 0 or below hides it.
                if (_preferenceService.getInt("PFUnreadMessagesCount") > 0) {
                    holder.unreadCount.setVisibility(View.VISIBLE);
                    holder.unreadCount.setText(MessageFormat.format("{0}", _preferenceService.getInt("PFUnreadMessagesCount")));
                } else {
                    holder.unreadCount.setVisibility(View.GONE);
                }
            } else {
                if (_preferenceService.getInt("PFUnreadConsentCount") > 0) {
                    holder.unreadCount.setVisibility(View.VISIBLE);
                    holder.unreadCount.setText(MessageFormat.format("{0}", _preferenceService.getInt("PFUnreadConsentCount")));
                } else {
                    holder.unreadCount.setVisibility(View.GONE);
                }
            }
        } else {
            // Rows are recycled, so this branch hides any badge left over from a message or
            // consent row.
            if (holder.unreadCount != null)
                holder.unreadCount.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Titles missing from the map count as having no children, which also hides their arrow in
        // getGroupView.
        if (this._listDataChild.get(this._listDataHeader.get(groupPosition)) == null)
            return 0;
        else
            return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // getGroupTypeCount returns 2, so the list only hands back a convertView of the same type:
        // header layouts for position 0, group layouts for the rest.
        if (getGroupType(groupPosition) == TYPE_HEADER) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.header, parent, false);
            }
            bindStudents(convertView);
            // Set again on each bind because bindStudents has just replaced multipleStudentsIcon;
            // a tap opens the activity's student chooser.
            multipleStudentsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseNavigationActivity.showDialogForStudents();
                }
            });
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_group, null);
            }
            String headerTitle = (String) getGroup(groupPosition);
            TextView lblListHeader = convertView.findViewById(R.id.lblListItem);
            lblListHeader.setText(headerTitle);

            MainApplication.getInstance().setFontRegular(lblListHeader);

            TextView arrow = convertView.findViewById(R.id.arrow);

            // Runs on every bind of a non-header group and sets the activity's list directly. When
            // AppUtil.isOutsideSchool is true, group 2 is opened and group 1 closed; otherwise it
            // is the reverse. The open state of these two groups follows that flag, not earlier
            // taps.
            if(AppUtil.isOutsideSchool()) {
                baseNavigationActivity.expListView.expandGroup(2);
                baseNavigationActivity.expListView.collapseGroup(1);
            } else {
                baseNavigationActivity.expListView.expandGroup(1);
                baseNavigationActivity.expListView.collapseGroup(2);
            }

            // Read after the expand and collapse above, so the arrow reflects the state just
            // forced.
            if (baseNavigationActivity.expListView.isGroupExpanded(groupPosition)) {
                arrow.setText(R.string.icon_arrow_down_filled);
            } else {
                arrow.setText(R.string.icon_arrow_right_filled);
            }
            MainApplication.getInstance().setFontIconMoon(arrow);

            // Groups without children show no arrow.
            if (getChildrenCount(groupPosition) == 0) {
                arrow.setVisibility(View.GONE);
            } else {
                arrow.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Position 0 returns 0, the header type; any other position, such as 3, returns 1.
        if (groupPosition == 0) return TYPE_HEADER;
        return 1;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Looks up the header's views and applies fonts first, then fills them from the current user.
     * If there is no user, it returns before touching the contents. With no students, it shows the
     * user's photo, name and email and hides the chooser and side slots. Otherwise the selected
     * student fills the main area and up to two other students fill the side slots.
     */
    public void bindStudents(View convertView) {
        headerName = convertView.findViewById(R.id.headerName);
        headerSchool = convertView.findViewById(R.id.headerSchool);
        profileImage = convertView.findViewById(R.id.profileImage);
        multipleStudentsIcon = convertView.findViewById(R.id.multipleStudentsIcon);

        MainApplication.getInstance().setFontSemiBold(headerName);
        MainApplication.getInstance().setFontRegular(headerSchool);
        MainApplication.getInstance().setFontIconMoon(multipleStudentsIcon);

        RelativeLayout layoutStudent1 = convertView.findViewById(R.id.layout_student1);
        RelativeLayout layoutStudent2 = convertView.findViewById(R.id.layout_student2);

        ImageView img_student1 = convertView.findViewById(R.id.img_student1);
        ImageView img_student2 = convertView.findViewById(R.id.img_student2);

        TextView txt_student1 = convertView.findViewById(R.id.txt_student1);
        TextView txt_student2 = convertView.findViewById(R.id.txt_student2);

        MainApplication.getInstance().setFontRegular(txt_student1);
        MainApplication.getInstance().setFontRegular(txt_student2);

        user = AppUtil.getUser();

        if (user == null)
            return;

        if (user.Students.size() == 0) {
            if (user.Image != null) {
                // The user's photo is circle-cropped at 300; the user drawable covers both loading
                // and a failed load.
                GlideApp.with(MainApplication.getAppContext())
                        .load(user.Image)
                        .placeholder(R.drawable.user)
                        .error(R.drawable.user)
                        .override(300)
                        .circleCrop()
                        .into(profileImage);
            } else {
                profileImage.setImageResource(R.drawable.user);
            }

            headerName.setText(MessageFormat.format("{0}", user.Name != null ? user.Name : ""));
            headerSchool.setText(MessageFormat.format("{0}", user.Email != null ? user.Email : ""));
            multipleStudentsIcon.setVisibility(View.GONE);
            layoutStudent1.setVisibility(View.GONE);
            layoutStudent2.setVisibility(View.GONE);
        } else {
            // The chooser icon appears only when there are at least two students.
            if (user.Students.size() > 1)
                multipleStudentsIcon.setVisibility(View.VISIBLE);
            else multipleStudentsIcon.setVisibility(View.GONE);

            List<Student> otherStudents = new ArrayList<>();
            // Starts as an empty Student, so if no id matches, the name and school texts come out
            // blank and no photo is loaded.
            Student currentStudent = new Student();
            // When no student is selected yet, the first student's id is saved under PFStudentId,
            // the same key the slot click handlers write.
            if (AppUtil.getStudentId() == null) {
                _preferenceService.setString("PFStudentId", user.Students.get(0).Id);
            }
            // Splits the students by the selected id: with three students and the second one
            // selected, currentStudent is the second and otherStudents holds the first and third,
            // in list order.
            for (Student student : user.Students) {
                if (AppUtil.getStudentId().equals(student.Id)) {
                    currentStudent = student;
                } else {
                    otherStudents.add(student);
                }
            }

            headerName.setText(MessageFormat.format("{0}", (currentStudent.Name != null) ? currentStudent.Name : ""));
            headerSchool.setText(MessageFormat.format("{0}", (currentStudent.SchoolName != null) ? currentStudent.SchoolName : ""));

            // Photo choice: the student's own image first, otherwise the boy or girl drawable
            // according to Gender. With neither, nothing is loaded and profileImage keeps its
            // previous picture.
            if (currentStudent.Image != null) {
                GlideApp.with(MainApplication.getAppContext())
                        .load(currentStudent.Image)
                        .placeholder(R.drawable.user)
                        .override(200)
                        .circleCrop()
                        .into(profileImage);
            } else if (currentStudent.Gender != null) {
                if (currentStudent.Gender) {
                    GlideApp.with(MainApplication.getAppContext())
                            .load(R.drawable.boy)
                            .placeholder(R.drawable.user)
                            .override(200)
                            .circleCrop()
                            .into(profileImage);
                } else {
                    GlideApp.with(MainApplication.getAppContext())
                            .load(R.drawable.girl)
                            .placeholder(R.drawable.user)
                            .override(200)
                            .circleCrop()
                            .into(profileImage);
                }
            }

            // Only the first two entries of otherStudents get a slot; further students are not
            // shown in the header.
            if (otherStudents.size() > 0) {
                layoutStudent1.setVisibility(View.VISIBLE);
                final Student student1 = otherStudents.get(0);
                txt_student1.setText(MessageFormat.format("{0}", (student1.Name != null) ? student1.Name : ""));
                txt_student1.setSelected(true);

                if (student1.Image != null) {
                    GlideApp.with(MainApplication.getAppContext())
                            .load(student1.Image)
                            .placeholder(R.drawable.user)
                            .override(200)
                            .circleCrop()
                            .into(img_student1);
                } else if (student1.Gender != null) {
                    if (student1.Gender) {
                        GlideApp.with(MainApplication.getAppContext())
                                .load(R.drawable.boy)
                                .placeholder(R.drawable.user)
                                .override(200)
                                .circleCrop()
                                .into(img_student1);
                    } else {
                        GlideApp.with(MainApplication.getAppContext())
                                .load(R.drawable.girl)
                                .apply(new RequestOptions().override(200).circleCrop())
                                .into(img_student1);
                    }
                }
                // Saves the chosen id before calling switchStudent, and casts _context, so the
                // context passed in must be a BaseNavigationActivity.
                layoutStudent1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        _preferenceService.setString("PFStudentId", student1.Id);
                        ((BaseNavigationActivity) _context).switchStudent();
                    }
                });

                // The second slot needs at least two other students; otherwise it is hidden.
                if (otherStudents.size() > 1) {
                    layoutStudent2.setVisibility(View.VISIBLE);
                    final Student student2 = otherStudents.get(1);
                    txt_student2.setText(MessageFormat.format("{0}", (student2.Name != null) ? student2.Name : ""));
                    txt_student2.setSelected(true);

                    if (student2.Image != null) {
                        GlideApp.with(MainApplication.getAppContext())
                                .load(student2.Image)
                                .placeholder(R.drawable.user)
                                .override(200)
                                .circleCrop()
                                .into(img_student2);
                    } else if (student2.Gender != null) {
                        if (student2.Gender) {
                            GlideApp.with(MainApplication.getAppContext())
                                    .load(R.drawable.boy)
                                    .override(200)
                                    .circleCrop()
                                    .into(img_student2);
                        } else {
                            GlideApp.with(MainApplication.getAppContext())
                                    .load(R.drawable.girl)
                                    .override(200, 200)
                                    .circleCrop()
                                    .into(img_student2);
                        }
                    }

                    layoutStudent2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            _preferenceService.setString("PFStudentId", student2.Id);
                            ((BaseNavigationActivity) _context).switchStudent();
                        }
                    });
                } else {
                    layoutStudent2.setVisibility(View.GONE);
                }
            } else {
                // Both slots are hidden when the selected student is the only one, because a
                // recycled header may still show them.
                layoutStudent1.setVisibility(View.GONE);
                layoutStudent2.setVisibility(View.GONE);
            }
        }
    }
}
