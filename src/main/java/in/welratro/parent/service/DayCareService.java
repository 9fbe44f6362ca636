/*
 * Retrofit interface that fetches day-care data for one student on one date, sending both as query
 * parameters.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.DayCareModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DayCareService {
    @GET("/school-admin/day_care/search")
    Call<CommonResponse<DayCareModel>> getDayCare(@Query("date") String date, @Query("studentId") String studentId);
}
