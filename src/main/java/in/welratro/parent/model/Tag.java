/*
 * A tag whose toString returns its name, or an empty string when the name is null.
 */
package in.welratro.parent.model;

public class Tag {

    public String Type;

    public String Id;

    public String Name;


    @Override
    public String toString() {
        return Name == null ? "" : Name;
    }
}
