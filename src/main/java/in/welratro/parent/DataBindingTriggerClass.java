package in.welratro.parent;

/**
 * Has no members, and none of the shown code refers to it.
 */
public class DataBindingTriggerClass {
}
