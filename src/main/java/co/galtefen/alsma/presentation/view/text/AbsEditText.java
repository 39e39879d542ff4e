/*
 * Configures an AppCompatEditText from the AbsFont attributes at construction. It then offers
 * helpers for reading the text, setting text and hint by string id, and listening for changes.
 * Every constructor runs init after super, so the typeface is chosen before the view is first
 * measured. The simple listener rides on a single TextWatcher, added the first time a listener is
 * set and kept for the life of the view.
 */
package co.galtefen.alsma.presentation.view.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import co.galtefen.R;
import co.galtefen.alsma.data.model.form.style.ad.FontWeight;
import co.galtefen.alsma.presentation.other.BindingAdapters;
import co.galtefen.alsma.presentation.resources.SR;

/**
 * Edit text with the app's fonts, read from the same AbsFont attributes as AbsTextView, with text
 * and hint set from string keys and a simple listener that gets the whole text after each change.
 */
public class AbsEditText extends AppCompatEditText {

    /**
     * The watcher reads this field on every change, so replacing it is enough to change who is
     * called.
     */
    private OnSimpleTextChangeListener mOnSimpleTextChangeListener;
    private TextWatcher mSimpleTextWatcher;

    public AbsEditText(Context context) {
        super(context);
        init(context, null);
    }

    public AbsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AbsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public interface OnSimpleTextChangeListener {
        void onTextChanged(String text);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AbsFont);
        // Same positions as in AbsTextView: 0 weight, 1 area, 2 underline, 3 use-default-font.
        String weightAttr = typedArray.getString(0);
        String areaAttr = typedArray.getString(1);
        boolean isUnderline = typedArray.getBoolean(2, false);
        boolean useDefaultFont = typedArray.getBoolean(3, false);
        // The array is recycled right after reading, because every value is already held in a
        // local.
        typedArray.recycle();

        // Underline is applied before the edit-mode return, so layout previews show it; fonts are
        // loaded only at run time.
        if (isUnderline) {
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (isInEditMode()) {
            return;
        }
        // A missing weight falls back to the regular weight name.
        String weight = weightAttr == null ? FontWeight.Weight.REGULAR.weightName : weightAttr;
        // An area attribute wins over the default-font flag. The typeface key joins area and
        // weight with a dash, so area header gives header, a dash, then the weight name.
        if (areaAttr != null) {
            setTypeface(FontsHelper.getSpecificTypeFace(context, areaAttr + "-" + weight));
        } else if (useDefaultFont) {
            setTypeface(FontsHelper.getDefaultTypeFace(context, weight));
        } else {
            setTypeface(FontsHelper.getTypeFace(context, weight));
        }
    }

    public String text() {
        // Never returns null, so callers can trim or compare the result without a check.
        return getText() == null ? "" : getText().toString();
    }

    /**
     * True when the field holds nothing but white space.
     */
    public boolean isEmpty() {
        // Three spaces count as empty here, while text() still returns them.
        return TextUtils.isEmpty(text().trim());
    }

    public void setTextCompat(SR stringId) {
        BindingAdapters.setText(this, stringId);
    }

    public void setHintCompat(SR stringId) {
        BindingAdapters.setHint(this, stringId);
    }

    /**
     * Replaces the previous simple listener; null removes it.
     */
    public void setOnSimpleTextChangeListener(OnSimpleTextChangeListener listener) {
        mOnSimpleTextChangeListener = listener;
        // The watcher is created and added only once; later calls only swap the listener, so
        // repeated calls never stack watchers. After a null the watcher stays attached and does
        // nothing.
        if (mSimpleTextWatcher == null) {
            mSimpleTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mOnSimpleTextChangeListener != null) {
                        // Runs after every edit with the whole text, including changes made from
                        // code.
                        mOnSimpleTextChangeListener.onTextChanged(s == null ? "" : s.toString());
                    }
                }
            };
            addTextChangedListener(mSimpleTextWatcher);
        }
    }
}
