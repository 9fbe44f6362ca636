/*
 * Retrofit interface for fees: pending fees and past transactions per school and student, online
 * payment calls for the cart, the convenience fee and finishing, a receipt PDF download,
 * attachment upload and offline payment.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.Attachment;
import in.welratro.parent.model.CartResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.ConveniencePaymentMode;
import in.welratro.parent.model.Fee;
import in.welratro.parent.model.FeesTransaction;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FeeService {

    @GET("/fee/student/pending_fee/{schoolId}/{studentId}")
    Call<CollectionResponse<Fee>> getFeeList(@Path("schoolId") String schoolId, @Path("studentId") String studentId);

    /**
     * Declared as a POST with no body; both ids travel in the path.
     */
    @POST("/fee/get_student_transactions/{schoolId}/{studentId}")
    Call<CollectionResponse<FeesTransaction>> getStudentTransactions(@Path("schoolId") String schoolId, @Path("studentId") String studentId);

    @POST("/fee/onlinePayment/begin_payment")
    Call<CartResponse> createCart(@Body RequestBody requestBody);

    @POST("/fee/onlinePayment/get_convenience_fee")
    Call<ConveniencePaymentMode> getConvenienceFee(@Body RequestBody requestBody);

    @POST("/fee/onlinePayment/finish_payment")
    Call<CommonModel> finishPayment(@Body RequestBody requestBody);

    /**
     * Returns the raw ResponseBody, so the caller reads the PDF bytes itself.
     */
    @GET("/hp-user/file/fee/feeReceipt/pdf")
    Call<ResponseBody> downloadFeeReceipt(@Query("student_id") String studentId, @Query("school_id") String schoolId, @Query("tran_id") String tranId);

    @Multipart
    @POST("/school-admin/dailyReport/uploadAttachment")
    Call<CommonResponse<Attachment>> uploadAttachment(@Part MultipartBody.Part file);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the other paths here start from the host root.
     */
    @POST("fee/onlinePayment/offline_pay")
    Call<CommonResponse<Object>> offlinePay(@Body HashMap<String, Object> body);

}
