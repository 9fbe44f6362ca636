/*
 * Exposes the fee, cart, payment-history and convenience-fee endpoints as Retrofit calls. Each
 * public method forwards its arguments unchanged to the UserApi proxy and returns the Call without
 * running it, so the caller decides whether to execute or enqueue it. The proxy is built once per
 * instance from restClient, so restClient must already be set when this subclass's field
 * initializers run.
 */
package com.example.gaps.helloparent.services;

import com.example.gaps.helloparent.domain.Cart;
import com.example.gaps.helloparent.domain.ConvenienceFee;
import com.example.gaps.helloparent.domain.FeesTransaction;
import com.example.gaps.helloparent.domain.StudentFeeDetails;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class FeeService extends BaseService {

    private final UserApi api = restClient.create(UserApi.class);

    public FeeService() {
    }

    public Call<StudentFeeDetails> getAllPayableFees(String studentId) {
        return api.getAllPayableFees(studentId);
    }

    public Call<Cart> addToCart(Cart cart) {
        return api.addToCart(cart);
    }

    public Call<ArrayList<FeesTransaction>> getTransactionHistory(String userId, String studentId) {
        return api.getTransactionHistory(userId, studentId);
    }

    /**
     * The amount goes as the form field amount exactly as the caller formats it; no numeric
     * parsing or rounding happens here.
     */
    public Call<ConvenienceFee> getConvenienceFee(String invAmt) {
        return api.getConvenienceFee(invAmt);
    }

    protected interface UserApi {
        @GET("/api/v1/students/{studentId}/getAllPayableFees")
        Call<StudentFeeDetails> getAllPayableFees(@Path("studentId") String studentId);

        @POST("/api/v1/addToCart")
        Call<Cart> addToCart(@Body Cart cart);

        @GET("/api/v1/parenttranscations/{userId}/{studentId}")
        Call<ArrayList<FeesTransaction>> getTransactionHistory(@Path("userId") String userId, @Path("studentId") String studentId);

        @FormUrlEncoded
        @POST("/api/v1/getConvenienceFee")
        Call<ConvenienceFee> getConvenienceFee(@Field("amount") String amount);
    }
}
