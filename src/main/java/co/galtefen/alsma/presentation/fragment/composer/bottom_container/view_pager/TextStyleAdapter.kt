/*
 * Shows seven text styles, from normal through four heading levels to quote and code, as a
 * single-choice list. Five parallel lists (mode, title, pixel size, font name, icon) are joined by
 * index into view models in init. They must keep the same length and order, because init walks the
 * title indices and reads the other lists at the same index. One chosen index is kept. A click
 * moves the mark, redraws, and tells the listener the style type, using NORMAL when the holder
 * passes none.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.BigComposerTextStylesViewHolder
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerTextStyleViewModel
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.ResourcesUtils

class TextStyleAdapter(context: Context, private val listener: IChosenActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is resolved once at construction. The !! makes construction throw if no application is
     * returned.
     */
    private val stringResources: IStringResources =
            App.getApplication(context)!!.stringResources

    /**
     * The order here fixes each style's row position. Index 0, NORMAL, is the style chosen at
     * start.
     */
    private val textStyleTypeMode = arrayListOf(BigComposerEditModeType.NORMAL,
            BigComposerEditModeType.H1,
            BigComposerEditModeType.H2,
            BigComposerEditModeType.H3,
            BigComposerEditModeType.H4,
            BigComposerEditModeType.QUOTE,
            BigComposerEditModeType.CODE)

    /**
     * The size of this list drives both the init loop and getItemCount.
     */
    private val textStyleTitles = arrayListOf(
            stringResources.getString(SR.composer_textstyle_normal).toString(),
            stringResources.getString(SR.composer_textstyle_heading1).toString(),
            stringResources.getString(SR.composer_textstyle_heading2).toString(),
            stringResources.getString(SR.composer_textstyle_heading3).toString(),
            stringResources.getString(SR.composer_textstyle_heading4).toString(),
            stringResources.getString(SR.composer_textstyle_quote).toString(),
            stringResources.getString(SR.composer_textstyle_code).toString())

    /**
     * Holds the pixel size for each style's title, in the same order as the modes.
     */
    private val textStyleTitleTextSizes = arrayListOf(context.resources.getDimensionPixelSize(R.dimen.big_composer_headers_normal_text_size),
            context.resources.getDimensionPixelSize(R.dimen.big_composer_headers_h1_text_size),
            context.resources.getDimensionPixelSize(R.dimen.big_composer_headers_h2_text_size),
            context.resources.getDimensionPixelSize(R.dimen.big_composer_headers_h3_text_size),
            context.resources.getDimensionPixelSize(R.dimen.big_composer_headers_h4_text_size),
            context.resources.getDimensionPixelSize(R.dimen.big_composer_headers_quote_text_size),
            context.resources.getDimensionPixelSize(R.dimen.big_composer_headers_code_text_size))

    /**
     * Holds the font name for each row: the four headings are bold, the quote is light italic, and
     * normal and code are regular.
     */
    private val textStyleTitleTextFonts = arrayListOf(context.resources.getString(R.string.regular),
            context.resources.getString(R.string.bold),
            context.resources.getString(R.string.bold),
            context.resources.getString(R.string.bold),
            context.resources.getString(R.string.bold),
            context.resources.getString(R.string.light_italic),
            context.resources.getString(R.string.regular))

    private val textStyleIcons = arrayListOf(ResourcesUtils.getDrawableCompat(context, R.drawable.ic_normal_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_h1_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_h2_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_h3_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_h4_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_quote_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_code_mode))

    private val textStyleViewModels = mutableListOf<BigComposerTextStyleViewModel>()

    /**
     * Every row reports this one view type, the ordinal of TEXT_STYLE.
     */
    private val dataType = BigComposerBottomContainerDataType.TEXT_STYLE.ordinal

    /**
     * Indexes textStyleViewModels. It starts at 0, so NORMAL is marked first.
     */
    private var chosenTextStyleItemPosition = 0

    interface IChosenActionListener {
        fun onChosenTextStyleType(type: BigComposerEditModeType)
    }

    init {
        for (position in textStyleTitles.indices) {
            textStyleViewModels.add(BigComposerTextStyleViewModel(textStyleTypeMode[position],
                    textStyleTitles[position],
                    textStyleTitleTextSizes[position],
                    textStyleTitleTextFonts[position],
                    textStyleIcons[position]))
        }

        // After init, exactly one view model has chosenItem set to true.
        textStyleViewModels[chosenTextStyleItemPosition].chosenItem = true
    }

    /**
     * This clears only the row at the current index, so it must run before the index changes.
     */
    private fun clearTextStyleCheckedItem() {
        textStyleViewModels[chosenTextStyleItemPosition].chosenItem = false
    }

    /**
     * position must be 0 to 6, or the lookup throws. Clearing before reassigning keeps one row
     * marked. For example, moving from 0 to 3 sets model 0 to false and model 3 to true.
     */
    fun updateChosenTextStylePosition(position: Int) {
        clearTextStyleCheckedItem()
        chosenTextStyleItemPosition = position
        textStyleViewModels[chosenTextStyleItemPosition].chosenItem = true
    }

    /**
     * Two rows change on each selection, so every item is rebound.
     */
    fun refresh() = notifyDataSetChanged()

    override fun getItemViewType(position: Int): Int = dataType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BigComposerTextStylesViewHolder.newInstance(parent, object : BigComposerTextStylesViewHolder.ItemEventListener {
            override fun onItemClick(chosenItemPosition: Int, typeMode: BigComposerEditModeType?) {
                updateChosenTextStylePosition(chosenItemPosition)
                refresh()
                listener.onChosenTextStyleType(typeMode ?: BigComposerEditModeType.NORMAL)
            }
        })
    }

    /**
     * The count is 7, one row per style title.
     */
    override fun getItemCount(): Int = textStyleTitles.size

    /**
     * Position maps straight to the view model index, because this list has no title or offset
     * rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BigComposerTextStylesViewHolder)?.bind(textStyleViewModels[position])
    }
}
