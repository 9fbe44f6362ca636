/*
 * Identifies an author by id, name, level, image and a descriptive level, all stored as plain
 * strings.
 */
package in.welratro.parent.model;

import java.io.Serializable;

public class TimeLineCreatedBy implements Serializable {
    public String Id ;
    public String Name;
    public String Level;
    public String Image;
    public String LevelDescriptive;

    public TimeLineCreatedBy(){

    }
}
