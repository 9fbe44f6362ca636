/*
 * Exercises the older form activities, each opened straight from an intent once a signed-in parent
 * has reached the dashboard. It checks their validation and what the OldForms stub recorded: form
 * payloads, timeline posts and file uploads. Text forms are expected to set an EditText error on
 * the first required field left empty. Picture forms show a toast until a picture is picked, and
 * each pick goes through an ACTION_CHOOSER that is answered with a small file from the cache
 * directory. The stub's lists grow within a test, so the assertions index them in the order the
 * forms were sent.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.gaps.helloparent.activities.FormApparelActivity;
import com.example.gaps.helloparent.activities.FormBooksActivity;
import com.example.gaps.helloparent.activities.FormDoctorActivity;
import com.example.gaps.helloparent.activities.FormOnlinePurchaseActivity;
import com.example.gaps.helloparent.activities.FormSubscriptionActivity;
import com.example.gaps.helloparent.activities.FormToysActivity;
import com.example.gaps.helloparent.activities.FormVacationActivity;
import com.example.gaps.welratro.domain.SavePostBean;
import com.example.gaps.welratro.domain.SavePostData;
import com.google.gson.JsonObject;

import in.welratro.parent.model.TimeLineSendImageBean;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.splash.SplashActivity;
import in.welratro.parent.view.timeline.TimeLineActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.gotev.uploadservice.MultipartUploadRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.OldForms;

/** Job 15.2: the older forms, which open from an intent, check their fields and send their data. */
public class OlderFormsTest extends AppTest {

    @Test
    public void doctorFormSharesOnTheTimelineThenSendsTheForm() throws Exception {
        // The first open in a test signs in and passes the splash; see open() below.
        FormDoctorActivity form = open(FormDoctorActivity.class);
        set(form, R.id.edt_name_doctor, " Dr. Mehta ");
        // Only the doctor's name is filled, so the save must set the city error on edt_city and
        // post nothing to the timeline.
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(form.getString(R.string.txt_please_enter_city_clinic), error(form, R.id.edt_city));
        assertTrue(OldForms.timelinePosts().isEmpty());

        set(form, R.id.edt_city, "Pune");
        ((RadioButton) form.findViewById(R.id.radio_no)).setChecked(true);
        // With the city filled and "no" chosen, the save finishes the form, and a TimeLineActivity
        // is expected to start next.
        form.findViewById(R.id.btn_save).performClick();
        Waits.until("the form to be sent", form::isFinishing);
        next(TimeLineActivity.class);

        JsonObject post = OldForms.timelinePosts().get(0);
        assertEquals("usr-1", post.get("user_id").getAsString());
        // The body joins the parent's first name with the trimmed doctor name and the city; the
        // name was typed as " Dr. Mehta " with spaces, so this check and the Name check below both
        // test the trimming.
        assertEquals("Ravi has recommended the doctor Dr. Mehta in Pune.", post.get("body").getAsString());
        JsonObject sent = OldForms.forms().get(0);
        assertEquals("ParentDoctorFormData", sent.get("form_type").getAsString());
        assertEquals("Dr. Mehta", sent.get("Name").getAsString());
        assertEquals("Pune", sent.get("City").getAsString());
        // The radio_no choice is sent as "No", while ShareOnTimeline stays true, which matches the
        // timeline post checked above.
        assertEquals("No", sent.get("RecommendToOthers").getAsString());
        assertTrue(sent.get("ShareOnTimeline").getAsBoolean());
        assertTrue(form.isFinishing());
    }

