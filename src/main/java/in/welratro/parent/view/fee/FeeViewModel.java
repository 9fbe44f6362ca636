/*
 * Builds request maps and hands each call to the fee or message repository singleton, returning
 * the repository's LiveData for the screen to observe. The current school and student ids are read
 * from AppUtil at call time, so each request uses whichever student is selected when it is made.
 * The view model holds no state of its own.
 */
package in.welratro.parent.view.fee;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.Cart;
import in.welratro.parent.model.CartResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.ConveniencePaymentMode;
import in.welratro.parent.model.Fee;
import in.welratro.parent.model.FeesTransaction;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.view.message.MessageRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class FeeViewModel extends ViewModel {
    /**
     * This is the body for the convenience-fee query; for example, an amount of 1500.0 becomes
     * total_amount 1500.0 next to the current school id.
     */
    private Map<String, Object> getRequest(double amount) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("total_amount", amount);
        hashMap.put("student_school_id", AppUtil.getSchoolId());
        return hashMap;
    }

    /**
     * The keys carry the payment gateway's order id, payment id and signature plus the boolean
     * outcome, with each value passed as received.
     */
    private Map<String, Object> getRequestFinishPayment(String orderId, String paymentId, String signature, boolean status) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("razorpay_order_id",orderId);
        hashMap.put("razorpay_payment_id",paymentId);
        hashMap.put("razorpay_signature",signature);
        hashMap.put("status",status);
        return hashMap;
    }

    /**
     * A fixed message type and sub type, addressed with the currently selected school and student
     * ids.
     */
    private Map<String, Object> getRequestMessage() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("message_type", "Fee");
        hashMap.put("message_sub_type", "OnlineFeeAccessRights");
        hashMap.put("selected_school_id", AppUtil.getSchoolId());
        hashMap.put("selected_student_id", AppUtil.getStudentId());
        return hashMap;
    }

    public LiveData<CartResponse> createCart(Cart cart) {
        return FeeRepository.getInstance().createCart(cart);
    }

    public LiveData<ResponseBody> downloadFeeReceipt(String receiptId) {
        // Student id comes before school id here, while getFeeList and getStudentTransactions pass
        // the school id first; each call's argument order must match its repository method.
        return FeeRepository.getInstance().downloadFeeReceipt(AppUtil.getStudentId(), AppUtil.getSchoolId(), receiptId);
    }

    public LiveData<CommonModel> finishPayment(String orderId, String paymentId, String signature,boolean status) {
        return FeeRepository.getInstance().finishPayment(getRequestFinishPayment(orderId, paymentId, signature,status));
    }

    public LiveData<ConveniencePaymentMode> getConvenienceFee(double amount) {
        return FeeRepository.getInstance().getConvenienceFee(getRequest(amount));
    }

    public LiveData<CollectionResponse<Fee>> getFeeList() {
        return FeeRepository.getInstance().getFeeList(AppUtil.getSchoolId(),AppUtil.getStudentId());
    }

    public LiveData<CollectionResponse<FeesTransaction>> getStudentTransactions() {
        return FeeRepository.getInstance().getStudentTransactions(AppUtil.getSchoolId(),AppUtil.getStudentId());
    }

    public LiveData<CommonModel> sendOtherMessages() {
        return MessageRepository.getInstance().sendOtherMessages(getRequestMessage());
    }
}
