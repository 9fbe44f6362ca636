/*
 * Retrofit interface with one call, which posts a body the caller builds and gets daily work
 * reports back in a CollectionResponse list.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.DailyReportsData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DailyReportsService {
    @POST("/school-admin/dailyReport/get_Daily_Work")
    Call<CollectionResponse<DailyReportsData>> getDailyReports(@Body RequestBody requestBody);

}
