/*
 * Wraps each message-related REST call in a LiveData that a screen can observe. Each public method
 * builds a fresh MutableLiveData, enqueues the matching MessageService call asynchronously and
 * returns the LiveData at once; the value arrives later from the callback. On success observers
 * get the parsed body. An HTTP error status yields an empty response object carrying a
 * BaseErrorResponse built from the response, and a transport or parsing failure yields one built
 * from the Throwable, so observers check the error field rather than catching exceptions. A single
 * lazily created instance shares one MessageService built from the base rest client.
 */
package in.welratro.parent.view.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import in.welratro.parent.local.AppConstants;
import in.welratro.parent.model.BaseErrorResponse;
import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonModel;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.MessageCreateRequest;
import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.model.SubjectClass;
import in.welratro.parent.service.BaseService;
import in.welratro.parent.service.MessageService;
import in.welratro.parent.utils.AppUtil;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseService to reach getRestClient, whose create method builds the MessageService proxy
 * used by every call here.
 */
public class MessageRepository extends BaseService {
  /**
   * Set lazily by getInstance and never reset, so every caller shares one repository and one
   * service proxy.
   */
  private static MessageRepository messageRepository = null;
  private MessageService messageService;

  /**
   * Private so that getInstance is the only way to obtain a repository.
   */
  private MessageRepository() {
    messageService = getRestClient().create(MessageService.class);
  }

  /**
   * Synchronized so that two threads calling at once cannot both see null and build separate
   * instances; the lock is taken on every call, not only the first.
   */
  public synchronized static MessageRepository getInstance() {
    if (messageRepository == null) {
      messageRepository = new MessageRepository();
    }
    return messageRepository;
  }

