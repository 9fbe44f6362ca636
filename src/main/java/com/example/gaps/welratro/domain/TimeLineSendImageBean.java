/*
 * Content for a timeline post being sent: text, link, post type, thumbnail and image entries,
 * which start as an empty list.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimeLineSendImageBean extends BaseEntity implements Serializable {

    public String Thumbnail;

    public String TextSend;

    public String LinkSend;

    public String PostType;

    public List<String> dataImage = new ArrayList<String>();

}
