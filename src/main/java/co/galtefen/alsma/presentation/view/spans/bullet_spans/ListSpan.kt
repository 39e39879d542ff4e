/*
 * A marker span that carries a typed value; WrapTogetherSpan marks its text to wrap together.
 */
package co.galtefen.alsma.presentation.view.spans.bullet_spans

import android.text.style.WrapTogetherSpan

class ListSpan<T>(val type: T) : WrapTogetherSpan
