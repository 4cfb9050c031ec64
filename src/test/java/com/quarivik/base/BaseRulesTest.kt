/*
 * Checks the base library's formatting extensions, rounded layout, GIF view, waiting dialog,
 * number filter, device id fallback and HTTP error path, each against small fixed inputs. The
 * drawing tests render into bitmaps under native graphics and sample pixels. The timing tests move
 * the main looper's clock forward with idleFor instead of sleeping. Dialogs are found through
 * Robolectric's shadow registry once the main looper has run the work the dialog helper posts.
 */
package com.quarivik.base

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Movie
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.quarivik.base.extended.DoubleExtended.formatToTwoDecimalPlaces
import com.quarivik.base.extended.LongExtended.toRemindDate
import com.quarivik.base.extended.LongExtended.toRemindDays
import com.quarivik.base.extended.StringExtended.omit
import com.quarivik.base.http.ResultCallBack
import com.quarivik.base.utils.DeviceUtil
import com.quarivik.base.utils.LifeCycleUtil
import com.quarivik.base.utils.NumberInputFilter
import com.quarivik.base.utils.SPUtil
import com.quarivik.base.views.GifImageView
import com.quarivik.base.views.RoundedConstraintLayout
import com.quarivik.base.views.WaitingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// The base library is tested on a plain Application, without the app that uses it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRulesTest {

    @Test
    fun remindTextsCountWholeDaysAndRemainders() {
        // 90,061,000 ms is 90,061 s, which is one day of 86,400 s plus 3,661 s, or 1 h 1 min 1 s.
        assertEquals("01天01:01:01", 90_061_000L.toRemindDate())
        // Milliseconds below a whole second are dropped, so 59,999 ms shows as 59 s.
        assertEquals("00天00:00:59", 59_999L.toRemindDate())
        assertEquals("1天", 90_061_000L.toRemindDays())
        // 86,399,999 ms is one millisecond short of a day, so the whole-day count rounds down to
        // 0.
        assertEquals("0天", 86_399_999L.toRemindDays())
    }

    @Test
    fun omitMasksByLength() {
        // An 11-character text keeps its first three and last four characters around four stars.
        // At length 4, one character stays at each end; at length 9, two stay at the start and
        // three at the end, each time with two stars. A two-character text is left as it is.
        assertEquals("138****5678", "13812345678".omit())
        assertEquals("a**d", "abcd".omit())
        assertEquals("ab**def", "abcxyzdef".omit())
        assertEquals("ab", "ab".omit())
    }

    @Test
    fun twoDecimalPlacesDropTrailingZeros() {
        assertEquals("2.5", 2.50.formatToTwoDecimalPlaces())
        assertEquals("3", 3.0.formatToTwoDecimalPlaces())
        // 0.333 is cut to two places, and trailing zeros, including a whole number's decimal part,
        // are dropped.
        assertEquals("0.33", 0.333.formatToTwoDecimalPlaces())
    }

    /**
     * Builds the layout through its attribute-set constructor from the given pairs of attribute
     * and value.
     */
    private fun cornerPixels(vararg attrs: Pair<Int, String>): List<Int> {
        val set = Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()
        return cornerPixels(RoundedConstraintLayout(RuntimeEnvironment.getApplication(), set))
    }

    /**
     * Lays the view out at exactly 100 by 100 px on a red background and draws it into a bitmap.
     * It then samples the four corners clockwise from the top left, and finally the centre. A cut
     * corner reads transparent and an uncut one reads red.
     */
    private fun cornerPixels(layout: RoundedConstraintLayout): List<Int> {
        layout.apply {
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
        // Only the top-left and bottom-right corners are set, so the top-right and bottom-left
        // samples stay red.
        assertEquals(listOf(t, r, t, r, r), cornerPixels(R.attr.ark_left_top_corner to "20px", R.attr.ark_right_bottom_corner to "20px"))
        // ark_corner overrides the single corners.
        assertEquals(listOf(t, t, t, t, r), cornerPixels(R.attr.ark_corner to "20px", R.attr.ark_left_top_corner to "0px"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedLayoutMadeInCodeShowsWhole() {
        val r = Color.RED
        // With no attribute set, no corner is cut, so every sample is red.
        assertEquals(listOf(r, r, r, r, r), cornerPixels(RoundedConstraintLayout(RuntimeEnvironment.getApplication())))
    }

    @Test
    fun gifTimesPlaybackFromStartAndLoopsASingleFrame() {
        // Robolectric decodes no GIF: a Movie without native data stands in; it reports duration 0.
        fun gif(duration: Int) = GifImageView(RuntimeEnvironment.getApplication()).also { view ->
            val movie = Movie::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType)
                .apply { isAccessible = true }.newInstance(1L)
            // The movie and duration fields are private, so the test sets them by reflection.
            GifImageView::class.java.getDeclaredField("mMovie").apply { isAccessible = true }.set(view, movie)
            GifImageView::class.java.getDeclaredField("mDuration").apply { isAccessible = true }.set(view, duration)
        }
        val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        val main = shadowOf(Looper.getMainLooper())
        var finished = 0
        // Drawing before start and then two idle seconds must not count toward the 1000 ms run.
        // The finish listener fires only after a full duration has passed since start(false),
        // which shows that playback time counts from start.
        val once = gif(1000)
        once.setOnAnimFinishListener { finished++ }
        once.draw(canvas)
        main.idleFor(Duration.ofMillis(2000))
        once.start(false)
        once.draw(canvas)
        assertEquals(0, finished)
        main.idleFor(Duration.ofMillis(1000))
        once.draw(canvas)
        assertEquals(1, finished)

        // A looping view whose duration is 0 must draw without throwing.
        val single = gif(0)
        single.start(true)
        single.draw(canvas)
    }

    @Test
    fun waitingDialogShowsOnTheShowingActivityUntilHidden() {
        // The lifecycle callbacks are bound before the activity is built, so the helper can see
        // which activity is showing.
        LifeCycleUtil.bindLifeCycleCallback(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup()
        WaitingDialog.showWaitingDialog("a")
        // The dialog appears only after the main looper runs the posted work.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        WaitingDialog.hideWaitingDialog("a")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun waitingDialogIsSharedUntilTheLastCallerHidesIt() {
        LifeCycleUtil.bindLifeCycleCallback(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup()
        val main = shadowOf(Looper.getMainLooper())
        // Each show call carries a caller key, and all the keys share one dialog.
        WaitingDialog.showWaitingDialog("a")
        WaitingDialog.showWaitingDialog("b")
        main.idle()
        WaitingDialog.showWaitingDialog("c")
        main.idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val dialog = ShadowDialog.getLatestDialog()
        WaitingDialog.hideWaitingDialog("a")
        WaitingDialog.hideWaitingDialog("b")
        main.idle()
        // With a and b hidden, key c still holds the dialog open.
        assertTrue(dialog.isShowing)
        WaitingDialog.hideWaitingDialog("c")
        main.idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun numberFilterReplacesTheSelectionAndKeepsTwoDecimals() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(NumberInputFilter())
        field.setText("12.5")
        // Replaces the range 0 to 2, which is "12", with "7", giving 7.5.
        field.text.replace(0, 2, "7")
        assertEquals("7.5", field.text.toString())
        field.text.append("5")
        // A third decimal digit and a second point are both rejected, leaving 7.55.
        field.text.append("3")
        field.text.append(".")
        assertEquals("7.55", field.text.toString())
    }

    @Test
    fun macWithoutAContextFallsBack() {
        // The preference store is initialised before any getMac call.
        SPUtil.init(RuntimeEnvironment.getApplication(), "device")
        // The id read with a context must equal the value given for a null context.
        assertEquals(DeviceUtil.getMac(null), DeviceUtil.getMac(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun httpErrorIsReportedAndItsResponseClosed() {
        var closed = false
        // The body's source records when it is closed, so the test can see whether the callback
        // releases the 503 response.
        val body = object : ForwardingSource(Buffer().writeUtf8("busy")) {
            override fun close() {
                closed = true
                super.close()
            }
        }.buffer().asResponseBody(null, 4)
        val request = Request.Builder().url("http://127.0.0.1/").build()
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(503).message("Busy").body(body).build()
        val errors = mutableListOf<Int>()
        // Only onError is overridden, and it is expected once, with the HTTP status as its last
        // argument.
        object : ResultCallBack() {
            override fun onError(reason: String, errorCode: Int, httpErrorCode: Int) {
                errors += httpErrorCode
            }
        }.onResponse(OkHttpClient().newCall(request), response)
        assertEquals(listOf(503), errors)
        assertTrue(closed)
    }
}
