/*
 * When the item's on-click-link flag is set, this builds a bottom-anchored RelativeLayout and
 * appends it to the given container; when the flag is false nothing is added. The layout holds an
 * underlined text link and, if the item carries a bottom-fade cropping style, a fade strip
 * directly above the link. The link's label comes from the app's string resources. Each expand or
 * collapse change updates the item's forced-wrap-content flag, swaps the label and then runs the
 * caller's callback, so the host can lay itself out again at the new size.
 */
package co.galtefen.alsma.presentation.adapter.holder

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.data.model.form.style.ContentCroppingBottomFadeStyle
import co.galtefen.alsma.presentation.view.text.AbsTextView
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.Utils

class OnClickLinkView {

    /**
     * When isOnClickLinkStyle is true, onClickLinkStyle must be non-null, because its text keys
     * are read with !! both here and inside the collapse listener.
     */
    fun createIfNeedAndAddView(context: Context, itemAdIdea: SingleItemAdIdea, container: ViewGroup, call: ()->Unit) {
        val onClickLinkStyle = itemAdIdea.onClickLinkStyle
        if (itemAdIdea.isOnClickLinkStyle) {
            val holder = RelativeLayout(context)

            // Bottom gravity only has an effect when the container is a FrameLayout, where it pins
            // the holder to the container's bottom edge.
            val holderLayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }

            val textView = AbsTextView(container.context).apply {
                // A generated id is needed so that the fade strip can be placed above this view
                // with the ABOVE rule further down.
                id = Utils.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // The link keeps at least 34dp of height, converted to pixels for the device's
            // density.
            val dist = DeviceUtils.convertDpToPixel(34f, context)
            textView.minHeight = dist

            (textView.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            }


            // Start padding and bottom padding share one value, with the bottom getting half. If
            // the conversion gave 62, the bottom padding would be 31 by integer division.
            val padding = DeviceUtils.convertDpToPixel(31.3f, container.context)
            textView.setPaddingRelative(
                padding,
                0,
                0,
                padding / 2
            )
            textView.setBackgroundColor(Color.WHITE)

            holder.addView(
                textView
            )

            val stringResources = App.getApplication(container.context).stringResources
            textView.text = stringResources.getString(onClickLinkStyle!!.getExpandTextKey())

            // The link text toggles between the expand and collapse labels
            textView.setCollapsable(
                itemAdIdea?.onClickLinkStyle,
                object : AbsTextView.OnCollapseStateChange {
                    override fun onChange(isCollapsed: Boolean) {

                        // Expanded (not collapsed) forces wrap-content on the item, so its content
                        // is no longer held to a cropped height.
                        itemAdIdea.setForcedWrapContent(! isCollapsed)

                        textView.text = if (!isCollapsed) stringResources.getString(
                            itemAdIdea.onClickLinkStyle!!.getCollapseTextKey()
                        )
                        else {
                            stringResources.getString(
                                itemAdIdea.onClickLinkStyle!!.getExpandTextKey()
                            )
                        }
                        // Runs after the flag and the label change, so the host's layout pass sees
                        // both.
                        call()
                    }
                }
            )

            textView.setGravity(Gravity.NO_GRAVITY)

            textView.setTextColor(Color.parseColor("#a58452"))
            textView.setUnderline(true)

            // Only the first ContentCroppingBottomFadeStyle in the item's styles is used.
            val croppingStyle = itemAdIdea?.styles?.firstOrNull { it is ContentCroppingBottomFadeStyle }
            if (croppingStyle != null) {
                val croppingView = View(context)
                val sizePx = DeviceUtils.convertDpToPixel(
                    (croppingStyle as ContentCroppingBottomFadeStyle).size,
                    container.context
                )

                croppingView.apply {
                    layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        sizePx
                    ).apply {
                        // The strip sits directly above the link, with a height of the style's
                        // size in dp.
                        addRule(RelativeLayout.ABOVE, textView.id)
                    }
                    setBackgroundResource(R.drawable.bg_content_cropping_bottom_fade_style)
                }

                holder.addView(
                    croppingView
                )
            }
            // The holder is added last, so it follows and draws over any child view already in the
            // container.
            container.addView(
                holder,
                holderLayoutParams
            )
        }
    }
}
