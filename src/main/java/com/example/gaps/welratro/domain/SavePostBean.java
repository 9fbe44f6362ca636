package com.example.gaps.welratro.domain;

import java.util.ArrayList;

public class SavePostBean extends BaseEntity {

    /**
     * savePostData starts as an empty list.
     */
    public ArrayList<SavePostData> savePostData = new ArrayList<>();
}
