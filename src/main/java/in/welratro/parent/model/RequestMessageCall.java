/*
 * Parameters for message listing and lookup calls. The boxed Integer and Boolean fields stay null
 * when unset, so an unset value can be told apart from 0 or false.
 */
package in.welratro.parent.model;

import java.util.ArrayList;
import java.util.List;

public class RequestMessageCall extends BaseRequest {

   public String message_id;

   public Integer page_no;
   public Integer page_size;
   public Boolean is_archived;
   public Boolean is_read;
   public Boolean is_starred;
   public Boolean is_unread_message;
   public Boolean is_marked_star;
   public Boolean is_search;
   public String searched_text;
   public String doc_id;

   public List<String> message_ids;

   public RequestMessageCall(){
      this.message_ids = new ArrayList<>();
   }

   /**
    * Unlike the no-arg constructor, this one leaves message_ids null. Callers using it must assign
    * the list before adding ids.
    */
   public RequestMessageCall(String message_id, Integer page_no, Integer page_size){
    this.message_id = message_id;
    this.page_no =page_no;
    this.page_size =page_size;
   }
}
