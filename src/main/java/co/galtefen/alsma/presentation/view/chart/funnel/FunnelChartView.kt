/*
 * Sets out a funnel chart on the MPAndroidChart Chart base. A FunnelRenderer is built at
 * construction from the base chart's animator and viewport handler. calculateOffsets reserves
 * legend space based on the legend's orientation and alignment, adds the chart's extra offsets,
 * and floors each side at the minimum offset before restraining the viewport. The y range stays 0
 * to 0, and the maximum visible count follows the data's entry count.
 */
package co.galtefen.alsma.presentation.view.chart.funnel

import android.content.Context
import android.util.AttributeSet
import android.graphics.RectF

import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils

class FunnelChartView : Chart<FunnelData> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val mOffsetsBuffer = RectF()

    /**
     * Minimum inset for each side in dp. calculateOffsets converts it to pixels and uses it as the
     * floor on all four sides, so 0 leaves the legend and extra offsets to decide alone.
     */
    protected var mMinOffset = 0.0f

    /**
     * Property initializers and init blocks run in source order, so this null is assigned first
     * and init then replaces it. Placing this declaration below init would leave it null.
     */
    private var renderer: FunnelRenderer? = null

    init {
        // The Chart superclass constructor has already run at this point, so mAnimator and
        // mViewPortHandler are available to pass in.
        this.renderer = FunnelRenderer(this, this.mAnimator, this.mViewPortHandler)
    }

    override fun getMaxVisibleCount(): Int {
        // mData is read without a null check, so calling this before data is set throws.
        return mData.entryCount
    }

    /**
     * Builds left, top, right and bottom insets in pixels and passes them to restrainViewPort.
     * Each side starts at 0, and only the side the legend occupies grows.
     */
    override fun calculateOffsets() {
        var legendLeft = 0.0f
        var legendRight = 0.0f
        var legendBottom = 0.0f
        var legendTop = 0.0f

        // Legend space is reserved only when a legend exists, is enabled and is drawn outside the
        // chart area. Otherwise only the extra offsets and the minimum apply.
        if (mLegend != null && mLegend!!.isEnabled && !mLegend!!.isDrawInsideEnabled) {
            // The width is capped at maxSizePercent of the chart width. For example, a legend
            // needing 300px on a 1000px chart with 0.2 gets 200px.
            var fullLegendWidth = Math.min(
                mLegend!!.mNeededWidth,
                mViewPortHandler.chartWidth * mLegend!!.maxSizePercent
            )

            when (mLegend!!.orientation) {
                Legend.LegendOrientation.VERTICAL -> {
                    var yOffset = 0f
                    // A vertical legend aligned left or right gets an added gap: 13dp when it is
                    // vertically centered, otherwise 8dp.
                    if (mLegend!!.horizontalAlignment === Legend.LegendHorizontalAlignment.LEFT
                        || mLegend!!.horizontalAlignment === Legend.LegendHorizontalAlignment.RIGHT
                    ) {
                        if (mLegend!!.verticalAlignment === Legend.LegendVerticalAlignment.CENTER) {
                            fullLegendWidth += Utils.convertDpToPixel(13f)
                        } else {
                            fullLegendWidth += Utils.convertDpToPixel(8f)
                            val legendHeight = mLegend!!.mNeededHeight + mLegend!!.mTextHeightMax
                            val c = getCenter()
                            // On the right this point sits at the view width minus the legend
                            // width plus 15px; on the left it sits at the legend width minus 15px.
                            val translateX =
                                    if (mLegend!!.horizontalAlignment === Legend.LegendHorizontalAlignment.RIGHT)
                                        width - fullLegendWidth + 15f
                                    else
                                        fullLegendWidth - 15f

                            val translateY = legendHeight + 15f
                            // This is the distance from that point to the center of the content
                            // area.
                            yOffset = distanceToCenter(translateX, translateY)

                            val reference = Utils.convertDpToPixel(5f)

                            if (translateY >= c.y && height - fullLegendWidth > width) {
                            }

                            // Returns the pooled point taken by getCenter, so c must not be read
                            // after this line.
                            MPPointF.recycleInstance(c)
                        }
                    }

                    // The horizontal alignment picks the side. LEFT and RIGHT reserve the
                    // gap-widened width. CENTER reserves height at TOP or BOTTOM, capped at
                    // maxSizePercent of the chart height. A legend centered both ways reserves
                    // nothing.
                    when (mLegend!!.horizontalAlignment) {
                        Legend.LegendHorizontalAlignment.LEFT -> {
                            legendLeft = fullLegendWidth
                            legendRight = 0f
                        }
                        Legend.LegendHorizontalAlignment.RIGHT -> legendRight = fullLegendWidth
                        Legend.LegendHorizontalAlignment.CENTER -> when (mLegend!!.verticalAlignment) {
                            Legend.LegendVerticalAlignment.TOP -> legendTop = Math.min(
                                mLegend!!.mNeededHeight.toDouble(),
                                (mViewPortHandler.chartHeight * mLegend!!.maxSizePercent).toDouble()
                            ).toFloat()
                            Legend.LegendVerticalAlignment.BOTTOM -> legendBottom = Math.min(
                                mLegend!!.mNeededHeight.toDouble(),
                                (mViewPortHandler.chartHeight * mLegend!!.maxSizePercent).toDouble()
                            ).toFloat()
                            else -> {
                            }
                        }
                        else -> {
                        }
                    }
                }

                Legend.LegendOrientation.HORIZONTAL -> {
                    // The legend label text size serves as padding above and below a horizontal
                    // legend.
                    val yOffset = mLegendRenderer.labelPaint.textSize

                    if (mLegend!!.verticalAlignment === Legend.LegendVerticalAlignment.TOP || mLegend!!.verticalAlignment === Legend.LegendVerticalAlignment.BOTTOM) {
                        // For example, a needed height of 40px with 12px text gives 64px, which is
                        // then capped at maxSizePercent of the chart height.
                        val legendHeight = mLegend!!.mNeededHeight + yOffset * 2f

                        val requiredLegendOffset = Math.min(
                            legendHeight,
                            mViewPortHandler.chartHeight * mLegend!!.maxSizePercent
                        )

                        // A horizontal legend at vertical CENTER fails the check above and
                        // reserves nothing.
                        if (mLegend!!.verticalAlignment == Legend.LegendVerticalAlignment.TOP)
                            legendTop = requiredLegendOffset
                        else
                            legendBottom = requiredLegendOffset

                    }

                }

            }
        }

        // The extra offsets are added after the legend space, so they apply even when there is no
        // legend.
        legendLeft += extraLeftOffset
        legendTop += extraTopOffset
        legendRight += extraRightOffset
        legendBottom += extraBottomOffset
        val offsetLeft = legendLeft
        val offsetTop = legendTop
        val offsetRight = legendRight
        val offsetBottom = legendBottom
        // mMinOffset is in dp, so it is converted before it is compared with the pixel offsets.
        val minOffset = Utils.convertDpToPixel(mMinOffset)

        // Each side is at least minOffset, and the bottom is also kept at or above 0. For example,
        // with a 0dp minimum and a 30px left legend, the left inset is 30px and the other sides
        // keep only their extra offsets.
        mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), Math.max(minOffset, offsetTop), Math.max(minOffset, offsetRight),
                Math.max(minOffset, Math.max(0f, offsetBottom)))
    }

    /**
     * Straight-line pixel distance from (x, y) to the content center given by getCenterOffsets.
     * For example, a center of (100, 100) and a point of (130, 140) give 50.
     */
    fun distanceToCenter(x: Float, y: Float): Float {
        val c = getCenterOffsets()

        var tmpX: Float
        var tmpY: Float

        // Both differences are taken as absolute values, so the result does not depend on which
        // side of the center the point lies.
        if (x > c.x) {
            tmpX = x - c.x
        } else {
            tmpX = c.x - x
        }

        if (y > c.y) {
            tmpY = y - c.y
        } else {
            tmpY = c.y - y
        }

        // pythagoras
        val dist = Math.sqrt(
                Math.pow(tmpX.toDouble(), 2.0) + Math.pow(
                        tmpY.toDouble(),
                        2.0
                )
        ).toFloat()

        // Returns the pooled point to its pool; c is read only before this line.
        MPPointF.recycleInstance(c)

        return dist
    }


    /**
     * No min or max is computed here, which is why the y range below is reported as 0 to 0.
     */
    override fun calcMinMax() {
    }

    override fun getYChartMin(): Float {
        return 0f
    }

    override fun getYChartMax(): Float {
        return 0f
    }

    /**
     * This does nothing, so changing the data does not recompute offsets through this method.
     */
    override fun notifyDataSetChanged() {
    }
}
