package in.welratro.parent.imageeditor.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * Told which photo filter the user picked in the filter strip.
 */
public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
