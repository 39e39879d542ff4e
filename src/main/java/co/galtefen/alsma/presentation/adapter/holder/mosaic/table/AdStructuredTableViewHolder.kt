/*
 * Renders the header of one ad item in a list as a view holder. When an item with a different ad
 * id is bound, bind clears the header container and runs the ornament and title styles separately.
 * The ornament styles add a label between two colored lines. The title styles then restyle
 * whichever header children they support. Ornaments must run first so that the title helpers can
 * see the views just added. newInstance inflates the binding and tints the list background from
 * the current instance preferences.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic.table

import android.content.Context
import android.graphics.Color
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import co.galtefen.alsma.data.InstanceManager
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.title.ITitleStyle
import co.galtefen.alsma.data.model.form.style.title.ornament.IOrnamentStyle
import co.galtefen.alsma.data.model.form.style.title.ornament.TitleOrnamentDecorationColor
import co.galtefen.alsma.data.model.form.style.title.ornament.TitleOrnamentDecorationSize
import co.galtefen.alsma.data.model.form.style.title.ornament.TitleOrnamentDecorationType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.adapter.holder.base.BaseComplexViewHolder
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.view.text.LabelTextView
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.ItemAdStructuredTableBinding

class AdStructuredTableViewHolder private constructor(
    val view: ItemAdStructuredTableBinding,
    val explorableRouter: IExplorableRouter,
    val initialParameters: Parameters
) : BaseComplexViewHolder<SingleItemAdIdea, TableVHPresenter>(view.root) {

    override fun createPresenter(): TableVHPresenter = TableVHPresenter(this)

    override fun bind(item: SingleItemAdIdea) {
        // The header is rebuilt only when the ad id differs from the item currently held.
        // Rebinding the same id keeps the existing header views and styling.
        if (item.adItemId != this.item?.adItemId) {
            view.headerContainer.removeAllViews()

            item.styles.let {
                it.filterIsInstance<IOrnamentStyle>()
                    .also { handleOrnaments(item, it) }

                // Ornament styles are also title styles, so they are removed here and not handled
                // twice.
                it.filterIsInstance<ITitleStyle>()
                    .filter { titleStyle -> titleStyle !is IOrnamentStyle }
                    .also { handleTitleStyles(it) }
            }
        }
        // The base bind runs on every call, even when the header was left untouched.
        super.bind(item)
    }

    private fun handleOrnaments(item: SingleItemAdIdea, ornamentStyles: List<IOrnamentStyle>) {
        val root = view.root
        val context = root.context
        var type: String? = null
        var color: Int? = null
        var decorationSize: Size? = null

        // If several styles of the same kind appear, each one overwrites the last, so the final
        // entry wins.
        ornamentStyles.forEach {
            when (it) {
                is TitleOrnamentDecorationType -> {
                    type = it.value
                }
                is TitleOrnamentDecorationSize -> {
                    decorationSize = it.size
                }
                is TitleOrnamentDecorationColor -> {
                    // Color.parseColor throws IllegalArgumentException on an unparseable string,
                    // which aborts the whole bind.
                    color = Color.parseColor(it.value)
                }
            }
        }

        // The decoration is drawn only when a type style is present, though its value is not used.
        // Size and color may each be missing.
        type?.let {
            createLabaredDecoration(context, item, decorationSize, color)
        }


    }

    // Title label framed by an ornament line on each side
    private fun createLabaredDecoration(
        context: Context,
        item: SingleItemAdIdea,
        decorationSize: Size?,
        colour: Int?
    ) {
        // Children are added as line, label, line, so the label sits between two identical
        // decorations.
        createDecoration(context, decorationSize, colour).also {
            view.headerContainer.addView(it, it.layoutParams)
        }
        view.headerContainer.addView(
            LabelTextView(context).apply {
                // The label text comes from the item's view name.
                this.text = item.view.name
            }, createLayoutParamsFromSize(context, Size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                // The 8 dp margins are converted to pixels, which keeps the label spaced off each
                // line.
                marginStart = 8.toDp(context)
                marginEnd = 8.toDp(context)
            }
        )
        createDecoration(context, decorationSize, colour).also {
            view.headerContainer.addView(it, it.layoutParams)
        }
    }

    private fun createDecoration(
        context: Context,
        decorationSize: Size?,
        colour: Int?
    ): View = View(context).apply {
        // Gravity.CENTER positions the line within the container's cross axis.
        layoutParams = createLayoutParamsFromSize(context, decorationSize).apply {
            gravity = Gravity.CENTER
        }
        // With no color style the line falls back to white.
        setBackgroundColor(colour ?: Color.WHITE)
    }

    private fun createLayoutParamsFromSize(context: Context, size: Size?): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(size?.width?.toDp(context) ?: 1, size?.height?.toDp(context) ?: 1)


    /**
     * Dp values are turned into pixels through DeviceUtils for the given context.
     */
    fun Int.toDp(context: Context): Int {
        return DeviceUtils.convertDpToPixel(this, context)
    }

    private fun handleTitleStyles(titleStyles: List<ITitleStyle>) {
        // Only title styles that also act as apply helpers take effect. Each helper is tested
        // against every header child. The cast assumes that any supported child implements
        // IModularStyles.
        titleStyles.filterIsInstance<IStyleApplyHelper<IModularStyles>>()
            .forEach { helper ->
                for (i in 0 until view.headerContainer.childCount) {
                    view.headerContainer.getChildAt(i).also {
                        if (helper.isSupported(it)) {
                            helper.applyStyle(it as IModularStyles)
                        }
                    }
                }
            }

    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            explorableRouter: IExplorableRouter,
            initialParameters: Parameters
        ): AdStructuredTableViewHolder {
            val view = ItemAdStructuredTableBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // The background is set only when instance preferences exist, otherwise the
                    // layout's default stays.
                    InstanceManager.getCurrentInstancePreferences()?.also {
                        listLayout.root.setBackgroundColor(it.mainAppBgColor)
                    }
                }

            // The binding was inflated with attach set to false, leaving the parent to add the
            // view itself.
            return AdStructuredTableViewHolder(view, explorableRouter, initialParameters)

        }
    }
}
