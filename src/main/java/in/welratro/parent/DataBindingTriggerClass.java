package in.welratro.parent;

/**
 * Has no members and nothing refers to it.
 */
public class DataBindingTriggerClass {
}
