/*
 * A post waiting to be uploaded, with an upload id and its image bean. Type defaults to "image".
 */
package com.example.gaps.welratro.domain;

import in.welratro.parent.model.TimeLineSendImageBean;

public class SavePostData {

    public String Type = "image";

    public String uploadID;

    public TimeLineSendImageBean bean;
}
