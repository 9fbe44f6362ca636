/*
 * Gives screens the message operations as LiveData by forwarding each call to the shared
 * MessageRepository. It keeps no state of its own: every call starts a new request and returns a
 * new LiveData, so results are not cached across calls or configuration changes. For the
 * class-subject and single-message lookups it adds the school id from AppUtil, so callers pass
 * only the other ids.
 */
package in.welratro.parent.view.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import in.welratro.parent.model.CollectionResponse;
import in.welratro.parent.model.CommonResponse;
import in.welratro.parent.model.Message;
import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.model.SubjectClass;
import in.welratro.parent.utils.AppUtil;

import okhttp3.ResponseBody;

public class MessageViewModel extends ViewModel {

  public LiveData<CollectionResponse<Message>> getArchiveMessageList(RequestMessageCall requestMessageCall) {
    return MessageRepository.getInstance().getArchiveMessageList(requestMessageCall);
  }

  /**
   * The school id is read at call time, so a change to the stored value takes effect on the next
   * call.
   */
  public LiveData<CollectionResponse<SubjectClass>> getClassSubjectList(String classId) {
    return MessageRepository.getInstance().getClassSubjectList(classId, AppUtil.getSchoolId());
  }

  public LiveData<CommonResponse<Message>> getMessageById(String messageId, String docId, String studentId) {
    return MessageRepository.getInstance().getMessageById(messageId, docId, studentId, AppUtil.getSchoolId());
  }

  public LiveData<CollectionResponse<Message>> getInboxMessageList(RequestMessageCall requestMessageCall) {
    return MessageRepository.getInstance().getMessageInboxList(requestMessageCall);
  }

  public LiveData<CommonResponse<Message>> getSendMessageById(String messageId, String studentId) {
    return MessageRepository.getInstance().getSendMessageById(messageId, studentId, AppUtil.getSchoolId());
  }

  public LiveData<CollectionResponse<Message>> getSendMessageList(RequestMessageCall requestMessageCall) {
    return MessageRepository.getInstance().getSendMessageList(requestMessageCall);
  }

  public LiveData<CommonResponse<ResponseBody>> markStarAndArchiveMessage(RequestMessageCall requestMessageCall) {
    return MessageRepository.getInstance().markStarAndArchiveMessage(requestMessageCall);
  }

  /**
   * Marks messages read by passing the request object unchanged to the repository, which returns a
   * fresh LiveData for this one request.
   */
  public LiveData<CommonResponse<ResponseBody>> readAndReadAllMessage(RequestMessageCall requestMessageCall) {
    return MessageRepository.getInstance().readAndReadAllMessage(requestMessageCall);
  }
}
