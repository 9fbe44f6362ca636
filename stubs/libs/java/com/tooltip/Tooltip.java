// Stand-in for com.tooltip.Tooltip (a popup with text anchored to a view; not served here): a plain
// PopupWindow holding a TextView, shown below the anchor.
package com.tooltip;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    private final PopupWindow popupWindow;
    private final View anchor;

    private Tooltip(Builder builder) {
        anchor = builder.anchor;
        TextView textView = new TextView(anchor.getContext());
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        textView.setBackground(background);
        // The popup holds only the text on its rounded background; the library also draws an arrow
        // that points at the anchor.
        popupWindow = new PopupWindow(textView, -2, -2, false);
        popupWindow.setOutsideTouchable(builder.cancelable);
        if (builder.cancelable) {
            textView.setOnClickListener(v -> dismiss());
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show() {
        popupWindow.showAsDropDown(anchor);
    }

    public static class Builder {
        private final View anchor;
        private String text = "";
        private int textColor = 0xFFFFFFFF;
        private int backgroundColor = 0xFF333333;
        private float cornerRadius;
        private int padding;
        private boolean cancelable;

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The gravity is ignored in this stub, which always shows the popup below the anchor,
         * while the library places the tooltip on the side of the anchor the gravity names.
         */
        public Builder setGravity(int gravity) {
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public Tooltip show() {
            Tooltip tooltip = new Tooltip(this);
            tooltip.show();
            return tooltip;
        }
    }
}
