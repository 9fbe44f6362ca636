// Stand-in for com.luseen.autolinklibrary.AutoLinkTextView (autolinklibrary, not served here). It
// does the library's work: finds the URLs, phone numbers and e-mail addresses of the chosen modes in
// the text, colours them and passes a tap on one to the AutoLinkOnClickListener.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends TextView {
    private static final int MIN_PHONE_NUMBER_LENGTH = 8;

    private final List<AutoLinkMode> modes = new ArrayList<>();
    private int urlModeColor;
    private int phoneModeColor;
    private int emailModeColor;
    private AutoLinkOnClickListener autoLinkOnClickListener;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        modes.addAll(Arrays.asList(autoLinkModes));
    }

    public void setUrlModeColor(int color) {
        urlModeColor = color;
    }

    public void setPhoneModeColor(int color) {
        phoneModeColor = color;
    }

    public void setEmailModeColor(int color) {
        emailModeColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        autoLinkOnClickListener = listener;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        boolean[] taken = new boolean[spannable.length()];
        // E-mail addresses go first, so that the host part of one is not also taken as a URL.
        for (AutoLinkMode mode : new AutoLinkMode[]{AutoLinkMode.MODE_EMAIL, AutoLinkMode.MODE_URL, AutoLinkMode.MODE_PHONE}) {
            if (modes.contains(mode)) {
                markLinks(spannable, taken, mode);
            }
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }

    private void markLinks(SpannableString spannable, boolean[] taken, final AutoLinkMode mode) {
        Pattern pattern = mode == AutoLinkMode.MODE_URL ? Patterns.WEB_URL
                : mode == AutoLinkMode.MODE_PHONE ? Patterns.PHONE : Patterns.EMAIL_ADDRESS;
        final int color = mode == AutoLinkMode.MODE_URL ? urlModeColor
                : mode == AutoLinkMode.MODE_PHONE ? phoneModeColor : emailModeColor;
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (mode == AutoLinkMode.MODE_PHONE && end - start <= MIN_PHONE_NUMBER_LENGTH) {
                continue;
            }
            boolean free = true;
            for (int i = start; i < end && free; i++) {
                free = !taken[i];
            }
            if (!free) {
                continue;
            }
            Arrays.fill(taken, start, end, true);
            final String matchedText = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (autoLinkOnClickListener != null) {
                        autoLinkOnClickListener.onAutoLinkTextClick(mode, matchedText);
                    }
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(color);
                    paint.setUnderlineText(false);
                }
            }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
