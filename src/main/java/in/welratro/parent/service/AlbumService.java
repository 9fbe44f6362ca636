/*
 * Retrofit interface for albums: each method posts a body the caller builds and returns a Call
 * that has not run yet, a list wrapper for the album listing and a single-item wrapper for one
 * album.
 */
package in.welratro.parent.service;

import in.welratro.parent.model.Album;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AlbumService {
    @POST("/school-admin/album/parent_album_listing")
    Call<CollectionResponse<Album>> getAlbumList(@Body RequestBody requestBody);

    @POST("/school-admin/album/view")
    Call<CommonResponse<Album>> getAlbumById(@Body RequestBody requestBody);

}
