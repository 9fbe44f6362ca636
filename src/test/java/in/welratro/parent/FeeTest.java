/*
 * Robolectric tests for the fee screen, each reaching it through openFees() from the splash with a
 * stored parent session. The other private helpers follow the same steps every test uses: tick a
 * row, start the online payment, confirm the contact dialog. After each step the test idles or
 * waits. Results are read back from the server.Fees stub: orders, fee statuses, transactions,
 * offline payments and attachments. The stub starts with two transactions, so a new one shows as a
 * third.
 */
package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.razorpay.PaidCheckout;

import in.welratro.parent.model.FeesTransaction;
import in.welratro.parent.utils.PermissionHelper;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.fee.FeeActivity;
import in.welratro.parent.view.fee.FeeNoRightBottomSheet;
import in.welratro.parent.view.fee.FeeTransactionActivity;
import in.welratro.parent.view.fee.SuccessConfirmPaymentActivity;
import in.welratro.parent.view.fee.SelectPaymentModeActivity;
import in.welratro.parent.view.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Fees;

/** Job 10: pending fees, online and offline payment, receipts. */
public class FeeTest extends AppTest {

    @Test
    public void onlinePaymentRefusedByCheckoutLeavesFeesPending() throws Exception {
        FeeActivity fees = openFees();
        // 17,750 is both fees together, as every row starts ticked.
        assertEquals("₹ 17,750.00", fees.txtTotalAmount.getText().toString());
        // Ticking row 1 unticks it and removes its 2,750 payable, so 17,750 − 2,750 = 15,000
        // remains.
        tick(fees, 1);
        assertEquals("₹ 15,000.00", fees.txtTotalAmount.getText().toString());
        SelectPaymentModeActivity pay = startOnlinePayment(fees);
        // The net-banking fee is 150, 1% of the 15,000 selected, and the total is 15,000 + 150 =
        // 15,150.
        assertEquals("₹ 150.00", pay.txtNetBanking.getText().toString());
        assertEquals("₹ 15,150.00", pay.total.getText().toString());
        pay.btnPay.performClick();
        confirmContactDetails();
        // The payment screen finishes once the checkout reports back, so its finishing marks the
        // end of the attempt.
        Waits.until("the payment to end", pay::isFinishing);
        assertEquals("Transaction Cancelled.", lastToast());
        // A refused checkout marks the order failed, leaves fee-1 Pending and adds no transaction
        // to the two the stub starts with.
        assertEquals("failed", Fees.orders().get(0).get("state").getAsString());
        assertEquals("Pending", Fees.fee("fee-1").get("fee_status").getAsString());
        assertEquals(2, Fees.transactions("stu-1").size());
    }

    @Test
    @Config(shadows = PaidCheckout.class)
    public void onlinePaymentTakenPaysTheFeesAndListsTheTransaction() throws Exception {
        FeeActivity fees = openFees();
        tick(fees, 1);
        SelectPaymentModeActivity pay = startOnlinePayment(fees);
        pay.upiClick.performClick();
        // With UPI the button shows the bare 15,000, with no convenience fee on top.
        assertEquals("Pay - ₹ 15,000.00", pay.btnPay.getText().toString());
        pay.btnPay.performClick();
        confirmContactDetails();
        Waits.until("the payment to end", pay::isFinishing);
        SuccessConfirmPaymentActivity success = next(SuccessConfirmPaymentActivity.class);
        assertEquals("Paid", Fees.fee("fee-1").get("fee_status").getAsString());
        // fee-1 turns Paid while fee-2 reads PartialPaid, so the 15,000 did not settle both fees.
        assertEquals("PartialPaid", Fees.fee("fee-2").get("fee_status").getAsString());
        success.txtContinue.performClick();
        FeeTransactionActivity receipts = next(FeeTransactionActivity.class);
        // 3 is the two stored transactions plus the one just paid.
        Waits.until("the transactions", () -> receipts.mDataList.size() == 3);
        FeesTransaction paid = receipts.mDataList.get(0);
        assertEquals("Online", paid.getMode());
        assertEquals(15000.0, paid.getAmount(), 0.001);
        assertEquals("Completed", paid.getStatus());
        // The screen lists the new transaction first, while the stub stores it third, at index 2.
        assertEquals(Fees.transactions("stu-1").get(2).get("tran_id").getAsString(), paid.getTransactionId());
    }