    @Test
    public void textFormsCheckTheirFieldsInOrderAndSendUnderTheirType() throws Exception {
        FormOnlinePurchaseActivity purchase = open(FormOnlinePurchaseActivity.class);
        set(purchase, R.id.edt_item_name, "School bag");
        set(purchase, R.id.edt_cost, "1200");
        // Item and cost are filled but the shop is not, so the error must land on
        // edt_purchase_from.
        purchase.findViewById(R.id.btn_save).performClick();
        assertEquals(purchase.getString(R.string.txt_please_enter_purchase_from), error(purchase, R.id.edt_purchase_from));
        set(purchase, R.id.edt_purchase_from, "Bag shop");
        purchase.findViewById(R.id.btn_save).performClick();
        // The test waits on the list size rather than on the form finishing, and opens the next
        // form only after this one reached the stub, so forms() indexes 0, 1 and 2 hold purchase,
        // subscription and vacation in that order.
        Waits.until("the purchase to be sent", () -> OldForms.forms().size() == 1);

        FormSubscriptionActivity subscription = open(FormSubscriptionActivity.class);
        // An empty save on this form reports the subscription name, the first field it checks.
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
        // The vacation form sends "Yes" for RecommendToOthers although no radio button was
        // touched, and none of these three text forms posts to the timeline.
        assertEquals("Yes", sentVacation.get("RecommendToOthers").getAsString());
        assertTrue(OldForms.timelinePosts().isEmpty());
    }

    @Test
    public void toyFormUploadsItsPictureAndSharesIt() throws Exception {
        FormToysActivity form = open(FormToysActivity.class);
        form.findViewById(R.id.btn_save).performClick();
        // With no picture, the toy form refuses with a toast, not with a field error.
        assertEquals(form.getString(R.string.txt_please_select_toy_image), lastToast());

        pickPicture(form, R.id.img_toy_pick, "blocks.png");
        // The test treats the visible layout_image_show as the sign that the upload finished, so
        // the save that follows has an image URL to send.
        Waits.until("the picture to upload", () -> form.findViewById(R.id.layout_image_show).getVisibility() == View.VISIBLE);
        set(form, R.id.edt_cost, "450");
        form.findViewById(R.id.btn_save).performClick();
        Waits.until("the form to be sent", form::isFinishing);
        next(TimeLineActivity.class);

        OldForms.Upload upload = OldForms.uploads().get(0);
        assertEquals("blocks.png", upload.fileName);
        // The content is "PNG " plus the file name without .png, as picture() writes it.
        assertEquals("PNG blocks", new String(upload.bytes, StandardCharsets.UTF_8));
        JsonObject sent = OldForms.forms().get(0);
        assertEquals("ParentToyPurchaseFormData", sent.get("form_type").getAsString());
        String url = sent.getAsJsonArray("Image").get(0).getAsString();
        // The URL ends with attachment index 0 and the file name, because this is the first upload
        // in this test.
        assertTrue(url.endsWith("/api/v1/attachments/0/blocks.png"));
        assertEquals("450", sent.get("Cost").getAsString());
        JsonObject post = OldForms.timelinePosts().get(0);
        assertEquals("Ravi has liked and recommended this toy for his child.", post.get("body").getAsString());
        // The timeline post carries the same uploaded URL inside its attachment JSON.
        assertTrue(post.get("attachmentJson").getAsString().contains(url));
    }

    @Test
    public void apparelAndBookFormsNeedAPicture() throws Exception {
        FormApparelActivity apparel = open(FormApparelActivity.class);
        apparel.findViewById(R.id.btn_save).performClick();
        assertEquals(apparel.getString(R.string.txt_please_select_apparel_image), lastToast());
        pickPicture(apparel, R.id.img_apparel_pick, "shirt.png");
        Waits.until("the apparel picture to upload", () -> apparel.findViewById(R.id.layout_image_show).getVisibility() == View.VISIBLE);
        // Cancelling hides the preview, and the save after it sends nothing; the count of one form
        // at the end shows that the apparel form was never sent.
        apparel.findViewById(R.id.img_cancel_apparel).performClick();
        apparel.findViewById(R.id.btn_save).performClick();
        assertEquals(View.GONE, apparel.findViewById(R.id.layout_image_show).getVisibility());

        FormBooksActivity books = open(FormBooksActivity.class);
        books.findViewById(R.id.btn_save).performClick();
        assertEquals(books.getString(R.string.txt_please_select_book_image), lastToast());
        pickPicture(books, R.id.img_book_pick, "story.png");
        Waits.until("the book picture to upload", () -> books.findViewById(R.id.layout_image_show).getVisibility() == View.VISIBLE);
        books.findViewById(R.id.btn_save).performClick();
        Waits.until("the book form to be sent", books::isFinishing);

        assertEquals(1, OldForms.forms().size());
        assertEquals("ParentBookPurchaseFormData", OldForms.forms().get(0).get("form_type").getAsString());
        // story.png was the second upload in this test, after shirt.png, so its URL carries index
        // 1.
        assertTrue(OldForms.forms().get(0).getAsJsonArray("Image").get(0).getAsString().endsWith("/1/story.png"));
    }

