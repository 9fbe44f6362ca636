/*
 * Runs the assessment screens against the seeded assessment server: the day's list reached from
 * the dashboard tile, the timed test screen, the graded result and the assignment screen.
 * Afterwards the tests read what the server holds, namely the sitting's status and answers, each
 * submission body and the uploaded bytes. They compare that with what the screens show and keep in
 * their lists. Seed ids tie the cases together: asm-1 is sat as sitting sa-1 with questions q-1 to
 * q-3, and asg-1 as sa-3 with q-31. The helpers row, text and lastFragment are inherited.
 */
package in.welratro.parent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;

import in.welratro.parent.enums.UploadingImage;
import in.welratro.parent.local.AppConstants;
import in.welratro.parent.view.assessment.AssessmentActivity;
import in.welratro.parent.view.assessment.AssessmentViewResultActivity;
import in.welratro.parent.view.assessment.DialogAssessmentAnswerShow;
import in.welratro.parent.view.assessment.DialogAssessmentDetails;
import in.welratro.parent.view.assessment.DialogAssessmentImageZoom;
import in.welratro.parent.view.assessment.DialogAssessmentSubmit;
import in.welratro.parent.view.assessment.DialogEnterAnswer;
import in.welratro.parent.view.assessment.SubmitAssessmentActivity;
import in.welratro.parent.view.assessment.SubmitAssignmentActivity;
import in.welratro.parent.view.dialog.DialogImagePick;
import in.welratro.parent.view.dialog.MyDatePickerDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Assessments;

/** Jobs: take an assessment (answers, an attachment, a draft, the submit; the countdown's own submit), read a graded result. */
public class AssessmentTest extends ClassworkTest {

    @Test
    public void takeAnAssessmentWithAnAttachmentSaveADraftThenSubmit() throws Exception {
        AssessmentActivity list = tapTile(openDashboard(), "Assessment", AssessmentActivity.class);
        // The list opens on today, which has three assessments in the seed.
        Waits.until("the day's assessments", () -> list.recyclerView.getAdapter().getItemCount() == 3);
        View unitTest = rowWithText(list.recyclerView, R.id.txt_title, "Unit test 1 (Maths)");
        assertEquals("10 Mins", text(unitTest, R.id.txt_duration));
        unitTest.findViewById(R.id.icon_info).performClick();
        DialogAssessmentDetails details = lastFragment(list, DialogAssessmentDetails.class);
        // For Unit test 1 the details dialog shows 3 questions and 10 marks; it is dismissed
        // before Start so only the test screen follows.
        assertEquals("3", details.txtTotalQuestion.getText().toString());
        assertEquals("10", details.txtTotalMarks.getText().toString());
        details.dismiss();
        unitTest.findViewById(R.id.txt_start).performClick();
        SubmitAssessmentActivity test = next(SubmitAssessmentActivity.class);
        // Opening the test starts the sitting on the server, which then has the status
        // in_progress, and starts the 10-minute countdown. The countdown has already ticked below
        // 00:10:00 when it is read, hence the 00:09: prefix.
        Waits.until("the questions", () -> test.mDataList.size() == 3);
        assertEquals("Total Marks - 10", test.txtTotalMarks.getText().toString());
        assertTrue(test.txtTimerToolbar.getText().toString(), test.txtTimerToolbar.getText().toString().startsWith("Time Left : 00:09:"));
        assertEquals("in_progress", Assessments.sitting("sa-1").get("status").getAsString());

        // Options 2 and 3 are stored as B and C. The third question is written, and its picture
        // opens a zoom dialog that is closed again before the answer dialog.
        row(test.recyclerView, 0).findViewById(R.id.radio_option2).performClick();
        row(test.recyclerView, 1).findViewById(R.id.radio_option3).performClick();
        row(test.recyclerView, 2).findViewById(R.id.img_question).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAssessmentImageZoom);
        ShadowDialog.getLatestDialog().dismiss();
        row(test.recyclerView, 2).findViewById(R.id.txt_answer).performClick();
        DialogEnterAnswer answer = lastFragment(test, DialogEnterAnswer.class);
        answer.edtAnswer.setText("A triangle ABC with sides AB, BC and CA.");
        answer.btnSave.performClick();
        idle();
        assertTrue(((RadioButton) row(test.recyclerView, 0).findViewById(R.id.radio_option2)).isChecked());
        assertEquals("A triangle ABC with sides AB, BC and CA.", text(row(test.recyclerView, 2), R.id.txt_answer));