    @Test
    public void schoolWithoutOnlineFeesIsAskedForThem() throws Exception {
        // Turned off before the screen opens, so tapping pay opens the request sheet instead of
        // the payment screen.
        Fees.setOnlineFee("sch-1", false);
        FeeActivity fees = openFees();
        fees.txtProcessPay.performClick();
        idle();
        // The sheet is the activity's only fragment, hence index 0.
        FeeNoRightBottomSheet sheet = (FeeNoRightBottomSheet) fees.getSupportFragmentManager().getFragments().get(0);
        assertEquals(fees.getString(R.string.text_school_subscribe),
                ((TextView) sheet.getView().findViewById(R.id.txt_school_subscribe)).getText().toString());
        sheet.getView().findViewById(R.id.btn_send_request).performClick();
        assertEquals("Request sent successfully.", lastToast());
        // The screen finishes right after the tap, but the request is stored later, so the count
        // has to be awaited.
        assertTrue(fees.isFinishing());
        Waits.until("the request to be stored", () -> Fees.otherMessages().size() == 1);
        JsonObject request = Fees.otherMessages().get(0);
        assertEquals("OnlineFeeAccessRights", request.get("message_sub_type").getAsString());
        assertEquals("stu-1", request.get("selected_student_id").getAsString());
        assertEquals("sch-1", request.get("selected_school_id").getAsString());
    }

