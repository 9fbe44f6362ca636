/*
 * Static helpers that fill a RequestMessageCall or take a push token and hand it to the message or
 * login repository singletons. The covered actions are marking messages read, toggling star and
 * archive flags, and registering or unregistering the push token. Both token methods do nothing
 * unless AppUtil reports an auth key.
 */
package in.welratro.parent.utils;

import in.welratro.parent.model.RequestMessageCall;
import in.welratro.parent.pref.PreferenceService;
import in.welratro.parent.view.login.LoginRepository;
import in.welratro.parent.view.message.MessageRepository;

public class StaticAPI {

    public static void readAndReadAllMessage(String messageId) {
        RequestMessageCall call=new RequestMessageCall();
        call.is_read=true;
        // With a null id the id list gets nothing added, and the request is still sent with
        // is_read set.
        if(messageId!=null) call.message_ids.add(messageId);
        MessageRepository.getInstance().readAndReadAllMessage(call);
    }

    /* Sending the registration token to our server. */
    public static void sendRegistrationToServer() {
        // Registration proceeds only when the PF_FCM_Check preference is false and a token is
        // stored under PF_FCM_REGID; false as the second argument marks it as a registration.
        if (AppUtil.getAuthKey() != null && !PreferenceService.getInstance().getBoolean("PF_FCM_Check")) {
            String token= PreferenceService.getInstance().getString("PF_FCM_REGID");
            if(token!=null) LoginRepository.getInstance().sendRegistrationToServer(token,false);
        }
    }

    /* Mark Star Message */
    public static void toggleStarAndArchive(String doc_id,String message_id, Boolean is_marked_star, Boolean is_archived) {
        // Without a message id no request is built or sent.
        if(message_id!=null) {
            RequestMessageCall call=new RequestMessageCall();
            call.doc_id=doc_id;
            call.is_marked_star=is_marked_star;
            call.is_archived=is_archived;
            call.message_id=message_id;
            MessageRepository.getInstance().markStarAndArchiveMessage(call);
        }
    }


    /* unRegister Token to our server. */
    public static void unRegisterToServer(String token) {
        if (AppUtil.getAuthKey() != null) {
            // Uses the same repository call as registration, with true as the second argument.
            if(token!=null) LoginRepository.getInstance().sendRegistrationToServer(token,true);
        }
    }
}
