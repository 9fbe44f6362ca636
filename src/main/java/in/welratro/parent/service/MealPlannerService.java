/*
 * Retrofit endpoint that posts a caller-built filter body and returns the matching meal planner
 * entries in a CollectionResponse.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.MealPlanner;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MealPlannerService {
    @POST("/school-admin/mealplanner/filters")
    Call<CollectionResponse<MealPlanner>> getMealPlannerList(@Body RequestBody requestBody);
}
