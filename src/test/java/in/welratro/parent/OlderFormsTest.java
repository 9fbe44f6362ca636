package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.gaps.helloparent.activities.FormDoctorActivity;
import com.example.gaps.helloparent.activities.FormOnlinePurchaseActivity;
import com.example.gaps.helloparent.activities.FormSubscriptionActivity;
import com.example.gaps.helloparent.activities.FormVacationActivity;
import com.google.gson.JsonObject;

import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.splash.SplashActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.OldForms;

/** Job 15.2: the older forms, which open from an intent, check their fields and send their data. */
public class OlderFormsTest extends AppTest {

    @Test
    public void doctorFormSharesOnTheTimelineThenSendsTheForm() throws Exception {
        FormDoctorActivity form = open(FormDoctorActivity.class);
        set(form, R.id.edt_name_doctor, " Dr. Mehta ");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(form.getString(R.string.txt_please_enter_city_clinic), error(form, R.id.edt_city));
        assertTrue(OldForms.timelinePosts().isEmpty());

        set(form, R.id.edt_city, "Pune");
        ((RadioButton) form.findViewById(R.id.radio_no)).setChecked(true);
        form.findViewById(R.id.btn_save).performClick();
        Waits.until("the form to be sent", form::isFinishing);
        next(TimeLineActivity.class);

        JsonObject post = OldForms.timelinePosts().get(0);
        assertEquals("usr-1", post.get("user_id").getAsString());
        assertEquals("Ravi has recommended the doctor Dr. Mehta in Pune.", post.get("body").getAsString());
        JsonObject sent = OldForms.forms().get(0);
        assertEquals("ParentDoctorFormData", sent.get("form_type").getAsString());
        assertEquals("Dr. Mehta", sent.get("Name").getAsString());
        assertEquals("Pune", sent.get("City").getAsString());
        assertEquals("No", sent.get("RecommendToOthers").getAsString());
        assertTrue(sent.get("ShareOnTimeline").getAsBoolean());
        assertTrue(form.isFinishing());
    }

    @Test
    public void textFormsCheckTheirFieldsInOrderAndSendUnderTheirType() throws Exception {
        FormOnlinePurchaseActivity purchase = open(FormOnlinePurchaseActivity.class);
        set(purchase, R.id.edt_item_name, "School bag");
        set(purchase, R.id.edt_cost, "1200");
        purchase.findViewById(R.id.btn_save).performClick();
        assertEquals(purchase.getString(R.string.txt_please_enter_purchase_from), error(purchase, R.id.edt_purchase_from));
        set(purchase, R.id.edt_purchase_from, "Bag shop");
        purchase.findViewById(R.id.btn_save).performClick();
        Waits.until("the purchase to be sent", () -> OldForms.forms().size() == 1);

        FormSubscriptionActivity subscription = open(FormSubscriptionActivity.class);
        subscription.findViewById(R.id.btn_save).performClick();
        assertEquals(subscription.getString(R.string.txt_please_enter_name_of_subscription), error(subscription, R.id.edt_name_subscription));
        set(subscription, R.id.edt_name_subscription, "Kids magazine");
        set(subscription, R.id.edt_cost_subscription, "300");
        set(subscription, R.id.txt_review, "Good stories");
        subscription.findViewById(R.id.btn_save).performClick();
        Waits.until("the subscription to be sent", () -> OldForms.forms().size() == 2);

        FormVacationActivity vacation = open(FormVacationActivity.class);
        vacation.findViewById(R.id.btn_save).performClick();
        assertEquals(vacation.getString(R.string.txt_please_enter_location), error(vacation, R.id.edt_location));
        set(vacation, R.id.edt_location, "Goa");
        vacation.findViewById(R.id.btn_save).performClick();
        Waits.until("the vacation to be sent", () -> OldForms.forms().size() == 3);

        JsonObject sentPurchase = OldForms.forms().get(0);
        assertEquals("ParentOnlinePurchaseFormData", sentPurchase.get("form_type").getAsString());
        assertEquals("Bag shop", sentPurchase.get("PurchasedFrom").getAsString());
        assertEquals("1200", sentPurchase.get("Cost").getAsString());
        JsonObject sentSubscription = OldForms.forms().get(1);
        assertEquals("ParentSubscriptionFormData", sentSubscription.get("form_type").getAsString());
        assertEquals("Good stories", sentSubscription.get("Review").getAsString());
        JsonObject sentVacation = OldForms.forms().get(2);
        assertEquals("ParentVacationFormData", sentVacation.get("form_type").getAsString());
        assertEquals("Goa", sentVacation.get("Name").getAsString());
        assertEquals("Yes", sentVacation.get("RecommendToOthers").getAsString());
        assertTrue(OldForms.timelinePosts().isEmpty());
    }

    /** A signed-in parent's app at its dashboard, then the form opened from an intent. */
    static <T extends Activity> T open(Class<T> form) throws Exception {
        if (AppUtil.getAuthKey() == null) {
            storeSession(PARENT_WITH_STUDENTS);
            launch(SplashActivity.class);
            idleFor(2000);
            next(DashboardActivity.class);
        }
        return Robolectric.buildActivity(form, new Intent(RuntimeEnvironment.getApplication(), form)).setup().get();
    }

    static void set(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    static String error(Activity form, int field) {
        CharSequence error = ((EditText) form.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }
}