        // The attachment is a copy of the server's seed picture placed in the cache folder. Later
        // the server's stored bytes for the returned URL must equal this file's bytes.
        File drawing = new File(test.getCacheDir(), "triangle.png");
        Files.copy(new File("stubs/server/files/assessment-triangle.png").toPath(), drawing.toPath());
        // The grant covers the camera, the READ_MEDIA permissions and the older storage
        // permissions, so the pick goes ahead whichever of them is asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(test.recyclerView, 2).findViewById(R.id.img_attachment_click).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof DialogImagePick);
        picker.findViewById(R.id.layout_gallery_pick).performClick();
        // The gallery option starts an activity for a result. receiveResult answers that request
        // directly with the file's URI, as a picker app would.
        Intent chooser = shadowOf(test).getNextStartedActivityForResult().intent;
        shadowOf(test).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(drawing)));
        // The upload runs in the background. The question reaches COMPLETE with the server URL
        // set, and the row shows the success text and the attachment.
        Waits.until("the upload", () -> test.mDataList.get(2).getUploadingImage() == UploadingImage.COMPLETE);
        String url = test.mDataList.get(2).getAnswerImageUrl();
        assertArrayEquals(Files.readAllBytes(drawing.toPath()), Assessments.upload(url).bytes);
        assertEquals("File uploaded successfully.", text(row(test.recyclerView, 2), R.id.txt_uploading));
        assertEquals(View.VISIBLE, row(test.recyclerView, 2).findViewById(R.id.layout_attachment).getVisibility());

        // Save sends a draft: the server keeps all three answers and the URL, but the status stays
        // in_progress.
        test.btnSave.performClick();
        Waits.until("the draft", () -> "Saved successfully.".equals(lastToast()));
        assertEquals("in_progress", Assessments.sitting("sa-1").get("status").getAsString());
        assertAnswers("sa-1", "B", "C", "A triangle ABC with sides AB, BC and CA.", url);
        // A second screen on asm-1 reloads the draft from the server, which proves the answers and
        // URL were stored there and not only held in memory. It is built without launch or next,
        // so the after-test cleanup does not finish it; it is finished here.
        SubmitAssessmentActivity reopened = Robolectric.buildActivity(SubmitAssessmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitAssessmentActivity.class).putExtra(AppConstants.ID, "asm-1")).setup().get();
        Waits.until("the reopened draft", () -> reopened.mDataList.size() == 3);
        assertEquals("C", reopened.mDataList.get(1).getAnswer());
        assertEquals("A triangle ABC with sides AB, BC and CA.", reopened.mDataList.get(2).getAnswer());
        assertEquals(url, reopened.mDataList.get(2).getAnswerImageUrl());
        reopened.finish();

        // Confirming in the dialog submits, and the screen finishes once the server accepts.
        test.btnSubmit.performClick();
        DialogAssessmentSubmit confirm = lastFragment(test, DialogAssessmentSubmit.class);
        confirm.getDialog().findViewById(R.id.btn_save).performClick();
        Waits.until("the submit", test::isFinishing);
        assertEquals("Assessment submit successfully.", lastToast());
        assertEquals("submitted", Assessments.sitting("sa-1").get("status").getAsString());
        List<JsonObject> sent = Assessments.submissions();
        // The server holds two bodies in order: the draft with submit false, then the final one
        // with submit true carrying all three questions.
        assertEquals(2, sent.size());
        assertFalse(sent.get(0).get("submit").getAsBoolean());
        assertTrue(sent.get(1).get("submit").getAsBoolean());
        assertEquals("asm-1", sent.get(1).get("assessment_id").getAsString());
        assertEquals(3, sent.get(1).getAsJsonArray("questions").size());
        // The app's own state at submit: the choices, the typed answer and the attachment's URL.
        assertEquals("B", test.mDataList.get(0).getAnswer());
        assertEquals("C", test.mDataList.get(1).getAnswer());
        assertNotNull(test.mDataList.get(2).getAnswerImageUrl());
        assertAnswers("sa-1", "B", "C", "A triangle ABC with sides AB, BC and CA.", url);
        assertEquals("q-1", sent.get(1).getAsJsonArray("questions").get(0).getAsJsonObject().get("question_id").getAsString());
    }

    /** The sitting's answers on the server: the two choices, then the typed answer with its attachment's URL. */
    private static void assertAnswers(String sitting, String first, String second, String typed, String url) {
        // Answers are read by question id. A missing q-n object fails with a NullPointerException
        // rather than an assertion message.
        JsonObject answers = Assessments.sitting(sitting).getAsJsonObject("answers");
        assertEquals(first, answers.getAsJsonObject("q-1").get("answer").getAsString());
        assertEquals(second, answers.getAsJsonObject("q-2").get("answer").getAsString());
        assertEquals(typed, answers.getAsJsonObject("q-3").get("answer").getAsString());
        assertEquals(url, answers.getAsJsonObject("q-3").get("answer_image_url").getAsString());
    }

    @Test
    public void theCountdownSubmitsByItselfAtZero() throws Exception {
        // Only the first option is chosen before the timer runs out, so the automatic submit must
        // carry A for q-1.
        AssessmentActivity list = tapTile(openDashboard(), "Assessment", AssessmentActivity.class);
        Waits.until("the day's assessments", () -> list.recyclerView.getAdapter().getItemCount() == 3);
        rowWithText(list.recyclerView, R.id.txt_title, "Unit test 1 (Maths)").findViewById(R.id.txt_start).performClick();
        SubmitAssessmentActivity test = next(SubmitAssessmentActivity.class);
        Waits.until("the questions", () -> test.mDataList.size() == 3);
        row(test.recyclerView, 0).findViewById(R.id.radio_option1).performClick();
        // idleFor advances the main looper's clock, so the countdown's posted ticks run without
        // real waiting. After nine of the ten minutes the screen is open and nothing has been
        // sent.
        idleFor(9 * 60 * 1000);
        assertFalse(test.isFinishing());
        assertTrue(Assessments.submissions().isEmpty());
        // The tenth minute reaches zero: the toolbar shows TIME'S UP!!, and the screen submits
        // with submit true and finishes.
        idleFor(60 * 1000);
        assertEquals("TIME'S UP!!", test.txtTimerToolbar.getText().toString());
        Waits.until("the automatic submit", test::isFinishing);
        assertEquals("submitted", Assessments.sitting("sa-1").get("status").getAsString());
        assertTrue(Assessments.submissions().get(0).get("submit").getAsBoolean());
        assertEquals("A", Assessments.sitting("sa-1").getAsJsonObject("answers").getAsJsonObject("q-1").get("answer").getAsString());
    }

    @Test
    public void readAGradedResult() throws Exception {
        AssessmentActivity list = tapTile(openDashboard(), "Assessment", AssessmentActivity.class);
        Waits.until("the day's assessments", () -> list.recyclerView.getAdapter().getItemCount() == 3);
        View quiz = rowWithText(list.recyclerView, R.id.txt_title, "Weekly quiz (English)");
        // The seed grades Weekly quiz at 3 of 4 marks, shown as 75%.
        assertEquals("3/4", text(quiz, R.id.txt_marks));
        assertEquals("75%", text(quiz, R.id.txt_percentage));
        quiz.findViewById(R.id.txt_start).performClick();
        AssessmentViewResultActivity result = next(AssessmentViewResultActivity.class);
        Waits.until("the result", () -> result.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("Weekly quiz (English)", result.txtTitle.getText().toString());
        assertEquals("Total Marks - 4", result.txtTotalMarks.getText().toString());
        assertEquals("75%", result.txtPercentageToolbar.getText().toString());

        View wrong = row(result.recyclerView, 1);
        // For the wrong answer, worth 0 of 1, both the expected option (1) and the student's
        // option (3) show as checked, with the teacher's comment below.
        assertEquals("0/1", text(wrong, R.id.txt_question_marks));
        assertTrue("expected answer", ((RadioButton) wrong.findViewById(R.id.radio_option1)).isChecked());
        assertTrue("the student's answer", ((RadioButton) wrong.findViewById(R.id.radio_option3)).isChecked());
        assertEquals("Teacher's Comment - A verb is a doing word.", text(wrong, R.id.txt_teacher_comments));

        View written = row(result.recyclerView, 2);
        // The written question scores 2 of 2 and shows the student's answer, the comment and the
        // attachment icon.
        assertEquals("2/2", text(written, R.id.txt_question_marks));
        assertEquals("Student's Answer - My dog Bruno has soft brown fur and runs very fast in the park.", text(written, R.id.txt_answer));
        assertEquals("Teacher's Comment - Well written.", text(written, R.id.txt_teacher_comments));
        assertEquals(View.VISIBLE, written.findViewById(R.id.img_attachment).getVisibility());
        // Tapping the written answer opens a dialog with the question and the full answer.
        written.findViewById(R.id.txt_answer).performClick();
        DialogAssessmentAnswerShow full = lastFragment(result, DialogAssessmentAnswerShow.class);
        assertEquals("Q3. Write a sentence about your pet.", full.txtQuestion.getText().toString());
        assertEquals("My dog Bruno has soft brown fur and runs very fast in the park.", full.txtAnswer.getText().toString());
    }

    @Test
    public void thePickedDayListsItsOwnAssessments() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        AssessmentActivity list = launch(AssessmentActivity.class);
        Waits.until("today's assessments", () -> list.recyclerView.getAdapter().getItemCount() == 3);
        // DatePickerDialog counts months from 0, hence getMonthValue() - 1. The seed has nothing
        // tomorrow, so after confirming the list empties and the not-found text shows.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        list.txtMonth.performClick();
        DatePickerDialog picker = (DatePickerDialog) lastFragment(list, MyDatePickerDialog.class).getDialog();
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until("the day's empty list", () -> list.txtNotFound.getVisibility() == View.VISIBLE);
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void anUnansweredQuestionIsSubmittedAfterTheConfirmation() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // The test screen is built straight from an intent carrying asm-1, without the list. Only
        // q-1 is answered.
        SubmitAssessmentActivity test = Robolectric.buildActivity(SubmitAssessmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitAssessmentActivity.class).putExtra(AppConstants.ID, "asm-1")).setup().get();
        Waits.until("the questions", () -> test.mDataList.size() == 3);
        row(test.recyclerView, 0).findViewById(R.id.radio_option2).performClick();
        test.btnSubmit.performClick();
        DialogAssessmentSubmit confirm = lastFragment(test, DialogAssessmentSubmit.class);
        // The confirmation warns that the submit is final. The submit goes ahead with q-2
        // unanswered, and the app's list keeps null for it.
        assertEquals("You will not be able to edit this assessment again.", text(confirm.getDialog().getWindow().getDecorView(), R.id.txt_label));
        confirm.getDialog().findViewById(R.id.btn_save).performClick();
        Waits.until("the submit", test::isFinishing);
        assertEquals("submitted", Assessments.sitting("sa-1").get("status").getAsString());
        assertEquals(null, test.mDataList.get(1).getAnswer());
    }

    @Test
    public void theAssignmentScreenSavesAndSubmitsAnAssignment() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        // asg-1 has a single written question.
        SubmitAssignmentActivity assignment = Robolectric.buildActivity(SubmitAssignmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitAssignmentActivity.class).putExtra(AppConstants.ID, "asg-1")).setup().get();
        Waits.until("the question", () -> assignment.mDataList.size() == 1);
        assertEquals("Leaf collection (EVS)", assignment.txtTitle.getText().toString());
        row(assignment.recyclerView, 0).findViewById(R.id.txt_answer).performClick();
        DialogEnterAnswer answer = lastFragment(assignment, DialogEnterAnswer.class);
        answer.edtAnswer.setText("Mango, neem and peepal leaves.");
        answer.btnSave.performClick();
        idle();
        assignment.btnSave.performClick();
        // Save sends the draft, the first submission. Submit sends the second, flagged
        // is_assignment. The answer is stored under q-31 of sitting sa-3.
        Waits.until("the draft", () -> Assessments.submissions().size() == 1);
        assignment.btnSubmit.performClick();
        lastFragment(assignment, DialogAssessmentSubmit.class).getDialog().findViewById(R.id.btn_save).performClick();
        Waits.until("the submit", assignment::isFinishing);
        assertEquals("Assignment submit successfully.", lastToast());
        assertEquals("submitted", Assessments.sitting("sa-3").get("status").getAsString());
        assertTrue(Assessments.submissions().get(1).get("is_assignment").getAsBoolean());
        assertEquals("Mango, neem and peepal leaves.", Assessments.sitting("sa-3").getAsJsonObject("answers").getAsJsonObject("q-31").get("answer").getAsString());
    }
}
