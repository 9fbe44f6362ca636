/*
 * Holds two Boolean flags, forumListing and forumDetail, each starting at false.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

public class Tutorial extends GsonBuilderEntity {
    public Boolean forumListing = false;

    public Boolean forumDetail = false;
}
