/*
 * Shows dashboard menu entries in a RecyclerView and turns a tap on an entry into navigation to
 * the screen its module names. onBindViewHolder hands the MenuDashboard at the holder's position
 * to ViewHolder.bind, which fills in the name and a circular icon and wires the row's click to
 * menuClick. menuClick logs an analytics event and starts the matching activity, except for
 * messaging, which first checks the current student's status.
 */
package in.welratro.parent.view.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.model.MenuDashboard;
import in.welratro.parent.model.Student;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.assessment.AssessmentActivity;
import in.welratro.parent.view.base.BaseViewHolder;
import in.welratro.parent.view.calendar.CalendarActivity;
import in.welratro.parent.view.consent.ConsentActivity;
import in.welratro.parent.view.dailyreports.DailyReportsActivity;
import in.welratro.parent.view.daycare.DayCareReportActivity;
import in.welratro.parent.view.leave.ApplyForLeaveActivity;
import in.welratro.parent.view.message.ComposeMessageActivity;
import in.welratro.parent.view.onlineclass.OnlineClassActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

public class DashboardMenuAdapter extends RecyclerView.Adapter<DashboardMenuAdapter.ViewHolder> {

    /**
     * The context.
     */
    private Context context;

    /**
     * The data list.
     */
    private ArrayList<MenuDashboard> mDataList;

    /**
     * Instantiates a new dashboard menu adapter.
     *
     * @param context   the context
     * @param mDataList the data list
     */
    public DashboardMenuAdapter(Context context, ArrayList<MenuDashboard> mDataList) {
        this.context = context;
        // The list is kept, not copied, so the caller owns it and must notify the adapter after
        // changing it; null entries are allowed and leave their row unbound.
        this.mDataList = mDataList;
    }

    /**
     * On create view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the view holder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dashboard_menu, parent, false);
        return new ViewHolder(view);
    }

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(final DashboardMenuAdapter.ViewHolder holder, int position) {

        // GET THE CURRENT ITEM FROM THE POSITION
        final MenuDashboard menu = mDataList.get(holder.getAdapterPosition());

        // Returning early on a null entry means a recycled row keeps whatever text, icon and click
        // listener it showed before.
        if (menu == null) {
            return;
        }

        // BIND THE ITEM
        holder.bind(menu);

    }

    /**
     * Get the item count.
     *
     * @return item count;
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Gets the item id.
     *
     * @param position the position
     * @return the item id
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    /**
     * Menu click.
     *
     * @param context    the context
     * @param moduleName the module name
     */
    public void menuClick(Context context, String moduleName) {
        // Module names are matched exactly and case-sensitively; an unknown name falls to the
        // default and does nothing. A null moduleName throws NullPointerException, because a
        // switch on a String calls hashCode.
        switch (moduleName){
            case "ASSESSMENT":
                // Every recognized module logs a Dashboard Menu click before acting, so the tap is
                // recorded even when the message branch shows a dialog instead of opening a
                // screen.
                MainApplication.getInstance().LogEvent("Dashboard Menu", "Click", "Tap to open assessment");
                context.startActivity(new Intent(context, AssessmentActivity.class));
                break;

            case "APPLYFORLEAVE":
                MainApplication.getInstance().LogEvent("Dashboard Menu", "Click", "Tap to open Apply for leave");
                context.startActivity(new Intent(context, ApplyForLeaveActivity.class));
                break;

            case "CALENDAR":
                MainApplication.getInstance().LogEvent("Dashboard Menu", "Click", "Tap to open calendar");
                context.startActivity(new Intent(context, CalendarActivity.class));
                break;

            case "CONSENTS":
                MainApplication.getInstance().LogEvent("Dashboard Menu", "Click", "Tap to open consent");
                context.startActivity(new Intent(context, ConsentActivity.class));
                break;

            case "DAYCARE":
                MainApplication.getInstance().LogEvent("Dashboard Menu", "Click", "Tap to open daycare");
                context.startActivity(new Intent(context, DayCareReportActivity.class));
                break;

            case "DIARY":
                MainApplication.getInstance().LogEvent("Dashboard Menu", "Click", "Tap to open dairy");
                context.startActivity(new Intent(context, DailyReportsActivity.class));
                break;

            case "MESSAGE":
                MainApplication.getInstance().LogEvent("Dashboard Menu", "Click", "Tap to open compose message");
                // Messaging depends on the current student. With no student nothing opens, a
                // deactivated school shows the dialog with null, and a deactivated student shows
                // it with true. Only an active student in an active school reaches the compose
                // screen.
                Student studentById = AppUtil.getStudentById();
                if (studentById != null) {
                    // School status is checked first, so when both school and student are
                    // deactivated, the school form of the dialog wins.
                    if (studentById.isSchoolDeactivated()) {
                        ((DashboardActivity) context).showDialogNotRight(null);
                    } else {
                        if (studentById.isDeactivated()) {
                            ((DashboardActivity) context).showDialogNotRight(true);
                        } else {
                            context.startActivity(new Intent(context, ComposeMessageActivity.class));
                        }
                    }
                }
                break;

            case "ONLINECLASS":
                MainApplication.getInstance().LogEvent("Dashboard Menu", "Click", "Tap to open online class");
                context.startActivity(new Intent(context, OnlineClassActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * The type View holder.
     */
    public class ViewHolder extends BaseViewHolder<MenuDashboard> {

        /**
         * The Img icon.
         */
        @BindView(R.id.img_icon)
        public ImageView imgIcon;
        /**
         * The Txt menu name.
         */
        @BindView(R.id.txt_menu_name)
        public TextView txtMenuName;
        /**
         * The Txt count.
         */
        @BindView(R.id.txt_count)
        public TextView txtCount;
        /**
         * The Layout click.
         */
        @BindView(R.id.layout_click)
        public RelativeLayout layoutClick;

        /**
         * Instantiates a new view holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through the matching
            // binding class, so each field is non-null once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

        /* (non-Javadoc)
         * @see in.welratro.parent.view.base.BaseViewHolder#bind(java.lang.Object)
         */
        @Override
        public void bind(final MenuDashboard menu) {
            // MessageFormat with the pattern {0} turns the menu text into a string; a null text
            // becomes the word null instead of throwing.
            txtMenuName.setText(MessageFormat.format("{0}", menu.getText()));
            // Glide is given the application context, so the request is not tied to an activity's
            // lifecycle. The image is scaled to 200 by 200 pixels and cropped to a circle before
            // it is shown in imgIcon.
            Glide
                    .with(MainApplication.getAppContext())
                    .load(menu.getImage())
                    .override(200, 200)
                    .circleCrop()
                    .into(imgIcon);

            // The listener is replaced on each bind and captures this row's menu, so a recycled
            // row opens the module of the entry it was last bound to.
            layoutClick.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    menuClick(context, menu.getModule());
                }
            });
        }
    }

}
