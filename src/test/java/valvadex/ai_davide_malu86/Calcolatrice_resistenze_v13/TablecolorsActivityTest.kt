/*
 * Opens TablecolorsActivity with a ring count in the ringNumber extra, as the main screen's table
 * menu sends it, and checks which colour columns are visible, which resistor picture is set and
 * the worked example for each count.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Intent
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.Ui.text

/** The colour table adapts its columns and worked example to 4, 5 or 6 rings. */
@RunWith(RobolectricTestRunner::class)
class TablecolorsActivityTest {
    private fun open(rings: Int): TablecolorsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TablecolorsActivity::class.java)
            .putExtra("ringNumber", rings)
        return Robolectric.buildActivity(TablecolorsActivity::class.java, intent).setup().get()
    }

    private fun picture(activity: TablecolorsActivity) =
        shadowOf(activity.findViewById<ImageView>(R.id.imageView2).drawable).createdFromResId

    /**
     * Only VISIBLE counts as shown; GONE and INVISIBLE both give false.
     */
    private fun shown(activity: TablecolorsActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun eachRingCountShowsItsColumnsAndExample() {
        val four = open(4)
        // Four rings hide the third-digit and coefficient columns and show a four-ring picture.
        assertEquals(false, shown(four, R.id.tV_ring3nero))
        assertEquals(false, shown(four, R.id.tV_ringCTmarrone))
        assertEquals(four.getString(R.string.txtHead1Ring3), text(four, R.id.tV_head1M))
        assertEquals(R.drawable.resistor4r_294, picture(four))
        assertTrue(text(four, R.id.tV_schoolResistor).contains("3rd ring: yellow = x 10000\n4th ring: gold = 5%"))
        // The four-ring example is digits 12 times yellow's 10000, 120000 ohm or 120 Kohm, with
        // gold for 5%.
        assertTrue(text(four, R.id.tV_schoolResistor).contains("12 x 10000 = 120000 ohm = 120 Kohm"))

        val five = open(5)
        assertEquals(true, shown(five, R.id.tV_ring3nero))
        assertEquals(false, shown(five, R.id.tV_ringCTmarrone))
        assertEquals(R.drawable.resistor5r_294, picture(five))
        // Five rings read three digits: 105 x 100 = 10500 ohm.
        assertTrue(text(five, R.id.tV_schoolResistor).contains("105 x 100 = 10500 ohm = 10,5 Kohm"))

        val six = open(6)
        // Only six rings show the coefficient column, with yellow as 25 ppm/°C.
        assertEquals(true, shown(six, R.id.tV_ringCTmarrone))
        assertEquals(R.drawable.resistor6r_294, picture(six))
        assertTrue(text(six, R.id.tV_schoolResistor).contains("6th ring: yellow = 25 ppm/°C"))
    }
}
