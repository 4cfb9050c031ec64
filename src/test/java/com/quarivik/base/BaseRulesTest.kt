package com.quarivik.base

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.quarivik.base.extended.DoubleExtended.formatToTwoDecimalPlaces
import com.quarivik.base.extended.LongExtended.toRemindDate
import com.quarivik.base.extended.LongExtended.toRemindDays
import com.quarivik.base.extended.StringExtended.omit
import com.quarivik.base.utils.LifeCycleUtil
import com.quarivik.base.views.RoundedConstraintLayout
import com.quarivik.base.views.WaitingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// The base library is tested on a plain Application, without the app that uses it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRulesTest {

    @Test
    fun remindTextsCountWholeDaysAndRemainders() {
        assertEquals("01天01:01:01", 90_061_000L.toRemindDate())
        assertEquals("00天00:00:59", 59_999L.toRemindDate())
        assertEquals("1天", 90_061_000L.toRemindDays())
        assertEquals("0天", 86_399_999L.toRemindDays())
    }

    @Test
    fun omitMasksByLength() {
        assertEquals("138****5678", "13812345678".omit())
        assertEquals("a**d", "abcd".omit())
        assertEquals("ab**def", "abcxyzdef".omit())
        assertEquals("ab", "ab".omit())
    }

    @Test
    fun twoDecimalPlacesDropTrailingZeros() {
        assertEquals("2.5", 2.50.formatToTwoDecimalPlaces())
        assertEquals("3", 3.0.formatToTwoDecimalPlaces())
        assertEquals("0.33", 0.333.formatToTwoDecimalPlaces())
    }

    private fun cornerPixels(vararg attrs: Pair<Int, String>): List<Int> {
        val set = Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()
        val layout = RoundedConstraintLayout(RuntimeEnvironment.getApplication(), set).apply {
            setBackgroundColor(Color.RED)
            measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
            layout(0, 0, 100, 100)
        }
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(bitmap))
        return listOf(bitmap.getPixel(0, 0), bitmap.getPixel(99, 0), bitmap.getPixel(99, 99), bitmap.getPixel(0, 99), bitmap.getPixel(50, 50))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedLayoutCutsTheCornersItIsGiven() {
        val t = Color.TRANSPARENT
        val r = Color.RED
        assertEquals(listOf(t, t, t, t, r), cornerPixels(R.attr.ark_corner to "20px"))
        assertEquals(listOf(t, r, t, r, r), cornerPixels(R.attr.ark_left_top_corner to "20px", R.attr.ark_right_bottom_corner to "20px"))
        // ark_corner overrides the single corners.
        assertEquals(listOf(t, t, t, t, r), cornerPixels(R.attr.ark_corner to "20px", R.attr.ark_left_top_corner to "0px"))
    }

    @Test
    fun waitingDialogShowsOnTheShowingActivityUntilHidden() {
        LifeCycleUtil.bindLifeCycleCallback(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup()
        WaitingDialog.showWaitingDialog("a")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        WaitingDialog.hideWaitingDialog("a")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
