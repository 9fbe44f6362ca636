/*
 * Describes an attached file. It is Serializable, imageLoaded starts false, and the one-argument
 * constructor sets only Url.
 */
package com.example.gaps.helloparent.domain;

import java.io.Serializable;

public class Attachment implements Serializable{

    public String Date;
    public String Name;
    public String Url;
    public String UrlLocal;
    public Boolean imageLoaded= false;
    public Dimension Dimensions;

    public Attachment(){}
    public Attachment(String Url)
    {
        this.Url = Url;
    }
}