  /**
   * Each call sends a new request and returns a new LiveData that receives one value. Observing it
   * again does not refetch, so a refresh means calling this method again.
   */
  public LiveData<CollectionResponse<Message>> getArchiveMessageList(RequestMessageCall requestMessageCall) {
    final MutableLiveData<CollectionResponse<Message>> data = new MutableLiveData<>();
    messageService.getArchiveMessageList(requestMessageCall).enqueue(new Callback<CollectionResponse<Message>>() {
      @Override
      public void onResponse(Call<CollectionResponse<Message>> call, Response<CollectionResponse<Message>> response) {

        CollectionResponse<Message> collectionResponse;

        // isSuccessful covers status codes 200 to 299. A success reply with no body, such as 204,
        // makes body() null, and that null is what observers receive.
        if (response.isSuccessful()) {
          collectionResponse = response.body();

        } else {
          // For any status outside 200 to 299 the body is not parsed as the list type, so an empty
          // wrapper carries error details built from the raw response instead.
          collectionResponse = new CollectionResponse<>();
          collectionResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        // setValue must run on the main thread. This relies on the rest client delivering
        // callbacks there, which is Retrofit's default on Android.
        data.setValue(collectionResponse);
      }

      @Override
      public void onFailure(Call<CollectionResponse<Message>> call, Throwable t) {
        // Reached when there is no usable HTTP reply at all, such as a network error or a body
        // that fails to convert, so the error is built from the Throwable.
        CollectionResponse<Message> collectionResponse = new CollectionResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        collectionResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(collectionResponse);
      }
    });

    return data;
  }

  /**
   * schoolId is taken as a parameter here; the view model fills it from the stored school id.
   */
  public LiveData<CollectionResponse<SubjectClass>> getClassSubjectList(String classId, String schoolId) {
    final MutableLiveData<CollectionResponse<SubjectClass>> data = new MutableLiveData<>();
    messageService.getClassSubjectList(classId, schoolId).enqueue(new Callback<CollectionResponse<SubjectClass>>() {
      @Override
      public void onResponse(Call<CollectionResponse<SubjectClass>> call, Response<CollectionResponse<SubjectClass>> response) {

        CollectionResponse<SubjectClass> collectionResponse;

        if (response.isSuccessful()) {
          collectionResponse = response.body();

        } else {
          collectionResponse = new CollectionResponse<>();
          collectionResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(collectionResponse);
      }

      @Override
      public void onFailure(Call<CollectionResponse<SubjectClass>> call, Throwable t) {
        CollectionResponse<SubjectClass> collectionResponse = new CollectionResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        collectionResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(collectionResponse);
      }
    });

    return data;
  }

  /**
   * Fetches one received message. docId is passed through unchanged alongside the message, student
   * and school ids.
   */
  public LiveData<CommonResponse<Message>> getMessageById(String messageId, String docId, String studentId, String schoolId) {
    final MutableLiveData<CommonResponse<Message>> data = new MutableLiveData<>();
    messageService.getMessageById(messageId, docId, studentId, schoolId).enqueue(new Callback<CommonResponse<Message>>() {
      @Override
      public void onResponse(Call<CommonResponse<Message>> call, Response<CommonResponse<Message>> response) {

        CommonResponse<Message> commonResponse;

        if (response.isSuccessful()) {
          commonResponse = response.body();

        } else {
          commonResponse = new CommonResponse<>();
          commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(commonResponse);
      }

      @Override
      public void onFailure(Call<CommonResponse<Message>> call, Throwable t) {
        CommonResponse<Message> commonResponse = new CommonResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        commonResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(commonResponse);
      }
    });

    return data;
  }

  /**
   * Follows the same flow as the archive list but calls the inbox endpoint; the request object is
   * sent as given.
   */
  public LiveData<CollectionResponse<Message>> getMessageInboxList(RequestMessageCall requestMessageCall) {
    final MutableLiveData<CollectionResponse<Message>> data = new MutableLiveData<>();
    messageService.getInboxMessageList(requestMessageCall).enqueue(new Callback<CollectionResponse<Message>>() {
      @Override
      public void onResponse(Call<CollectionResponse<Message>> call, Response<CollectionResponse<Message>> response) {

        CollectionResponse<Message> collectionResponse;

        if (response.isSuccessful()) {
          collectionResponse = response.body();

        } else {
          collectionResponse = new CollectionResponse<>();
          collectionResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(collectionResponse);
      }

      @Override
      public void onFailure(Call<CollectionResponse<Message>> call, Throwable t) {
        CollectionResponse<Message> collectionResponse = new CollectionResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        collectionResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(collectionResponse);
      }
    });

    return data;
  }

  /**
   * Gives callers the shared proxy for service calls that have no LiveData wrapper here. Calls
   * made through it bypass the error wrapping used by the other methods.
   */
  public MessageService getMessageService() {
    return messageService;
  }

  /**
   * Counterpart of getMessageById for sent messages, and it takes no docId.
   */
  public LiveData<CommonResponse<Message>> getSendMessageById(String messageId, String studentId, String schoolId) {
    final MutableLiveData<CommonResponse<Message>> data = new MutableLiveData<>();
    messageService.getSendMessageById(messageId, studentId, schoolId).enqueue(new Callback<CommonResponse<Message>>() {
      @Override
      public void onResponse(Call<CommonResponse<Message>> call, Response<CommonResponse<Message>> response) {

        CommonResponse<Message> commonResponse;

        if (response.isSuccessful()) {
          commonResponse = response.body();

        } else {
          commonResponse = new CommonResponse<>();
          commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(commonResponse);
      }

      @Override
      public void onFailure(Call<CommonResponse<Message>> call, Throwable t) {
        CommonResponse<Message> commonResponse = new CommonResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        commonResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(commonResponse);
      }
    });

    return data;
  }

  /**
   * The result has the same type as the inbox and archive lists, so one observer can handle all
   * three.
   */
  public LiveData<CollectionResponse<Message>> getSendMessageList(RequestMessageCall requestMessageCall) {
    final MutableLiveData<CollectionResponse<Message>> data = new MutableLiveData<>();
    messageService.getSendMessageList(requestMessageCall).enqueue(new Callback<CollectionResponse<Message>>() {
      @Override
      public void onResponse(Call<CollectionResponse<Message>> call, Response<CollectionResponse<Message>> response) {

        CollectionResponse<Message> collectionResponse;

        if (response.isSuccessful()) {
          collectionResponse = response.body();

        } else {
          collectionResponse = new CollectionResponse<>();
          collectionResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(collectionResponse);
      }

      @Override
      public void onFailure(Call<CollectionResponse<Message>> call, Throwable t) {
        CollectionResponse<Message> collectionResponse = new CollectionResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        collectionResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(collectionResponse);
      }
    });

    return data;
  }

  /**
   * Starring and archiving go through one service call, with the request object sent as given. The
   * payload stays a raw ResponseBody, so callers mainly check for success or the error field.
   */
  public LiveData<CommonResponse<ResponseBody>> markStarAndArchiveMessage(RequestMessageCall requestMessageCall) {
    final MutableLiveData<CommonResponse<ResponseBody>> data = new MutableLiveData<>();
    messageService.markStarAndArchiveMessage(requestMessageCall).enqueue(new Callback<CommonResponse<ResponseBody>>() {
      @Override
      public void onResponse(Call<CommonResponse<ResponseBody>> call, Response<CommonResponse<ResponseBody>> response) {

        CommonResponse<ResponseBody> commonResponse;

        if (response.isSuccessful()) {
          commonResponse = response.body();

        } else {
          commonResponse = new CommonResponse<>();
          commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(commonResponse);
      }

      @Override
      public void onFailure(Call<CommonResponse<ResponseBody>> call, Throwable t) {
        CommonResponse<ResponseBody> commonResponse = new CommonResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        commonResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(commonResponse);
      }
    });

    return data;
  }

  /**
   * Marks messages read through one service call with the request object sent as given, and the
   * same result handling as markStarAndArchiveMessage.
   */
  public LiveData<CommonResponse<ResponseBody>> readAndReadAllMessage(RequestMessageCall requestMessageCall) {
    final MutableLiveData<CommonResponse<ResponseBody>> data = new MutableLiveData<>();
    messageService.readAndReadAllMessage(requestMessageCall).enqueue(new Callback<CommonResponse<ResponseBody>>() {
      @Override
      public void onResponse(Call<CommonResponse<ResponseBody>> call, Response<CommonResponse<ResponseBody>> response) {

        CommonResponse<ResponseBody> commonResponse;

        if (response.isSuccessful()) {
          commonResponse = response.body();

        } else {
          commonResponse = new CommonResponse<>();
          commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(commonResponse);
      }

      @Override
      public void onFailure(Call<CommonResponse<ResponseBody>> call, Throwable t) {
        CommonResponse<ResponseBody> commonResponse = new CommonResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        commonResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(commonResponse);
      }
    });

    return data;
  }

  /**
   * Sends a multipart request: the message as a JSON part built from toJson, plus file parts built
   * from the paths in list under the form name uploadFile.
   */
  public LiveData<CommonResponse<Message>> createMessage(MessageCreateRequest messageCreateRequest, ArrayList<String> list) {
    final MutableLiveData<CommonResponse<Message>> data = new MutableLiveData<>();
    // Both parts are built synchronously on the caller's thread before enqueue, so anything they
    // throw reaches the caller directly rather than the LiveData.
    messageService.createMessage(AppUtil.getRequestBody(messageCreateRequest.toJson(), AppConstants.MediaType_APPLICATION_JSON),
        AppUtil.getMultiPartByPathMultipleURL("uploadFile", list)).enqueue(new Callback<CommonResponse<Message>>() {
      @Override
      public void onResponse(Call<CommonResponse<Message>> call, Response<CommonResponse<Message>> response) {

        CommonResponse<Message> commonResponse;

        if (response.isSuccessful()) {
          commonResponse = response.body();

        } else {
          commonResponse = new CommonResponse<>();
          commonResponse.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(commonResponse);
      }

      @Override
      public void onFailure(Call<CommonResponse<Message>> call, Throwable t) {
        CommonResponse<Message> commonResponse = new CommonResponse<>();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        commonResponse.setBaseErrorResponse(baseErrorResponse);
        data.setValue(commonResponse);
      }
    });

    return data;
  }

  /**
   * Serialises the map with a new Gson into a JSON body, so keys and values are sent as the caller
   * put them. The reply is a CommonModel instead of a generic wrapper, but success, error status
   * and failure are handled the same way.
   */
  public LiveData<CommonModel> sendOtherMessages(Map<String, Object> map) {
    final MutableLiveData<CommonModel> data = new MutableLiveData<>();
    messageService.sendOtherMessages(AppUtil.getRequestBody(new Gson().toJson(map), AppConstants.MediaType_APPLICATION_JSON)).enqueue(new Callback<CommonModel>() {
      @Override
      public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {

        CommonModel commonModel;

        if (response.isSuccessful()) {
          commonModel = response.body();

        } else {
          commonModel = new CommonModel();
          commonModel.setBaseErrorResponse(BaseErrorResponse.getBaseErrorResponse(response));
        }

        data.setValue(commonModel);
      }

      @Override
      public void onFailure(Call<CommonModel> call, Throwable t) {
        CommonModel commonModel = new CommonModel();
        BaseErrorResponse baseErrorResponse = new BaseErrorResponse(t);
        commonModel.setBaseErrorResponse(baseErrorResponse);
        data.setValue(commonModel);
      }
    });

    return data;
  }
}
