/*
 * Holds a post's text, link, type and thumbnail, along with a list of image strings that starts
 * empty rather than null.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimeLineSendImageBean extends GsonBuilderEntity implements Serializable {
    public String TextSend ;
    public String LinkSend ;
    public String PostType;
    public String Thumbnail;
    public List<String> dataImage = new ArrayList<>();
    public TimeLineSendImageBean(){

    }
}