    @Test
    public void uploadReceiverPostsTheSavedPostOfACompletedUpload() throws Exception {
        // Opening a form here only brings the app to a signed-in state; the form itself is not
        // used.
        open(FormDoctorActivity.class);
        TimeLineSendImageBean bean = new TimeLineSendImageBean();
        bean.TextSend = "Our trip to the zoo";
        SavePostData saved = new SavePostData();
        saved.uploadID = "upload-1";
        saved.bean = bean;
        SavePostBean pending = new SavePostBean();
        pending.savePostData.add(saved);
        // Stores a pending post whose uploadID matches the id of the upload started below, which
        // links the completed upload to this post.
        AppUtil.setSavePost(pending);

        File picture = picture("zoo.png");
        // The upload goes to the api_file_upload base plus api/v1/attachments and carries the
        // stored auth key, the same endpoint that the form pictures reach.
        new MultipartUploadRequest(RuntimeEnvironment.getApplication(), "upload-1",
                RuntimeEnvironment.getApplication().getString(R.string.api_file_upload) + "api/v1/attachments")
                .addFileToUpload(picture.getPath(), "file").addHeader("Authorization", AppUtil.getAuthKey()).startUpload();
        Waits.until("the post to be sent", () -> !OldForms.timelinePosts().isEmpty());

        JsonObject post = OldForms.timelinePosts().get(0);
        assertEquals("Our trip to the zoo", post.get("body").getAsString());
        assertTrue(post.get("attachmentJson").getAsString().contains("/api/v1/attachments/0/zoo.png"));
        // After the post is sent, the pending entry must be gone from the stored list.
        assertTrue(AppUtil.getSavePost().savePostData.isEmpty());
    }

    /** Taps the form's picker, which asks for a picture, and answers with a file of that name. */
    private static void pickPicture(Activity form, int picker, String name) throws Exception {
        // Only the storage permissions are granted. The tap is then expected to start a chooser
        // for result, which is answered with a file URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(picker).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(name))));
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes "PNG " plus the name without .png, so blocks.png holds "PNG blocks"; the upload
        // assertions compare against this text. Files.write overwrites an existing file of the
        // same name.
        Files.write(file.toPath(), ("PNG " + name.replace(".png", "")).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** A signed-in parent's app at its dashboard, then the form opened from an intent. */
    static <T extends Activity> T open(Class<T> form) throws Exception {
        // The sign-in and splash are passed only while no auth key is stored, so a second call in
        // the same test reuses the session and opens the form at once.
        if (AppUtil.getAuthKey() == null) {
            storeSession(PARENT_WITH_STUDENTS);
            launch(SplashActivity.class);
            idleFor(2000);
            next(DashboardActivity.class);
        }
        // setup() takes the activity through create, start and resume, so its views are ready for
        // findViewById.
        return Robolectric.buildActivity(form, new Intent(RuntimeEnvironment.getApplication(), form)).setup().get();
    }

    static void set(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    static String error(Activity form, int field) {
        CharSequence error = ((EditText) form.findViewById(field)).getError();
        // Returns null when the field has no error, so an assertEquals against a message fails
        // instead of throwing.
        return error == null ? null : error.toString();
    }
}
