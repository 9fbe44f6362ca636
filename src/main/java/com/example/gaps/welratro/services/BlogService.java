/*
 * Exposes the blog REST endpoints to the app as Retrofit calls. The constructor asks the base
 * class's REST client to generate an implementation of the nested UserApi interface. Each public
 * method hands its arguments to the matching interface method and returns the unexecuted Call, so
 * the caller decides whether to run it synchronously or enqueue it. There are two parallel
 * families: lowercase-named methods hit student-scoped routes under /students/{studentId}, while
 * capitalised ones hit user-scoped routes. No state is kept apart from the single api field.
 */
package com.example.gaps.welratro.services;

import in.welratro.parent.model.Blog;
import in.welratro.parent.model.BlogComment;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.TagFilter;
import in.welratro.parent.service.BaseService;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class BlogService extends BaseService {


    /**
     * Built once in the constructor and reused for every request this instance makes.
     */
    private final UserApi api;

    public BlogService() {

        // Retrofit's create turns the annotations below into HTTP requests. Because every route
        // starts with a slash, each one is absolute, so any path part of the client's base URL is
        // dropped and only its scheme and host are kept.
        api = getRestClient().create(UserApi.class);
    }


    interface UserApi {


        @POST("/api/v1/students/{studentId}/blogs/{blogId}/ToggleLike")
        Call<ResponseBody> toggleLike(@Path("studentId") String studentId, @Path("blogId") String blogId);


        /**
         * Form-encoded, so the text travels in the request body as a field named Comment; a null
         * comment is left out of the body.
         */
        @FormUrlEncoded
        @POST("/api/v1/students/{studentId}/blogs/{blogId}/BlogComment")
        Call<ResponseBody> addComment(@Path("studentId") String studentId, @Path("blogId") String blogId, @Field("Comment") String comment);

        @GET("/api/v1/students/{studentId}/blogs/{blogId}/Comments")
        Call<ArrayList<BlogComment>> getComments(@Path("studentId") String studentId, @Path("blogId") String blogId);

        @GET("/api/v1/students/{studentId}/blogs/{blogId}")
        Call<Blog> getBlogById(@Path("studentId") String studentId, @Path("blogId") String blogId);

        /**
         * The only blog listing wrapped in CollectionResponse; the other listings return a plain
         * ArrayList.
         */
        @GET("/api/v1/students/{studentId}/blogs")
        Call<CollectionResponse<Blog>> getBlog(@Path("studentId") String studentId);

        /**
         * Differs from getBlog only by capitalisation. Here the id sits directly after /api/v1,
         * and a null sortBy is dropped from the query string rather than sent empty.
         */
        @GET("/api/v1/{userId}/blogposts")
        Call<ArrayList<Blog>> GetBlog(@Path("userId") String userId, @Query("sortBy") String sortBy);

        @GET("/api/v1/blogs/{blogId}/related")
        Call<ArrayList<Blog>> getBlogRelated(@Path("blogId") String blogId, @Query("sortBy") String sortBy);

        @GET("/api/v1/blogs/{authorName}")
        Call<ArrayList<Blog>> getBlogAuthor(@Path("authorName") String authorName, @Query("sortBy") String sortBy);


        @GET("/api/v1/{userId}/blogs/{blogId}")
        Call<Blog> GetBlogById(@Path("userId") String userId, @Path("blogId") String blogId);

        @GET("/api/v1/users/{userId}/blogs/{blogId}/next")
        Call<Blog> GetBlogByIdNext(@Path("userId") String userId, @Path("blogId") String blogId);

        @GET("/api/v1/users/{userId}/blogs/{blogId}/Comments")
        Call<ArrayList<BlogComment>> GetComments(@Path("userId") String userId, @Path("blogId") String blogId);

        /**
         * User-scoped counterpart of addComment; its final segment is Comment rather than
         * BlogComment.
         */
        @FormUrlEncoded
        @POST("/api/v1/users/{userId}/blogs/{blogId}/Comment")
        Call<ResponseBody> AddComment(@Path("userId") String userId, @Path("blogId") String blogId, @Field("Comment") String comment);

        @POST("/api/v1/users/{userId}/blogs/{blogId}/ToggleLike")
        Call<ResponseBody> ToggleLike(@Path("userId") String userId, @Path("blogId") String blogId);

        @GET("/api/v1/blogTags")
        Call<ArrayList<String>> getBlogTags();

        /**
         * Returns structured TagFilter entries from a separate route, whereas getBlogTags yields
         * bare strings.
         */
        @GET("/api/v1/taglistings")
        Call<ArrayList<TagFilter>> getBlogTagsNew();

        /**
         * The three text fields are named parts, and each attachment Part carries its own name and
         * headers. Retrofit skips any part passed as null, so a post with fewer than three files
         * passes null for the unused slots.
         */
        @Multipart
        @POST("/api/v1/blogs/guestblog")
        Call<ResponseBody> createBlog(@Part("title") RequestBody title,
                                      @Part("tags") RequestBody tags,
                                      @Part("body") RequestBody body,
                                      @Part MultipartBody.Part attachment1,
                                      @Part MultipartBody.Part attachment2,
                                      @Part MultipartBody.Part attachment3);


    }

    /**
     * The public name is plural, but it forwards to the interface's getBlog, the student-scoped
     * CollectionResponse listing.
     */
    public Call<CollectionResponse<Blog>> getBlogs(String studentId) {

        return api.getBlog(studentId);
    }

    public Call<Blog> getBlogById(String studentId, String blogId) {

        return api.getBlogById(studentId, blogId);
    }

    public Call<ArrayList<BlogComment>> getComments(String studentId, String blogId) {

        return api.getComments(studentId, blogId);
    }

    public Call<ResponseBody> addComment(String studentId, String blogId, String comment) {

        return api.addComment(studentId, blogId, comment);
    }

    public Call<ResponseBody> toggleLike(String studentId, String blogId) {

        return api.toggleLike(studentId, blogId);
    }


    /**
     * User-scoped family from here down. Each method calls the capitalised interface method, which
     * is a different route from the lowercase method spelled with the same letters.
     */
    public Call<ArrayList<Blog>> GetBlog(String userId, String sortBy) {

        return api.GetBlog(userId, sortBy);
    }

    public Call<ArrayList<Blog>> getBlogRelated(String blogId, String sortBy) {

        return api.getBlogRelated(blogId, sortBy);
    }

    public Call<ArrayList<Blog>> getBlogAuthor(String authorName, String sortBy) {

        return api.getBlogAuthor(authorName, sortBy);
    }

    public Call<Blog> GetBlogById(String userId, String blogId) {

        return api.GetBlogById(userId, blogId);
    }

    public Call<Blog> GetBlogByIdNext(String userId, String blogId) {

        return api.GetBlogByIdNext(userId, blogId);
    }

    public Call<ArrayList<BlogComment>> GetComments(String userId, String blogId) {

        return api.GetComments(userId, blogId);
    }

    public Call<ResponseBody> AddComment(String userId, String blogId, String comment) {

        return api.AddComment(userId, blogId, comment);
    }

    public Call<ResponseBody> ToggleLike(String userId, String blogId) {

        return api.ToggleLike(userId, blogId);
    }

    public Call<ArrayList<String>> getBlogTags() {

        return api.getBlogTags();
    }

    public Call<ArrayList<TagFilter>> getBlogTagsNew() {

        return api.getBlogTagsNew();
    }


    /**
     * Callers build the RequestBody and Part objects themselves; nothing here sets media types or
     * file names.
     */
    public Call<ResponseBody> createBlog(RequestBody title,
                                             RequestBody tags,
                                             RequestBody body,
                                             MultipartBody.Part attachment1,
                                             MultipartBody.Part attachment2,
                                             MultipartBody.Part attachment3) {

        return api.createBlog(title,tags,body,attachment1,attachment2,attachment3);

    }



}
