/*
 * Drives the rings-to-value tab, the one MainActivity opens on, by picking ring colours from each
 * ring's dialog and reading the result, tolerance range and series texts. The radio buttons set
 * the ring count, and a count starts from its own defaults: four rings read 10 ohm at 5%, six
 * rings 100 ohm at 1% with 100 ppm/°C. Picks change single rings, so every expected value is built
 * on those defaults.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.Ui.pick
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.Ui.text

/** Colour rings to value, the first tab, as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class ValueFragmentTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun result() = text(activity, R.id.v_tV_resistor)

    @Test
    fun fourRingsGiveValueToleranceRangeAndSeries() {
        pick(activity, R.id.v_button1, 0) // brown
        pick(activity, R.id.v_button2, 0) // black
        pick(activity, R.id.v_button4, 2) // red x100
        pick(activity, R.id.v_button5, 2) // gold
        // Brown, black, red read 10 x 100 = 1000 ohm, shown as 1 Kohm; 5% of it gives 0.95 to 1.05
        // Kohm.
        assertEquals("R = 1 Kohm   +/- 5%", result())
        assertEquals("Min = 0.95 Kohm \n Max = 1.05 Kohm", text(activity, R.id.v_tV_MinMax))
        assertEquals("Series E24", text(activity, R.id.v_tV_serie))
        // An empty series note means the value belongs to E24.
        assertEquals("", text(activity, R.id.v_tV_serieResult))
        // A picked ring is painted with a plain ColorDrawable of the resolved ring colour.
        val ring = activity.findViewById<View>(R.id.v_button4).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.ring_color_rosso), ring.color)
    }

    @Test
    fun fiveRingValueOutsideItsSeriesNamesTheSeriesThatHoldsIt() {
        Ui.click(activity, R.id.v_radioButton5)
        // Five rings bring the third digit ring into view.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.v_button3).visibility)
        pick(activity, R.id.v_button1, 3) // yellow
        pick(activity, R.id.v_button2, 7) // violet
        pick(activity, R.id.v_button3, 0) // black
        pick(activity, R.id.v_button4, 0) // black x1
        pick(activity, R.id.v_button5, 0) // brown 1%
        // 4, 7, 0 times 1 is 470 ohm; at 1% the series is E96, which lacks it, so the note adds
        // the E192 message.
        assertEquals("R = 470 ohm   +/- 1%", result())
        assertEquals("Series E96", text(activity, R.id.v_tV_serie))
        assertEquals(
            activity.getString(R.string.result_serie_Error) + "\n\n" + activity.getString(R.string.msg_error_E192),
            text(activity, R.id.v_tV_serieResult)
        )
    }

    @Test
    fun valueInNoSeriesSaysSo() {
        pick(activity, R.id.v_button1, 3) // yellow
        pick(activity, R.id.v_button2, 0) // black
        // Yellow then black over the default rings read 40 x 1 = 40 ohm, which no series holds.
        assertEquals("R = 40 ohm   +/- 5%", result())
        assertTrue(text(activity, R.id.v_tV_serieResult).endsWith(activity.getString(R.string.msg_error_Eout)))
    }

    @Test
    fun sixRingsAddTheTemperatureCoefficient() {
        Ui.click(activity, R.id.v_radioButton6)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.v_button6).visibility)
        pick(activity, R.id.v_button6, 1) // red 50 ppm
        // Red on the sixth ring sets 50 ppm/°C, printed as a second line of the result.
        assertEquals("R = 100 ohm   +/- 1%\n 50 ppm/°C", result())
    }

    @Test
    fun infoIconListsTheSeriesWithTheValueMarked() {
        Ui.click(activity, R.id.v_imageInfo)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Series E24", dialog.findViewById<android.widget.TextView>(R.id.tV_ad_serieTitle).text.toString())
        val list = dialog.findViewById<android.widget.TextView>(R.id.tV_ad_serieList).text.toString()
        // The list opens with the default 10 in brackets, marking the current value among the
        // series values.
        assertTrue(list, list.startsWith("[10]  11   12"))
    }

    @Test
    fun shareSendsTheResultOrRefusesAValueOutsideItsSeries() {
        Ui.menu(activity, R.id.action_share)
        assertEquals("R = 10 ohm   +/- 5%\nSeries E24", Ui.sharedText(activity))

        pick(activity, R.id.v_button1, 3) // 40 ohm, in no series
        Ui.menu(activity, R.id.action_share)
        // A refused share starts no activity and shows a snackbar instead.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.msg_share_error), Ui.snackbar(activity))
    }

    @Test
    fun resetBringsBackTheDefaultsOfTheRingCount() {
        Ui.click(activity, R.id.v_radioButton6)
        pick(activity, R.id.v_button1, 3)
        pick(activity, R.id.v_button6, 1) // red 50 ppm
        Ui.menu(activity, R.id.action_reset)
        // Reset keeps six rings and gives back their defaults, the brown ring meaning 100 ppm/°C.
        assertEquals("R = 100 ohm   +/- 1%\n 100 ppm/°C", result())
        val ct = activity.findViewById<View>(R.id.v_button6).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.ring_color_marrone), ct.color)
    }

    @Test
    fun colourTableOpensForTheRingCount() {
        Ui.click(activity, R.id.v_radioButton5)
        Ui.menu(activity, R.id.action_table)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TablecolorsActivity::class.java.name, intent.component!!.className)
        // The table intent carries the ring count chosen by radio button.
        assertEquals(5, intent.getIntExtra("ringNumber", 0))
    }
}
