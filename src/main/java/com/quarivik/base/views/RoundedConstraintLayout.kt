/*
 * Clips the layout, its background and children to a rounded rectangle. Every constructor calls
 * initAttrs, which reads one uniform corner and four per-corner radii from styled attributes; draw
 * then rebuilds the clip path from the measured size on each frame and clips before the superclass
 * draws anything. A uniform corner above 0 wins over the per-corner values.
 */
package com.quarivik.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarivik.base.R

class RoundedConstraintLayout : ConstraintLayout {

    /**
     * Without attributes every corner is 0, so the layout is clipped to its full rectangle.
     */
    constructor(context: Context) : super(context) {
        initAttrs(null, context, 0, 0)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs, context, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs, context, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initAttrs(attrs, context, defStyleAttr, defStyleRes)
    }

    /**
     * Uniform radius in pixels; when above 0 the per-corner radii are ignored.
     */
    private var mCorners = 0f
    /**
     * Eight values, an x and a y radius per corner, in the top-left, top-right, bottom-right,
     * bottom-left order Path.addRoundRect expects; x equals y, so corners are circular.
     */
    private var radii: FloatArray? = null

    private fun initAttrs(attrs: AttributeSet?, context: Context, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RoundedConstraintLayout, defStyleAttr, defStyleRes
        )
        // getDimension converts the dimension to pixels; an unset attribute gives 0.
        mCorners = typedArray.getDimension(R.styleable.RoundedConstraintLayout_ark_corner, 0f)
        val lt = typedArray.getDimension(R.styleable.RoundedConstraintLayout_ark_left_top_corner, 0f)
        val rt = typedArray.getDimension(R.styleable.RoundedConstraintLayout_ark_right_top_corner, 0f)
        val rb = typedArray.getDimension(R.styleable.RoundedConstraintLayout_ark_right_bottom_corner, 0f)
        val lb = typedArray.getDimension(R.styleable.RoundedConstraintLayout_ark_left_bottom_corner, 0f)
        // Recycled only after all five reads, since the array cannot be read afterwards.
        typedArray.recycle()
        radii = floatArrayOf(
            lt, lt,
            rt, rt,
            rb, rb,
            lb, lb
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private val path = Path()
    private val rectF = RectF()
    override fun draw(canvas: Canvas) {
        rectF.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        // drop the contour of the previous frame before adding the current one
        path.reset()
        // Example: ark_corner 8dp with ark_left_top_corner 20dp gives 8dp on all four corners;
        // with ark_corner unset, only the top-left is rounded by 20dp.
        if (mCorners > 0) {
            path.addRoundRect(rectF, mCorners, mCorners, Path.Direction.CCW)
        } else {
            radii?.let {
                path.addRoundRect(rectF, it, Path.Direction.CCW)
            }
        }
        // Clipping before super.draw cuts everything the superclass paints; all-zero radii clip to
        // the plain rectangle.
        canvas.clipPath(path)
        super.draw(canvas)
    }
}
