package com.quarivik.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import java.io.InputStream

class GifImageView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var mMovieStart: Long = 0 // 开始播放时间
    private var mMovie: Movie? = null //Movie对象。

    private var mDuration: Int = 0 //GIF演示时长。
    private var mPaint: Paint = Paint()

    private var mStarted = false
    private var loop = false

    init {
        // The Movie is drawn through a software layer rather than the hardware-accelerated canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint)
    }

    /**
     * 以输入流方式加载GIF资源
     */
    fun setResource(inputStream: InputStream) {
        try {
            mMovie = Movie.decodeStream(inputStream)
            // 2000 ms is used only when decoding returns null, and then onDraw draws nothing.
            mDuration = mMovie?.duration() ?: 2000
        } catch (e: Exception) {
        }
    }

    fun start(loop: Boolean) {
        mStarted = true
        this.loop = loop
        // Playback is timed from the first draw after this call.
        mMovieStart = 0
        invalidate()
    }

    private var animFinishListener: (() -> Unit)? = null
    fun setOnAnimFinishListener(callback: () -> Unit) {
        animFinishListener = callback
    }

    private var mStop = false
    fun stop() {
        mStop = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val mMovie = this.mMovie
        // The clock starts at the first draw; start() resets it, so draws before it do not count.
        if (mMovieStart == 0L) {//第一次播放
            mMovieStart = SystemClock.elapsedRealtime()//开机到现在经过的时间
        }
        if (mStarted) {
            mMovie?.let {
                // Looping wraps the time, e.g. duration 1000 ms and 2500 ms elapsed gives frame
                // 500.
                // A single-frame movie has duration 0 and is not wrapped.
                val relTime = if (loop && mDuration > 0) {
                    (SystemClock.elapsedRealtime() - mMovieStart) % mDuration
                } else {
                    SystemClock.elapsedRealtime() - mMovieStart
                }//相对上一次开始的相对时间
                var time = relTime.toInt()
                val w = it.width()
                if (mStop) {
                    // Stopping jumps to the last frame; without looping this also fires the finish
                    // listener.
                    time = mDuration
                }
                it.setTime(time)
                // Centred horizontally, aligned to the top.
                it.draw(canvas, (width - w) / 2f, 0f)
                // Reaching the end without looping ends the redraw cycle; otherwise each frame
                // schedules the next.
                if (time >= mDuration && !loop) {
                    animFinishListener?.invoke()
                } else {
                    invalidate()
                }
            }

        }
    }
}
