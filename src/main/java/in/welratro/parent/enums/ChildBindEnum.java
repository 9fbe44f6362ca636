package in.welratro.parent.enums;

/**
 * How ChildAdapter binds a row of the parent profile: an existing child or spouse, or the "add"
 * row for either.
 */
public enum ChildBindEnum {
    CHILD,
    SPOUSE,
    ADD_CHILD,
    ADD_SPOUSE
}
