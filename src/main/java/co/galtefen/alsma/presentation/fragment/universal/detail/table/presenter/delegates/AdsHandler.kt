/*
 * Places ad views inside the form. For each ad idea in an explore response it builds a view, gives
 * it margins read once from dimension resources, and inserts it into the first child of the
 * content holder by the idea's position. Nothing is added unless that child is a LinearLayout.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import co.galtefen.R
import co.galtefen.alsma.data.model.ad.IAdIdea
import co.galtefen.alsma.data.model.ad.ImageAdIdea
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.adapter.holder.ImageAdViewHolder
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.utils.ResourcesUtils

class AdsHandler(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter)
{
    /**
     * Both margins are resolved in the constructor, so the presenter's context must be ready when
     * the handler is created.
     */
    private val sideMargin: Int = presenter.context.resources.getDimensionPixelSize(R.dimen.forms_ad_idea_side_margin)
    private val vertMargin: Int = presenter.context.resources.getDimensionPixelSize(R.dimen.forms_ad_idea_vert_margin)

    fun installAds(exploreResponse: BaseExploreResponse<*>)
    {
        val layout = presenter.fragment.layout
        // Fails with an exception if the fragment layout is null.
        val child = layout!!.contentHolder.getChildAt(0)

        if (child is LinearLayout)
        {
            val contentLayout = child

            exploreResponse.adIdeas?.forEach { adIdea ->
                val adView = provideView(adIdea)

                adView?.let {
                    // The cast requires the view's params to be MarginLayoutParams, and they are
                    // changed in place before the view is added.
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = vertMargin
                    layoutParams.bottomMargin = vertMargin

                    layoutParams.leftMargin = sideMargin
                    layoutParams.rightMargin = sideMargin

                    when (adIdea.position)
                    {
                        IAdIdea.Position.INNER_TOP, IAdIdea.Position.DETAILS_TOP ->
                        {
                            // Each top ad goes to index 0, so later ones land above earlier ones:
                            // ads A then B, both top, end up ordered B, A.
                            contentLayout.addView(it, 0)
                        }

                        IAdIdea.Position.DETAILS_BOTTOM ->
                        {
                            // Bottom ads are appended in the order the response lists them.
                            contentLayout.addView(it)
                        }

                        else ->
                        {
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a view only for ImageAdIdea; unknown and any other ad types yield null, which
     * installAds skips.
     */
    private fun provideView(adIdea: IAdIdea): View?
    {
        if (adIdea is IAdIdea.UnknownAdIdea)
            return null

        var view: View? = null
        if (adIdea is ImageAdIdea)
        {
            val parent = presenter.fragment.layout!!.root as ViewGroup
            val holder = ImageAdViewHolder.newInstance(parent)

            ResourcesUtils.setBackgroundCompat(holder.itemView, null)
            holder.bind(adIdea)

            view = holder.itemView
        }

        return view
    }
}
