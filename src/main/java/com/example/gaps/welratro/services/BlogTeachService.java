/*
 * Exposes the teach-kids content routes as Retrofit calls. It mirrors the user-scoped half of
 * BlogService, but against teachKidsContents paths and using the domain package's Blog and
 * BlogComment types. The constructor builds the UserApi implementation from the base class's
 * restClient field. Each public method forwards its arguments unchanged and returns the unexecuted
 * Call.
 */
package com.example.gaps.welratro.services;

import com.example.gaps.welratro.domain.Blog;
import com.example.gaps.welratro.domain.BlogComment;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class BlogTeachService extends BaseService {

    private final UserApi api;

    public BlogTeachService() {

        // Reads the inherited restClient field directly, so that field must already be set when
        // this constructor runs; otherwise calling create throws a NullPointerException.
        api = restClient.create(UserApi.class);
    }


    interface UserApi {




        @POST("/api/v1/users/{userId}/teachKidsContents/{blogId}/ToggleLike")
        Call<ResponseBody> ToggleLike(@Path("userId") String userId, @Path("blogId") String blogId);

        /**
         * The author name and the blog id occupy the same segment after teachKidsContents; the
         * related route differs only by its trailing /related.
         */
        @GET("/api/v1/teachKidsContents/{authorName}")
        Call<ArrayList<Blog>> getBlogAuthor(@Path("authorName") String authorName, @Query("sortBy") String sortBy);

        @GET("/api/v1/teachKidsContents/{blogId}/related")
        Call<ArrayList<Blog>> getBlogRelated(@Path("blogId") String blogId, @Query("sortBy") String sortBy);

        /**
         * A null sortBy is omitted from the query string rather than sent empty.
         */
        @GET("/api/v1/{userId}/teachKidsContents")
        Call<ArrayList<Blog>> GetBlog(@Path("userId") String userId, @Query("sortBy") String sortBy);

        @GET("/api/v1/{userId}/teachKidsContents/{blogId}")
        Call<Blog> GetBlogById(@Path("userId") String userId, @Path("blogId") String blogId);

        @GET("/api/v1/users/{userId}/teachKidsContents/{blogId}/next")
        Call<Blog> GetBlogByIdNext(@Path("userId") String userId, @Path("blogId") String blogId);
 /**
  * The only tag route here; it returns bare strings and has no TagFilter variant.
  */
 @GET("/api/v1/teachKidsContentTags")
        Call<ArrayList<String>> getTeachKidsTags();


        @GET("/api/v1/users/{userId}/teachKidsContents/{blogId}/Comments")
        Call<ArrayList<BlogComment>> GetComments(@Path("userId") String userId, @Path("blogId") String blogId);

        /**
         * The comment text goes in the form field Comment; a null value is left out of the body.
         */
        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/teachKidsContents/{blogId}/Comment")
        Call<ResponseBody> AddComment(@Path("userId") String userId, @Path("blogId") String blogId, @Field("Comment") String comment);



    }


    /**
     * The parameters are named studentId, but from here down they fill the userId path segment of
     * each route.
     */
    public Call<ArrayList<Blog>> GetBlog(String studentId, String sortBy) {

        return api.GetBlog(studentId, sortBy);
    }

    public Call<ArrayList<Blog>> getBlogRelated(String blogId, String sortBy) {

        return api.getBlogRelated(blogId, sortBy);
    }

    public Call<ArrayList<Blog>> getBlogAuthor(String authorName, String sortBy) {

        return api.getBlogAuthor(authorName, sortBy);
    }

    public Call<Blog> GetBlogById(String studentId, String blogId) {

        return api.GetBlogById(studentId, blogId);
    }

    public Call<Blog> GetBlogByIdNext(String studentId, String blogId) {

        return api.GetBlogByIdNext(studentId, blogId);
    }

    public Call<ArrayList<BlogComment>> GetComments(String studentId, String blogId) {

        return api.GetComments(studentId, blogId);
    }

    public Call<ResponseBody> AddComment(String studentId, String blogId, String comment) {

        return api.AddComment(studentId, blogId, comment);
    }

    public Call<ResponseBody> ToggleLike(String studentId, String blogId) {

        return api.ToggleLike(studentId, blogId);
    }

    public  Call<ArrayList<String>> getTeachKidsTags(){
        return api.getTeachKidsTags();
    }



}
