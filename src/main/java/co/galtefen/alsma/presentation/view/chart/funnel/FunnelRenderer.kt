package co.galtefen.alsma.presentation.view.chart.funnel

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Renderer of a funnel chart, built by the chart once its animator and view-port handler exist.
 */
class FunnelRenderer(
    private val chart: FunnelChartView,
    private val animator: ChartAnimator,
    private val viewPortHandler: ViewPortHandler
)
