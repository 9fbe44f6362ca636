/*
 * Wraps the two album web calls as LiveData. Each public method turns the request map into a JSON
 * body, enqueues the call on one shared AlbumService, and returns a MutableLiveData at once, which
 * the callback fills later. A 2xx response passes its parsed body through. An HTTP error or a
 * network failure becomes an empty wrapper that carries a BaseErrorResponse, so observers always
 * read a single type. A cancelled call posts nothing.
 */
package in.welratro.parent.view.album;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.Album;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.service.AlbumService;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.utils.AppUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves the whole process, reached through getInstance; the Retrofit service proxy
 * is built once, in the private constructor.
 */
public class AlbumRepository extends BaseService {
    private AlbumService albumService;

    private static AlbumRepository albumRepository;

    private AlbumRepository() {
        albumService = getRestClient().create(AlbumService.class);
    }

    /**
     * Synchronized so that two threads calling this for the first time cannot both construct a
     * repository and end up with different service proxies.
     */
    public synchronized static AlbumRepository getInstance() {
        if (albumRepository == null) {
            albumRepository = new AlbumRepository();
        }
        return albumRepository;
    }

    public LiveData<CommonResponse<Album>> getAlbumById(Map<String, Object> body) {
        final MutableLiveData<CommonResponse<Album>> data = new MutableLiveData<>();
        // Gson serializes the map, so keys and values reach the server exactly as the view model
        // put them. The call runs asynchronously, so the returned LiveData is still empty when
        // this method returns.
        albumService.getAlbumById(AppUtil.getRequestBody(new Gson().toJson(body), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonResponse<Album>>() {
            @Override
            public void onResponse(Call<CommonResponse<Album>> call, Response<CommonResponse<Album>> response) {
                CommonResponse<Album> responseWrapper;
                // isSuccessful covers status codes 200 to 299; the body is handed over as Retrofit
                // parsed it.
                if (response.isSuccessful()) {
                    responseWrapper = response.body();
                } else {
                    // On a non-2xx status the wrapper holds no payload, only the error that
                    // BaseErrorResponse builds from the raw response.
                    responseWrapper = new CommonResponse<>();
                    responseWrapper.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                // setValue must run on the main thread; Retrofit on Android delivers enqueue
                // callbacks there.
                data.setValue(responseWrapper);
            }

            @Override
            public void onFailure(Call<CommonResponse<Album>> call, Throwable t) {
                // A cancelled call sets no value, so observers of this LiveData are not notified
                // at all.
                if (!call.isCanceled()) {
                    CommonResponse<Album> responseWrapper = new CommonResponse<>();
                    responseWrapper.setBaseErrorResponse(new BaseErrorResponse(t));
                    data.setValue(responseWrapper);
                }
            }
        });
        return data;
    }

    public LiveData<CollectionResponse<Album>> getAlbumList(Map<String, Object> body) {
        final MutableLiveData<CollectionResponse<Album>> data = new MutableLiveData<>();
        // Same flow as getAlbumById, with a CollectionResponse wrapper for the paged list.
        albumService.getAlbumList(AppUtil.getRequestBody(new Gson().toJson(body), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CollectionResponse<Album>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Album>> call, Response<CollectionResponse<Album>> response) {
                CollectionResponse<Album> responseWrapper;
                if (response.isSuccessful()) {
                    responseWrapper = response.body();
                } else {
                    responseWrapper = new CollectionResponse<>();
                    responseWrapper.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(responseWrapper);

            }

            @Override
            public void onFailure(Call<CollectionResponse<Album>> call, Throwable t) {
                if (!call.isCanceled()) {
                    CollectionResponse<Album> responseWrapper = new CollectionResponse<>();
                    responseWrapper.setBaseErrorResponse(new BaseErrorResponse(t));
                    data.setValue(responseWrapper);
                }
            }
        });
        return data;
    }
}
