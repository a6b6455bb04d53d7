/*
 * Drives the value-to-rings tab of MainActivity: each test picks a series and a unit from their
 * dialogs, types a value, presses the compute button and reads back ring colours, result texts,
 * dialogs, snackbars and shared text. Each helper idles the main looper so posted UI work has run
 * before an assertion. The series index sets ring count and tolerance: 1 and 2 give four rings at
 * 10% and 5%, and 3, 4, 5 and 7 give five rings at 2%, 1%, 0.5% and 0.1%.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.Ui.pick
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.Ui.text

/** Value to colour rings, the second tab, as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class CodeFragmentTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Moves to the second tab; the idle lets the pager settle before CodeFragment's views are
        // looked up.
        activity.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        Ui.idle()
    }

    private fun type(value: String) {
        activity.findViewById<EditText>(R.id.c_editText).setText(value)
        Ui.idle()
    }

    private fun calcola(series: Int, unit: Int, value: String) {
        pick(activity, R.id.c_tV_serie, series)
        pick(activity, R.id.c_tV_unita, unit)
        type(value)
        Ui.click(activity, R.id.c_button7)
    }

    /**
     * Ring colour resources by name; 'none' is the absent ring, which the CT ring takes when no
     * coefficient is chosen.
     */
    private val colours = mapOf(
        R.color.ring_color_nero to "black", R.color.ring_color_marrone to "brown", R.color.ring_color_rosso to "red",
        R.color.ring_color_arancio to "orange", R.color.ring_color_giallo to "yellow", R.color.ring_color_verde to "green",
        R.color.ring_color_blu to "blue", R.color.ring_color_viola to "violet", R.color.ring_color_grigio to "grey",
        R.color.ring_color_bianco to "white", R.color.ring_color_assente to "none"
    )

    /** The colours the shown ring buttons have, gold and silver by their drawables; [ct] adds the CT ring. */
    private fun rings(ct: Boolean = false): List<String> =
        (listOf(R.id.c_button1, R.id.c_button2, R.id.c_button3, R.id.c_button4, R.id.c_button5) + if (ct) listOf(R.id.c_button6) else listOf())
        .map { activity.findViewById<View>(it) }
        .filter { it.visibility == View.VISIBLE }
        .map { button ->
            val background = button.background
            // Plain colours are matched by resolved value; first throws when no listed colour
            // matches.
            if (background is ColorDrawable)
                colours.entries.first { ContextCompat.getColor(activity, it.key) == background.color }.value
            else when (org.robolectric.Shadows.shadowOf(background).createdFromResId) {
                R.drawable.gold -> "gold"
                R.drawable.silver -> "silver"
                else -> "other"
            }
        }

    private fun result() = text(activity, R.id.c_tV_resistor)

    @Test
    fun valueTypedInItsUnitGivesTheRingsAndResult() {
        // 120 ohm is 12 x 10: brown, red, brown, then gold for 5%; 5% of 120 is 6, giving 114 to
        // 126, and the empty series note means E24 holds it.
        calcola(2, 0, "120")
        assertEquals(listOf("brown", "red", "brown", "gold"), rings())
        assertEquals("R = 120 ohm   +/- 5%", result())
        assertEquals("Min = 114 ohm \n Max = 126 ohm", text(activity, R.id.c_tV_MinMax))
        assertEquals("Series E24", text(activity, R.id.c_tV_serie_resistor))
        assertEquals("", text(activity, R.id.c_tV_serieResult))
    }

    @Test
    fun tappingTheSecondRingKeepsTheRingsShown() {
        calcola(2, 0, "120")
        Ui.click(activity, R.id.c_button2)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.c_CL_ring).visibility)
        // A tap on a ring swaps its background to rounded_c3 and leaves the ring panel visible.
        assertEquals(R.drawable.rounded_c3, org.robolectric.Shadows.shadowOf(activity.findViewById<View>(R.id.c_button2).background).createdFromResId)
    }

    @Test
    fun eachUnitAndRingCountGivesItsRings() {
        // 1.5 Kohm is 15 x 100: brown, green, red, then silver for 10%.
        calcola(1, 1, "1.5")
        assertEquals(listOf("brown", "green", "red", "silver"), rings())
        assertEquals("R = 1.5 Kohm   +/- 10%", result())

        // 4.32 Gohm is 432 x 10^7, so violet is the multiplier and brown gives 1%.
        calcola(4, 3, "4.32")
        assertEquals(listOf("yellow", "orange", "red", "violet", "brown"), rings())
        assertEquals("R = 4.32 Gohm   +/- 1%", result())

        // 1.05 Kohm is 105 x 10, with red for 2%.
        calcola(3, 1, "1.05")
        assertEquals(listOf("brown", "black", "green", "brown", "red"), rings())
        assertEquals("R = 1.05 Kohm   +/- 2%", result())

        // 36.5 Kohm is 365 x 100, with violet for 0.1%.
        calcola(7, 1, "36.5")
        assertEquals(listOf("orange", "blue", "green", "red", "violet"), rings())
        assertEquals("R = 36.5 Kohm   +/- 0.1%", result())
    }

    private fun dialogSays(message: Int) = assertEquals(activity.getString(message), Ui.message(Ui.dialog()))

    @Test
    fun valueItsSeriesLacksOpensTheDialogNamingTheSeriesThatHoldsIt() {
        // Series 1 lacks 1.1, so the dialog names E24, the result panel is hidden and share is
        // refused by snackbar.
        calcola(1, 1, "1.1")
        dialogSays(R.string.msg_error8_E24_value)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.c_LL_V_result).visibility)
        Ui.menu(activity, R.id.action_share)
        assertEquals(activity.getString(R.string.msg_share_error), Ui.snackbar(activity))

        // With 1% rings, 4.7 is reported as a value of E192.
        calcola(4, 1, "4.7")
        dialogSays(R.string.msg_error7_E192_value)

        calcola(2, 0, "4.75") // three digits on two-digit rings
        dialogSays(R.string.msg_error3_value)
        val field = activity.findViewById<EditText>(R.id.c_editText)
        // The forced disable shows that the dialog's positive button turns the input field back
        // on.
        field.isEnabled = false
        Ui.dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Ui.idle()
        assertEquals(true, field.isEnabled)

        // Too small a value is reported by snackbar, not by dialog.
        calcola(2, 0, "0.001") // below silver x0.01
        assertEquals(activity.getString(R.string.msg_error1_value), Ui.snackbar(activity))
    }

    @Test
    fun emptyFieldGivesItsMessage() {
        type("")
        Ui.click(activity, R.id.c_button7)
        assertEquals(activity.getString(R.string.msg_error_value_empty), Ui.snackbar(activity))
    }

    @Test
    fun doneGivesWhatCalcolaGives() {
        // Done computes like the button: 4700 on the default E24 is 47 x 100, shown as 4.7 Kohm.
        type("4700")
        activity.findViewById<EditText>(R.id.c_editText).onEditorAction(EditorInfo.IME_ACTION_DONE)
        Ui.idle()
        assertEquals(listOf("yellow", "violet", "red", "gold"), rings())
        assertEquals("R = 4.7 Kohm   +/- 5%", result())
    }

    @Test
    fun seriesChangeRecomputesAndCoefficientMakesSixRings() {
        calcola(2, 0, "100")
        // A series change recomputes at once: 100 ohm on five rings is 100 x 1, brown for 1%.
        pick(activity, R.id.c_tV_serie, 4)
        assertEquals(listOf("brown", "black", "black", "black", "brown"), rings())
        assertEquals("R = 100 ohm   +/- 1%", result())

        calcola(5, 1, "2.37")
        // Coefficient index 3 is 25 ppm/°C: a yellow sixth ring, a second result line and a line
        // in the shared text before the series.
        pick(activity, R.id.c_tV_coefTemp, 3)
        assertEquals(activity.getString(R.string.CT_25), text(activity, R.id.c_tV_coefTemp))
        Ui.click(activity, R.id.c_button7)
        assertEquals(listOf("red", "orange", "violet", "brown", "green", "yellow"), rings(ct = true))
        assertEquals("R = 2.37 Kohm   +/- 0.5%\n 25 ppm/°C", result())
        assertEquals("25 ppm/°C", text(activity, R.id.c_textView5))
        Ui.menu(activity, R.id.action_share)
        assertEquals("R = 2.37 Kohm   +/- 0.5%\n 25 ppm/°C\nSeries E192", Ui.sharedText(activity))
        Ui.click(activity, R.id.c_button6) // a tap on the CT ring leaves the chosen coefficient
        Ui.click(activity, R.id.c_button7)
        assertEquals("R = 2.37 Kohm   +/- 0.5%\n 25 ppm/°C", result())

        // Index 0 removes the coefficient: the sixth ring is absent and the ppm line goes.
        pick(activity, R.id.c_tV_coefTemp, 0)
        Ui.click(activity, R.id.c_button7)
        assertEquals(listOf("red", "orange", "violet", "brown", "green", "none"), rings(ct = true))
        assertEquals("R = 2.37 Kohm   +/- 0.5%", result())

        pick(activity, R.id.c_tV_coefTemp, 3)
        pick(activity, R.id.c_tV_serie, 2) // four rings drop the coefficient
        pick(activity, R.id.c_tV_serie, 5)
        // Coming back to five rings leaves the coefficient at CT_null.
        assertEquals(activity.getString(R.string.CT_null), text(activity, R.id.c_tV_coefTemp))
        assertEquals("R = 2.37 Kohm   +/- 0.5%", result())
    }

    @Test
    fun infoShareAndReset() {
        calcola(4, 1, "4.75")
        Ui.click(activity, R.id.c_imageInfo)
        val info = Ui.dialog()
        // The info dialog gives the value in ohm as a double, 4.75 Kohm as 4750.0, and the series
        // holding it.
        assertEquals("4750.0", info.findViewById<android.widget.TextView>(R.id.AD_tV_R)!!.text.toString())
        assertEquals("E96", info.findViewById<android.widget.TextView>(R.id.AD_tV_serie)!!.text.toString())

        Ui.menu(activity, R.id.action_share)
        assertEquals("R = 4.75 Kohm   +/- 1%\nSeries E96", Ui.sharedText(activity))

        Ui.menu(activity, R.id.action_reset)
        // Reset gives back 10 in ohm on E24, read as 10 x 1: brown, black, black, gold.
        assertEquals("10", text(activity, R.id.c_editText))
        assertEquals(activity.getString(R.string.serie_E24), text(activity, R.id.c_tV_serie))
        assertEquals("ohm", text(activity, R.id.c_tV_unita))
        assertEquals(listOf("brown", "black", "black", "gold"), rings())
        assertEquals("R = 10 ohm   +/- 5%", result())
    }
}
