package in.welratro.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import in.welratro.parent.view.base.BaseNavigationActivity;
import in.welratro.parent.view.dashboard.DashboardActivity;
import in.welratro.parent.view.fee.FeeActivity;
import in.welratro.parent.view.fee.SelectPaymentModeActivity;
import in.welratro.parent.view.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Fees;

/** Job 10: pending fees, online and offline payment, receipts. */
public class FeeTest extends AppTest {

    @Test
    public void onlinePaymentRefusedByCheckoutLeavesFeesPending() throws Exception {
        FeeActivity fees = openFees();
        assertEquals("₹ 17,750.00", fees.txtTotalAmount.getText().toString());
        tick(fees, 1);
        assertEquals("₹ 15,000.00", fees.txtTotalAmount.getText().toString());
        SelectPaymentModeActivity pay = startOnlinePayment(fees);
        assertEquals("₹ 150.00", pay.txtNetBanking.getText().toString());
        assertEquals("₹ 15,150.00", pay.total.getText().toString());
        pay.btnPay.performClick();
        confirmContactDetails();
        Waits.until("the payment to end", pay::isFinishing);
        assertEquals("Transaction Cancelled.", lastToast());
        assertEquals("failed", Fees.orders().get(0).get("state").getAsString());
        assertEquals("Pending", Fees.fee("fee-1").get("fee_status").getAsString());
        assertEquals(2, Fees.transactions("stu-1").size());
    }

    /** From the start of the app to the fee screen through the drawer's Fee item, with its fees loaded. */
    private static FeeActivity openFees() throws Exception {
        storeSession(PARENT_WITH_STUDENTS);
        launch(SplashActivity.class);
        idleFor(2000);
        DashboardActivity dashboard = next(DashboardActivity.class);
        tapDrawerItem(dashboard, dashboard.getString(R.string.txt_nav_fee));
        FeeActivity fees = next(FeeActivity.class);
        Waits.until("the fees", () -> fees.recyclerView.getAdapter().getItemCount() == 2);
        idle();
        return fees;
    }

    static void tapDrawerItem(BaseNavigationActivity activity, String label) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
        idle();
        ExpandableListView list = activity.expandableListView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, label)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no drawer item " + label);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void tick(FeeActivity fees, int row) {
        fees.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.checkbox).performClick();
        idle();
    }

    private static SelectPaymentModeActivity startOnlinePayment(FeeActivity fees) {
        fees.txtProcessPay.performClick();
        SelectPaymentModeActivity pay = next(SelectPaymentModeActivity.class);
        Waits.until("the convenience fees", () -> pay.btnPay.getVisibility() == View.VISIBLE);
        return pay;
    }

    /** The dialog asks for the mobile number and e-mail the order needs, filled from the parent's profile. */
    private static void confirmContactDetails() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_save).performClick();
    }
}
