package in.welratro.parent.service;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.MealPlanner;

import n.RequestBody;

import q.Call;
import q.f0.Body;
import q.f0.POST;

/**
 * Uses POST so that the filters travel in a prebuilt request body.
 */
public interface MealPlannerService {
    @POST("/school-admin/mealplanner/filters")
    Call<CollectionResponse<MealPlanner>> getMealPlannerList(@Body RequestBody meal);
}
