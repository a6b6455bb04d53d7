/*
 * Supplies the main ViewPager: position 0 builds a ValueFragment, every other position a
 * CodeFragment, and the titles array fixes both the tab labels and the page count of two.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.CodeFragment
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.R
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.ValueFragment

private val TAB_TITLES = arrayOf(R.string.tab_text_1, R.string.tab_text_2)

/**
 * Gives the main screen's ViewPager its two tabs: colour rings to value, then value to colour
 * rings.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
    // call creates a fresh instance.
    override fun getItem(position: Int): Fragment =
        if (position == 0) ValueFragment() else CodeFragment()

    override fun getPageTitle(position: Int): CharSequence = context.resources.getString(TAB_TITLES[position])

    override fun getCount(): Int = TAB_TITLES.size
}
