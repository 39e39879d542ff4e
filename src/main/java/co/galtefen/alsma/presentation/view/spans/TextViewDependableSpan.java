/*
 * Contract for spans that must be given the TextView displaying them.
 */
package co.galtefen.alsma.presentation.view.spans;

import android.widget.TextView;

public interface TextViewDependableSpan {
    void updateTextView(TextView textView);
}
