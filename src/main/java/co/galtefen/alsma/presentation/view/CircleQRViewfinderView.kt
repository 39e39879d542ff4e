/*
 * Draws the scanner overlay: a mask or gradient over the whole view, a coloured ring around the
 * framing rectangle's centre with a transparent circle punched through it, and three ripples
 * handed to RippleAnimationsHandler. The constructor reads appearance values from styled
 * attributes and builds an EditModeDrawer that previews the ring in the layout editor. The ripples
 * are created on the first draw that has both a framing rectangle and a preview size. Each such
 * draw schedules the next one, so the view keeps redrawing until it is detached, when the
 * animations are stopped and cleared.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import co.galtefen.R
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.RippleAnimationsHandler

import com.journeyapps.barcodescanner.ViewfinderView

class CircleQRViewfinderView : ViewfinderView {

    private var gradientStart: Int? = null
    private var gradientEnd: Int? = null
    /**
     * Radius of the cleared inner circle. It defaults to 30dp and is replaced by the styled
     * attribute when one is given.
     */
    private var radius = DeviceUtils.convertDpToPixel(30f, context).toFloat()
    private val removePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var gradient: LinearGradient? = null
    private var ringWidth = 0f
    private var ringColor: Int = 0
    private val editModeDrawer: EditModeDrawer
    private val rippleAnimationsHandler = RippleAnimationsHandler()
    /**
     * Created lazily on the first complete draw, so that each ripple starts from the framing
     * rectangle known at that moment.
     */
    private var ripples: ArrayList<Ripple>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var topMargin = 0f
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CircleQRViewfinderView)
            radius = styledAttributes.getDimension(3, radius)
            gradientStart = styledAttributes.getColor(2, Color.TRANSPARENT)
            gradientEnd = styledAttributes.getColor(1, Color.TRANSPARENT)
            ringWidth = styledAttributes.getDimension(5, 0f)
            ringColor = styledAttributes.getColor(4, Color.TRANSPARENT)
            topMargin = styledAttributes.getDimension(0, 0f)
            styledAttributes.recycle()
        }

        removePaint.apply {
            style = Paint.Style.FILL
            color = Color.RED
            // With CLEAR mode the colour does not matter: drawing with this paint erases pixels,
            // which leaves the circle transparent.
            alpha = 1
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        ripplePaint.apply {
            style = Paint.Style.FILL_AND_STROKE
            color = ringColor
        }

        editModeDrawer = EditModeDrawer(this, ringWidth, radius, topMargin, removePaint, ripplePaint)
        // The view draws into its own layer, so the CLEAR circle erases only this view's pixels
        // and whatever lies beneath shows through.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        refreshSizes()
        val gradientStart = gradientStart
        val gradientEnd = gradientEnd
        // The gradient is built only once, sized to the height at the first draw. It is built only
        // when at least one end colour is non-zero.
        if (gradientStart != null && gradientEnd != null && (gradientStart != 0 || gradientEnd != 0)
                && gradient == null) {
            gradient = LinearGradient(0f, 0f, 0f, height.toFloat(),
                    gradientStart, gradientEnd, Shader.TileMode.MIRROR)
        }

        if (gradient != null) {
            paint.shader = gradient
        } else {
            paint.shader = null
        }

        if (isInEditMode) {
            editModeDrawer.onDraw(canvas)
        }

        if (framingRect != null && previewSize != null) {
            val frame = framingRect
            val width = canvas.width
            val height = canvas.height

            paint.color = if (resultBitmap != null) resultColor else maskColor

            if (ripples == null) {
                ripples = ArrayList(3)
                for (index in 0 until 3) {
                    this.ripples?.add(Ripple(Rect(frame), .5f))
                }
                // Each ripple starts at alpha 0.5 and scale 1.0 on its own copy of the frame.
                // Registration and playback happen only once, together with 650.
                rippleAnimationsHandler.initRipples(ripples!! as List<RippleAnimationsHandler.AbsRipple>, 650)
                rippleAnimationsHandler.playAnimation()
            }


            canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)

            //draw ring
            ripplePaint.alpha = 255
            canvas.drawCircle(frame.exactCenterX(), frame.exactCenterY(), radius + ringWidth, ripplePaint)

            //draw ripple
            ripples?.forEach {
                // Clamps the ripple's fractional alpha into the range 0..255. For example, 0.5
                // gives 127 and 1.3 gives 255.
                ripplePaint.alpha = maxOf(minOf(255, (255 * it.alpha).toInt()), 0)
                canvas.drawCircle(it.rect.exactCenterX(), it.rect.exactCenterY(), it.radius(), ripplePaint)
            }

            //clear circle in ring
            canvas.drawCircle(frame.exactCenterX(), frame.exactCenterY(), radius, removePaint)

            // Requests another frame, so ripple changes keep being drawn for as long as a frame
            // exists.
            postInvalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rippleAnimationsHandler.stopAnimations()
        rippleAnimationsHandler.clear()
    }

    private class Ripple(rect: Rect, alpha: Float) : RippleAnimationsHandler.AbsRipple(rect, alpha, 1.0f) {
        /**
         * Half the rectangle's width times the scale. For example, width 600 at scale 1.2 gives
         * 360.
         */
        fun radius() = rect.width() / 2F * scale
    }

    private class EditModeDrawer(
            val circleQRViewfinderView: CircleQRViewfinderView,
            val ringWidth: Float,
            val radius: Float,
            val topMargin: Float,
            val removePaint: Paint,
            val ripplePaint: Paint
    ) {
        private val intersection = Rect()

        fun onDraw(canvas: Canvas) {
            val width = circleQRViewfinderView.width.toFloat()
            val height = circleQRViewfinderView.height.toFloat()
            //draw gradient
            canvas.drawRect(0F, 0F, width, height, circleQRViewfinderView.paint)

            //draw ring
            val left = maxOf(0, (width.toInt() - radius.toInt() * 2) / 2)
            // A top margin of 0 centres the ring vertically. For example, width 1080 and radius
            // 100 give left 440.
            val top = maxOf(0, if (topMargin == 0f) (height.toInt() - radius.toInt() * 2) / 2 else topMargin.toInt())

            intersection.apply {
                this.left = 0
                this.top = 0
                this.right = radius.toInt() * 2
                this.bottom = radius.toInt() * 2
            }
            intersection.offset(left, top)
            canvas.drawCircle(intersection.exactCenterX(), intersection.exactCenterY(), radius + ringWidth, ripplePaint)
            //draw circle inside ring
            canvas.drawCircle(intersection.exactCenterX(), intersection.exactCenterY(), radius, removePaint)
        }
    }
}
