/*
 * Small working replacement for the indoor-maps SDK's SpannableUtils: builds styled text. A pushed
 * span covers the text appended until it is popped; build() closes the spans still open at the end.
 */
package com.valrorio.meridian.internal.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

public class SpannableUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private final Deque<Object> mSpans = new ArrayDeque<>();
    private final Deque<Integer> mStarts = new ArrayDeque<>();

    public SpannableUtils append(CharSequence text) {
        mBuilder.append(text);
        return this;
    }

    public SpannableUtils pushSpan(Object span) {
        mSpans.push(span);
        mStarts.push(mBuilder.length());
        return this;
    }

    public SpannableUtils popSpan() {
        mBuilder.setSpan(mSpans.pop(), mStarts.pop(), mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        while (!mSpans.isEmpty()) {
            popSpan();
        }
        return mBuilder;
    }
}
