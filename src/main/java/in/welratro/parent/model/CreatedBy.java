/*
 * Describes an author by id, name and image. getCreatedBy lazily builds, caches and returns a
 * shared list holding one placeholder user, "Demo User", whose image is null.
 */
package in.welratro.parent.model;

import java.util.ArrayList;

public class CreatedBy {
    public String Id;
    public String Name;
    public String Image;

    public CreatedBy(String id, String name, String image) {
        Id = id;
        Name = name;
        Image = image;
    }

    /**
     * Public and mutable, so code can replace or edit the cached list directly without going
     * through getCreatedBy.
     */
    public static ArrayList<CreatedBy> createdBy;
    /**
     * Synchronized so that the first calls from two threads build only one list. Every later call
     * returns that same instance, not a copy.
     */
    public synchronized static ArrayList<CreatedBy> getCreatedBy(){
        if (createdBy == null)
        {
            ArrayList<CreatedBy> userInfoData = new ArrayList<>();
            userInfoData.add(new CreatedBy("123444","Demo User",null));
            createdBy = userInfoData;
        }
        return createdBy;
    }

}
