/*
 * Process-wide singleton that wraps the Retrofit CalendarService and turns each request into a
 * LiveData holding one CollectionResponse. Both methods enqueue the call asynchronously and return
 * their LiveData at once. On a successful HTTP response the parsed body is posted as it is. On an
 * unsuccessful one an empty response carrying an error built from that response is posted. On a
 * transport failure an empty response wrapping the Throwable is posted. Callers therefore check
 * getBaseErrorResponse before reading data.
 */
package in.welratro.parent.view.calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.Event;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.CalendarService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarRepository extends BaseService {

    /**
     * Created lazily on first getInstance call and kept for the life of the process.
     */
    private static CalendarRepository calendarRepository;

    private CalendarService calendarService;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized CalendarRepository getInstance() {
        if (calendarRepository == null) {
            calendarRepository = new CalendarRepository();
        }
        return calendarRepository;
    }

    private CalendarRepository() {
        // The service proxy is built once, from BaseService's rest client, and shared by every
        // request.
        calendarService = getRestClient().create(CalendarService.class);
    }

    public LiveData<CollectionResponse<Event>> getEventList(String toDate, String fromDate, String studentId, String schoolId) {
        // A new LiveData per call means each observer sees only this request's result.
        MutableLiveData<CollectionResponse<Event>> data = new MutableLiveData<>();
        // Arguments are forwarded in the given order, toDate before fromDate.
        calendarService.getEventList(toDate, fromDate, studentId, schoolId).enqueue(new Callback<CollectionResponse<Event>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Event>> call, Response<CollectionResponse<Event>> response) {
                CollectionResponse<Event> collectionResponse;
                if (response.isSuccessful()) {
                    // Posted unchanged; a successful response with an empty body yields a null
                    // value.
                    collectionResponse = response.body();
                } else {
                    collectionResponse = new CollectionResponse<>();
                    collectionResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                // setValue requires the main thread, which is where Retrofit delivers callbacks on
                // Android.
                data.setValue(collectionResponse);
            }

            @Override
            public void onFailure(Call<CollectionResponse<Event>> call, Throwable t) {
                CollectionResponse<Event> collectionResponse = new CollectionResponse<>();
                // Only the error field is set, so data stays unset for the observer.
                collectionResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(collectionResponse);
            }
        });
        return data;
    }

    public LiveData<CollectionResponse<Event>> getEventById(String eventId, String studentId, String schoolId) {
        MutableLiveData<CollectionResponse<Event>> data = new MutableLiveData<>();
        calendarService.getEventById(eventId, studentId, schoolId).enqueue(new Callback<CollectionResponse<Event>>() {
            @Override
            public void onResponse(Call<CollectionResponse<Event>> call, Response<CollectionResponse<Event>> response) {
                CollectionResponse<Event> collectionResponse;
                if (response.isSuccessful()) {
                    // As in getEventList, a successful empty body is posted as null.
                    collectionResponse = response.body();
                } else {
                    collectionResponse = new CollectionResponse<>();
                    collectionResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
                }
                data.setValue(collectionResponse);
            }

            @Override
            public void onFailure(Call<CollectionResponse<Event>> call, Throwable t) {
                CollectionResponse<Event> collectionResponse = new CollectionResponse<>();
                collectionResponse.setBaseErrorResponse(new BaseErrorResponse(t));
                data.setValue(collectionResponse);
            }
        });
        return data;
    }
}
