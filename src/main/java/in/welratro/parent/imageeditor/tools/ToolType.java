package in.welratro.parent.imageeditor.tools;

/**
 * The editing tools offered in the annotation screen's tool strip.
 */
public enum ToolType {
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    UNDO,
    REDO
}
