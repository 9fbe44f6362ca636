/*
 * Builds Retrofit clients for the base URL read from the app's apiUrl string resource, converting
 * JSON with the Gson setup from GsonBuilderEntity. getRestClient's client runs an interceptor that
 * attaches the stored auth key as an Authorization header, while getRestClientWithoutHeader uses a
 * client without it. Each of these calls creates a new OkHttpClient and Retrofit instance. Both
 * clients use 30-second connect, read and write timeouts.
 */
package in.welratro.parent.service;

import in.welratro.parent.MainApplication;
import in.welratro.parent.R;
import in.welratro.parent.utils.AppUtil;
import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseService {

    /**
     * This is read once per instance, when the object is constructed, so the application context
     * must already be available before a BaseService is created.
     */
    private final String endPoint = MainApplication.getAppContext().getString(R.string.apiUrl);

    private Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder builder = original.newBuilder();
                // When no key is stored, the request is sent on without any Authorization header.
                String auth = AppUtil.getAuthKey();
                if (auth != null)
                    builder.addHeader("Authorization", auth);
                Request request = builder.build();
                return chain.proceed(request);
            }
        };
    }

    private OkHttpClient getOkHttpClient() {
        // new OkHttpClient().newBuilder() starts from default settings, and this client runs the
        // header interceptor on every request it sends.
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder()
                .addInterceptor(getInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        return httpClient.build();
    }

    private OkHttpClient getOkHttpClientWithoutHeader() {
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        return httpClient.build();
    }

    private HttpLoggingInterceptor logInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }


    public Retrofit getRestClient() {
        return new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilderEntity.getJsonBuilder()))
                .client(getOkHttpClient())
                .build();
    }

    public Retrofit getRestClientWithoutHeader() {
        return new Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilderEntity.getJsonBuilder()))
                .client(getOkHttpClientWithoutHeader())
                .build();
    }
}
