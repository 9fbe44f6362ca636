/*
 * Retrofit endpoints that post caller-built bodies, one for a school's rating and review and one
 * for the app's rating, each answered with a CommonModel.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.CommonModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RatingService {
    @POST("/school-admin/ratingAndreview/add")
    Call<CommonModel> addSchoolRating(@Body RequestBody requestBody);

    @POST("/school-admin/ratingAndreview/app_rating")
    Call<CommonModel> sendAppRating(@Body RequestBody requestBody);
}
