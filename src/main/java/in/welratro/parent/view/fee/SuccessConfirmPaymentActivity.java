/*
 * Shows the payment-confirmation screen and, on every way out, opens the fee transaction screen
 * and finishes itself. The continue text and the toolbar home item both route through
 * onBackPressed, so all three exits share one path.
 */
package in.welratro.parent.view.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.welratro.parent.R;
import in.welratro.parent.view.base.BaseActivity;

public class SuccessConfirmPaymentActivity extends BaseActivity {

  @BindView(R.id.txt_success_payment)
  public TextView txtSuccessPayment;
  @BindView(R.id.txt_in_process)
  public TextView txtInProcess;
  @BindView(R.id.txt_continue)
  public TextView txtContinue;


  /**
   * Does not call super, so back never simply pops this screen; it starts FeeTransactionActivity
   * and then finishes this one.
   */
  @Override
  public void onBackPressed() {
    Intent intent = new Intent(getApplicationContext(), FeeTransactionActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.bind(this, getWindow().getDecorView());
    initToolBar();
    txtContinue.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // After onBackPressed has finished the activity, the call still falls through to super.
    if (id == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_success_confirm_payment;
  }
}
