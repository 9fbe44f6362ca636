/*
 * Holds a list of SavePostData entries, empty at first.
 */
package com.example.gaps.welratro.domain;

import in.welratro.parent.utils.GsonBuilderEntity;

import java.util.ArrayList;

public class SavePostBean extends GsonBuilderEntity {

    public ArrayList<SavePostData> savePostData = new ArrayList<>();
}
