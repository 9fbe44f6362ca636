// Stand-in for com.luseen.autolinklibrary.AutoLinkMode (autolinklibrary, not served here): the kinds
// of link AutoLinkTextView finds.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL
}
