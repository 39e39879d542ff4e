/*
 * Applies one IStyle per accept call to a single action button in a group item, so the caller
 * feeds it each style of that button in turn. Text styles go to the button's text view, width goes
 * to its root, and alignment goes to the group's shared child container. Border, background and
 * corner styles go through Create* helpers that receive this applier itself. bgColor and
 * roundCorner are passed-in AtomicReferences, so values set through them outlive one call and are
 * visible to whoever supplied them.
 */
package co.galtefen.alsma.presentation.fragment.universal.form

import android.view.ViewGroup
import android.widget.LinearLayout
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonBgColor
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonBorderColor
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonFontColor
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonOnlyDotStyle
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonRoundCornerStyle
import co.galtefen.alsma.data.model.form.style.action.button.ActionButtonWidth
import co.galtefen.alsma.data.model.form.style.general.HAlignStyle
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.label.LabelFontCase
import co.galtefen.alsma.data.model.form.style.text.FontSize
import co.galtefen.alsma.data.model.form.style.text.TextSizeStyle
import co.galtefen.databinding.GroupActionButtonBinding
import com.annimon.stream.function.Consumer
import java.util.concurrent.atomic.AtomicReference

// Applies each action button style to the child binding, storing the resulting
// background color and corner radius in the shared references.
class GroupItemFormViewActionButtonStyleApplier(
    internal val groupItemFormView: GroupItemFormView,
    private val hasOnlyDot: Boolean,
    internal val childBinding: GroupActionButtonBinding,
    internal val bgColor: AtomicReference<Int?>,
    private val isHideElement: Boolean,
    internal val roundCorner: AtomicReference<Float?>
) : Consumer<IStyle> {
    /**
     * Styles are checked in order and only the first matching branch runs, so the more specific
     * style types come before the IStyleApplyHelper fallback.
     */
    override fun accept(style: IStyle) {
        // When a flag check fails, its branch does not match and the style falls through to later
        // branches. For example, an ActionButtonFontColor with isHideElement set is still applied
        // by the IStyleApplyHelper branch if it is also such a helper.
        when {
            // With only a dot shown, the border style is ignored.
            style is ActionButtonBorderColor && !hasOnlyDot -> {
                // CreateActionButtonBorder gets the applier rather than a view, so it can reach
                // the internal childBinding and the shared references.
                style.applyStyle(CreateActionButtonBorder(this))
            }
            style is ActionButtonFontColor && !isHideElement -> {
                style.applyStyle(childBinding.textView)
            }
            // The dot replaces the label text whatever isHideElement is.
            style is ActionButtonOnlyDotStyle -> {
                childBinding.textView.text = "\u2022"
            }
            style is ActionButtonWidth && !isHideElement -> {
                // Only the value "auto" changes the width, to WRAP_CONTENT; any other value leaves
                // the layout width unchanged.
                if (style.value == "auto") {
                    // The root must already have layout params here; a null would fail the
                    // non-null declaration.
                    val layoutParams: ViewGroup.LayoutParams =
                        childBinding.root.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Setting the params back, rather than only mutating them, makes the view
                    // request a new layout.
                    childBinding.root.layoutParams = layoutParams
                }
            }
            style is HAlignStyle && !isHideElement -> {
                // Gravity goes to the shared child container, so it affects every child in it, not
                // only this button.
                val root = groupItemFormView.binding?.childContainer?.root
                // If the binding, container or root is absent, or the root is not a LinearLayout,
                // the alignment is skipped.
                if (root is LinearLayout) {
                    style.applyStyle(CreateActionButtonGravity(root))
                }
            }
            // Here the isHideElement check sits inside the branch, so a hidden or unsupported
            // TextSizeStyle is consumed and never reaches the fallback; FontSize and
            // ActionButtonBgColor below work the same way.
            style is TextSizeStyle -> {
                if (style.isSupported(childBinding.textView) && !isHideElement) {
                    style.applyStyle(childBinding.textView)
                }
            }
            style is FontSize -> {
                if (style.isSupported(childBinding.textView) && !isHideElement) {
                    style.applyStyle(childBinding.textView)
                }
            }
            // Support is checked against the text view, but the style is applied through
            // CreateActionButtonColor with this applier.
            style is ActionButtonBgColor -> {
                if (style.isSupported(childBinding.textView) && !isHideElement) {
                    style.applyStyle(CreateActionButtonColor(this))
                }
            }
            // The corner radius is stored even when isHideElement is set.
            style is ActionButtonRoundCornerStyle -> {
                style.applyStyle(CreateActionButtonRadius(this))
            }
            // Other helper styles apply when the text view supports them; otherwise only
            // LabelFontCase is applied through its own apply method.
            style is IStyleApplyHelper<*> -> {
                // The unchecked cast lets applyStyle take the text view; the isSupported check on
                // this line is what guards it.
                if (style.isSupported(childBinding.textView)) {
                    (style as IStyleApplyHelper<IModularStyles>).applyStyle(childBinding.textView)
                } else {
                    if (style is LabelFontCase) {
                        style.apply(childBinding.textView)
                    }
                }
            }
        }
    }

}
