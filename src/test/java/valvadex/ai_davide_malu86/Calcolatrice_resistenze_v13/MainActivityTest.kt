/*
 * Starts MainActivity and checks that the pager shows two tabs with their titles and that the
 * fragment at the pager's current position is the rings-to-value one.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsBothTabsWithTheirTitles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(2, tabs.tabCount)
        assertEquals("Rings to value", tabs.getTabAt(0)!!.text)
        assertEquals("Value to rings", tabs.getTabAt(1)!!.text)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(ValueFragment::class.java, activity.supportFragmentManager.fragments[pager.currentItem].javaClass)
    }
}
