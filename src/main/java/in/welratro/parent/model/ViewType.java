/*
 * Integer view codes, each one more than the last: 0, 1, 2.
 */
package in.welratro.parent.model;

public class ViewType {

    public static final int ItemLoader = 0;
    public static final int ItemView = ItemLoader + 1;
    public static final int DELETED_MESSAGE_VIEW = ItemView + 1;
}