    @Test
    public void receiptIsDownloadedAsPdf() throws Exception {
        FeeActivity fees = openFees();
        fees.toolbar.getMenu().performIdentifierAction(R.id.menu_fee_receipts, 0);
        FeeTransactionActivity receipts = next(FeeTransactionActivity.class);
        Waits.until("the transactions", () -> receipts.mDataList.size() == 2);
        // Permission and media-store fixture are set up after the list loads and before the tap
        // that writes the PDF.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStoragePermission());
        MediaStoreFixture.install();
        receipts.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_pdf).performClick();
        Waits.until("the receipt", () -> "Fee receipt downloaded successfully.".equals(lastToast()));
        // Exactly one file lands in Downloads/WelraTro, and its name carries a number.
        assertEquals(1, downloads().length);
        byte[] pdf = Files.readAllBytes(downloads()[0].toPath());
        assertTrue(downloads()[0].getName().matches("FeeReceipt_\\d+\\.pdf"));
        // ISO_8859_1 maps each byte to one char, so the PDF's binary bytes survive for the prefix
        // and text checks.
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).startsWith("%PDF-1.4"));
        // Row 0 is the receipt numbered RCPT-0002.
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).contains("Fee receipt RCPT-0002"));
    }

    @Test
    public void offlinePaymentIsReportedWithItsProof() throws Exception {
        FeeActivity fees = openFees();
        fees.txtOfflinePayment.performClick();
        idle();
        View sheet = fees.getSupportFragmentManager().findFragmentByTag("TAG").getView();
        // The amount is filled with both fees' total, 17,750, printed as a double.
        assertEquals("17750.0", ((TextView) sheet.findViewById(R.id.et_amount)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.getStoragePermissionWithCamera());
        sheet.findViewById(R.id.btn_attachment).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_gallery_pick).performClick();
        Intent chooser = shadowOf(fees).getNextStartedActivityForResult().intent;
        File proof = new File(fees.getCacheDir(), "bank_slip.jpg");
        // A real JPEG is written so the upload carries real bytes; its FF D8 start marker is
        // checked at the end.
        Bitmap slip = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        slip.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(proof)) {
            slip.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering the result to the captured chooser intent stands in for the gallery returning
        // this file.
        shadowOf(fees).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(proof)));
        TextView attachment = sheet.findViewById(R.id.lbl_attachment);
        String before = attachment.getText().toString();
        // The label changes once the upload ends, so it is compared with its text from before the
        // pick.
        Waits.until("the proof to be uploaded", () -> !before.equals(attachment.getText().toString()));

        ((Spinner) sheet.findViewById(R.id.sp_mode_of_payment)).setSelection(1);
        ((EditText) sheet.findViewById(R.id.et_transaction_no)).setText("CHQ-778812");
        // Lets the spinner selection and typed number settle before the update tap reads them.
        idle();
        sheet.findViewById(R.id.btn_update).performClick();
        Waits.until("the school to be notified", () -> "The school has been notified successfully.".equals(lastToast()));
        JsonObject payment = Fees.offlinePayments().get(0);
        // Spinner position 1 is sent as Cheque.
        assertEquals("Cheque", payment.get("pay_mode").getAsString());
        assertEquals("CHQ-778812", payment.get("tran_num").getAsString());
        // The payment is dated today, in LocalDate's yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), payment.get("pay_date").getAsString());
        // Both fee ids are sent, as no row was unticked.
        assertEquals("[\"fee-1\",\"fee-2\"]", payment.get("master_fee_ids").toString());
        byte[] uploaded = Fees.attachment(payment.get("image").getAsString()).bytes;
        // The stored attachment is named as the label shows it.
        assertEquals(attachment.getText().toString(), Fees.attachment(payment.get("image").getAsString()).fileName);
        assertEquals((byte) 0xFF, uploaded[0]);
        assertEquals((byte) 0xD8, uploaded[1]);
        // The reported payment appears as a third transaction, still Pending.
        assertEquals("Pending", Fees.transactions("stu-1").get(2).get("status").getAsString());
    }

    @Test
    public void oneFeeStaysTickedAndTheBreakdownShowsItsParts() throws Exception {
        FeeActivity fees = openFees();
        tick(fees, 1);
        // Unticking row 0 would leave nothing selected; the total stays at 15,000, so the last
        // ticked fee stays ticked.
        tick(fees, 0);
        assertEquals("₹ 15,000.00", fees.txtTotalAmount.getText().toString());
        fees.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.icon_break_down).performClick();
        idle();
        TableLayout table = ShadowDialog.getLatestDialog().findViewById(R.id.tableLayout);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++)
            if (table.getChildAt(i) instanceof TableRow) {
                TableRow row = (TableRow) table.getChildAt(i);
                rows.add(((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText());
            }
        // Total Amount is 3,000 + 2,000 = 5,000 without the late fee; Total Payable is 5,000 −
        // 2,500 paid + 250 late = 2,750.
        assertEquals(Arrays.asList("Sports ₹ 3,000.00", "Excursions ₹ 2,000.00", "Late Fees ₹ 250.00", "Total Amount ₹ 5,000.00",
                "Already paid (Partial) ₹ 2,500.00", "Total Payable ₹ 2,750.00"), rows);
    }

    @Test
    public void offlinePaymentWithoutProofIsNotSent() throws Exception {
        FeeActivity fees = openFees();
        fees.txtOfflinePayment.performClick();
        idle();
        View sheet = fees.getSupportFragmentManager().findFragmentByTag("TAG").getView();
        ((EditText) sheet.findViewById(R.id.et_transaction_no)).setText("UTR-55120");
        // A transaction number alone is not enough; without a proof image nothing reaches the
        // server.
        sheet.findViewById(R.id.btn_update).performClick();
        idle();
        assertEquals("Please add fees payment screenshot.", lastToast());
        assertTrue(Fees.offlinePayments().isEmpty());
    }

    private static File[] downloads() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/WelraTro");
        // listFiles returns null when the folder does not exist, which is mapped to an empty array
        // so counts read 0.
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    /** From the start of the app to the fee screen through the drawer's Fee item, with its fees loaded. */
    private static FeeActivity openFees() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        // Runs the clock 2,000 ms so the splash moves on to the dashboard.
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        tapDrawer(dashboard, R.string.txt_nav_fee);
        FeeActivity fees = next(FeeActivity.class);
        // Both fees must be listed before a test taps any row.
        Waits.until("the fees", () -> fees.recyclerView.getAdapter().getItemCount() == 2);
        idle();
        return fees;
    }

    private static void tick(FeeActivity fees, int row) {
        // Each tap toggles the row's checkbox; idling lets the total refresh before it is read.
        fees.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkbox).performClick();
        idle();
    }

    private static SelectPaymentModeActivity startOnlinePayment(FeeActivity fees) {
        fees.txtProcessPay.performClick();
        SelectPaymentModeActivity pay = next(SelectPaymentModeActivity.class);
        // The pay button turns visible only once the convenience fees have loaded.
        Waits.until("the convenience fees", () -> pay.btnPay.getVisibility() == View.VISIBLE);
        return pay;
    }

    /** The dialog asks for the mobile number and e-mail the order needs, filled from the parent's profile. */
    private static void confirmContactDetails() {
        idle();
        // The latest dialog is the contact one; saving accepts the prefilled mobile and e-mail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_save).performClick();
    }
}
