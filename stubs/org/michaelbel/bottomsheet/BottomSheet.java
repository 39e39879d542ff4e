/*
 * Stand-in for org.michaelbel.bottomsheet.BottomSheet (a bottom sheet dialog library, not served by
 * any registry here). A small working replacement: a Dialog at the bottom of the window listing the
 * builder's items (with their icons) and/or its custom view; a tap on an item calls the listener with
 * the item's index. The content type is accepted and ignored (items are always one column).
 */
package org.michaelbel.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class BottomSheet extends Dialog {

    private BottomSheet(Context context, Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        if (builder.mItems != null) {
            int padding = dp(context, 16);
            for (int i = 0; i < builder.mItems.length; i++) {
                final int which = i;
                TextView item = new TextView(context);
                item.setText(builder.mItems[i]);
                item.setTextColor(Color.BLACK);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(padding, padding, padding, padding);
                if (builder.mIcons != null && i < builder.mIcons.length) {
                    item.setCompoundDrawablesRelativeWithIntrinsicBounds(builder.mIcons[i], 0, 0, 0);
                    item.setCompoundDrawablePadding(padding);
                }
                item.setOnClickListener(v -> {
                    if (builder.mListener != null) {
                        builder.mListener.onClick(BottomSheet.this, which);
                    }
                });
                content.addView(item, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        if (builder.mView != null) {
            if (builder.mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.mView.getParent()).removeView(builder.mView);
            }
            content.addView(builder.mView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        setContentView(scroll);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(builder.mFullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(Math.max(0, Math.min(255, builder.mWindowDimming)) / 255f);
        }
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static class Builder {

        private final Context mContext;
        private CharSequence[] mItems;
        private int[] mIcons;
        private DialogInterface.OnClickListener mListener;
        private View mView;
        private boolean mFullWidth;
        private int mWindowDimming = 80;
        private BottomSheet mShown;

        public Builder(Context context) {
            mContext = context;
        }

        /** Dimming of the window behind the sheet, 0 (none) to 255 (opaque). */
        public Builder setWindowDimming(int windowDimming) {
            mWindowDimming = windowDimming;
            return this;
        }

        public Builder setFullWidth(boolean fullWidth) {
            mFullWidth = fullWidth;
            return this;
        }

        public Builder setContentType(int contentType) {
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            return setItems(items, null, listener);
        }

        public Builder setItems(CharSequence[] items, int[] icons, DialogInterface.OnClickListener listener) {
            mItems = items;
            mIcons = icons;
            mListener = listener;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(mContext, this);
        }

        public BottomSheet show() {
            mShown = create();
            mShown.show();
            return mShown;
        }

        /** Dismisses the sheet that show() opened, if any. */
        public void dismiss() {
            if (mShown != null) {
                mShown.dismiss();
                mShown = null;
            }
        }
    }
}
