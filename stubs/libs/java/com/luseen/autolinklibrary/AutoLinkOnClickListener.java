// Stand-in for com.luseen.autolinklibrary.AutoLinkOnClickListener (autolinklibrary, not served here).
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
