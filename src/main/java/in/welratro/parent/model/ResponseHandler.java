/*
 * Turns one Retrofit call outcome into a single LiveData update that carries either the parsed
 * body or an error.
 */
package in.welratro.parent.model;

import androidx.lifecycle.MutableLiveData;
import retrofit2.Response;

public class ResponseHandler<T extends StatusResponse> {

    public  T collectionResponse = null;
    public ResponseHandler(T collectionResponse) {
        this.collectionResponse = collectionResponse;
    }

    /**
     * A non-null error takes priority, and response is then never read. On an unsuccessful
     * response, the parsed error is attached to the current object, which must be non-null for
     * that to work. setValue must run on the main thread.
     */
    public void setResponseHandle(MutableLiveData<T> mutableLiveData, Response<T> response, Throwable error) {
        if(error == null){
            if(response.isSuccessful()){
                collectionResponse = response.body();
            }
            else{
                BaseErrorResponse baseErrorResponse = BaseErrorResponse.getBaseErrorResponse(response);
                collectionResponse.setBaseErrorResponse(baseErrorResponse);
            }
        }
        else{
            BaseErrorResponse baseErrorResponse = new BaseErrorResponse(error);
            collectionResponse.setBaseErrorResponse(baseErrorResponse);
        }
        mutableLiveData.setValue(collectionResponse);
    }
}
