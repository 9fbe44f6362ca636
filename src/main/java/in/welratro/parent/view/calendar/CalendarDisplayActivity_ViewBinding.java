/*
 * Binds CalendarDisplayActivity's ten view fields by resource id from a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as that
 * root. Each lookup goes through ButterKnife's findRequiredView, which throws when the id is
 * absent, and castView, which checks the view's type. unbind may run only once: the first call
 * drops the target, and a second call throws.
 */
package in.welratro.parent.view.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.luseen.autolinklibrary.AutoLinkTextView;

import butterknife.internal.Utils;

import in.welratro.parent.R;

public class CalendarDisplayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as already cleared.
     */
    private CalendarDisplayActivity target;

    public CalendarDisplayActivity_ViewBinding(CalendarDisplayActivity target) {
        // Delegates with the decor view, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CalendarDisplayActivity_ViewBinding(CalendarDisplayActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has the wrong type.
        target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
        target.eventSubject = Utils.castView(Utils.findRequiredView(source, R.id.eventSubject, "field 'eventSubject'"), R.id.eventSubject, "field 'eventSubject'", TextView.class);
        target.eventBody = Utils.castView(Utils.findRequiredView(source, R.id.eventBody, "field 'eventBody'"), R.id.eventBody, "field 'eventBody'", AutoLinkTextView.class);
        target.eventVenue = Utils.castView(Utils.findRequiredView(source, R.id.eventVenue, "field 'eventVenue'"), R.id.eventVenue, "field 'eventVenue'", TextView.class);
        target.eventTime = Utils.castView(Utils.findRequiredView(source, R.id.eventTime, "field 'eventTime'"), R.id.eventTime, "field 'eventTime'", TextView.class);
        target.imageRecycler = Utils.castView(Utils.findRequiredView(source, R.id.imageRecycler, "field 'imageRecycler'"), R.id.imageRecycler, "field 'imageRecycler'", RecyclerView.class);
        target.attachmentLayout = Utils.castView(Utils.findRequiredView(source, R.id.attachments, "field 'attachmentLayout'"), R.id.attachments, "field 'attachmentLayout'", LinearLayout.class);
        target.icon_time = Utils.castView(Utils.findRequiredView(source, R.id.icon_time, "field 'icon_time'"), R.id.icon_time, "field 'icon_time'", TextView.class);
        target.icon_location = Utils.castView(Utils.findRequiredView(source, R.id.icon_location, "field 'icon_location'"), R.id.icon_location, "field 'icon_location'", TextView.class);
        target.layoutMain = Utils.castView(Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CalendarDisplayActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the bound view fields are cleared; the view model, adapter and lists on the
        // activity are left as they are.
        target.date = null;
        target.eventSubject = null;
        target.eventBody = null;
        target.eventVenue = null;
        target.eventTime = null;
        target.imageRecycler = null;
        target.attachmentLayout = null;
        target.icon_time = null;
        target.icon_location = null;
        target.layoutMain = null;
    }
}
