/*
 * The author of a timeline item: name, image, levels and id.
 */
package com.example.gaps.welratro.domain;

import java.io.Serializable;

public class TimeLineCreatedBy implements Serializable {

    public String Name;

    public String Image;

    public String Level;

    public String LevelDescriptive;

    public String Id;
}
