/*
 * Public holder for a link preview's title, image and description.
 */
package in.welratro.parent.model;

import in.welratro.parent.utils.GsonBuilderEntity;

public class MetaLink extends GsonBuilderEntity {
    public String Title;
    public String Image;
    public String Description;

}
