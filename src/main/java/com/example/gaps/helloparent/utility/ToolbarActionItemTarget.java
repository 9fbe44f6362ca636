/*
 * Lets a showcase overlay point at a toolbar action item: each time a point is asked for, the
 * item's view is found by its menu ID and its position is taken from a ViewTarget.
 */
package com.example.gaps.helloparent.utility;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;

import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class ToolbarActionItemTarget implements Target {
    private final Toolbar toolbar;
    private final int menuItemId;

    public ToolbarActionItemTarget(Toolbar toolbar, @IdRes int menuItemId) {
        this.toolbar = toolbar;
        this.menuItemId = menuItemId;
    }

    @Override
    public Point getPoint() {
        View menuItemView = toolbar.findViewById(menuItemId);
        ViewTarget viewTarget = new ViewTarget(menuItemView);
        return viewTarget.getPoint();
    }
}
