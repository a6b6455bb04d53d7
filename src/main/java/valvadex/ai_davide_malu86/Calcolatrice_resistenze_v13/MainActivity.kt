/*
 * Hosts the main screen: a tabbed pager plus a navigation drawer whose entries open other screens,
 * share a store link, or launch a companion app. onCreate applies the stored night mode on API 21
 * and later, wires the pager, tabs, toolbar and drawer toggle, and hides Settings on older
 * devices. onResume checks whether the companion package has a launch intent, records it in
 * numberApp and calls showApp to show or hide the matching drawer entries. numberApp must be set
 * by onResume before showApp reads it; onPause reuses the last value.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.ui.main.SectionsPagerAdapter

import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import kotlin.math.pow

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    private lateinit var toolbar:Toolbar

    /**
     * Bit set of detected companion apps; it is null until the first onResume, and showApp relies
     * on that having run.
     */
    private var numberApp: Int? = null
    /**
     * Launch intent for the companion package, or null when none was found on the last resume.
     */
    private var appOhm: Intent? = null
    private var app1: Int? = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The saved night mode is applied only on API 21 and later; older devices keep the default
        // mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val preferences: SharedPreferences = getSharedPreferences("AppSettingPrefs", MODE_PRIVATE)
            // A missing key reads as -2 and falls to light mode.
            when (preferences.getInt("NightMode", -2)) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppCompatDelegate.MODE_NIGHT_NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                AppCompatDelegate.MODE_NIGHT_YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        // The adapter takes the fragment manager, and setupWithViewPager makes the tabs mirror the
        // adapter's pages.
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState matches the
        // icon to the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        // Info stays visible on every API level, but Settings shows only where the night mode
        // block above runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val menu = navigationView.menu
            menu.findItem(R.id.menu_infoTitle).isVisible = true
            menu.findItem(R.id.menu_settings).isVisible = true
        } else {
            val menu2 = navigationView.menu
            menu2.findItem(R.id.menu_infoTitle).isVisible = true
            menu2.findItem(R.id.menu_settings).isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // getLaunchIntentForPackage gives null when the package is absent or has no launcher
        // entry, which leaves app1 at 0.
        appOhm = this.packageManager?.getLaunchIntentForPackage("valvadex.ai_davide_malu86.legge_ohm")
        app1 = if (appOhm == null) {
            0
        } else {
            // 2 raised to 0 is 1, so a found app makes numberApp 1, whose bit 0 is set.
            2.0.pow(0.0).toInt()
        }
        numberApp = app1
        showApp()
    }

    override fun onPause() {
        super.onPause()
        // The visibility is reapplied from the numberApp stored at the last resume; installs are
        // not rechecked here.
        showApp()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        val intent: Intent
        when (item.itemId) {
            R.id.menu_info -> {
                intent = Intent(this, InfoActivity::class.java)
                startActivity(intent)
            }
            R.id.menu_settings -> {
                intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
            }
            // The companion app is launched and this activity finishes, but only when the last
            // resume found an intent.
            R.id.menu_app1 -> if (this.appOhm != null) {
                startActivity(appOhm!!)
                finish()

            }
            R.id.menu_otherapp -> {
                intent = Intent(this, OtherappsActivity::class.java)
                startActivity(intent)
            }
            R.id.menu_share -> {
                //Condivide la app su altre
                intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Android App: " + resources.getString(R.string.app_name))
                // The shared text is the share message resource, a blank line, the store link and
                // another blank line; the chooser is titled with the share string.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    resources.getString(R.string.navigation_drawer_shareMsg) +
                        "\n\n" + "https://play.google.com/store/apps/details?id=valvadex.ai_example_user.Calcolatrice_resistenze_v13" +
                        "\n\n"
                )
                startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))
            }
        }
        //Chiudere il drawer quando seleziono una voce e poi viene restituito vero
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        // Every id, including unmatched ones, reaches this step, and returning true lets
        // NavigationView show the item as selected.
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * With numberApp above 0, the section title is shown and the app entry follows bit 0; with 0,
     * both are hidden, for example when no companion app was found.
     */
    private fun showApp() {
        if (numberApp!! > 0) {
            val view: NavigationView = findViewById(R.id.nav_view)
            var menu = view.menu
            menu.findItem(R.id.menu_title).isVisible = true
            // bit 0 marks the Ohm's law app as installed
            if ((numberApp!! and 1) / 1 == 1) {
                view.menu.findItem(R.id.menu_app1).isVisible = true
                view.menu.findItem(R.id.menu_app1).setActionView(R.layout.menu_image)
            } else {
                menu.findItem(R.id.menu_app1).isVisible = false
            }
        } else {
            val view: NavigationView = findViewById(R.id.nav_view)
            val menu = view.menu
            menu.findItem(R.id.menu_title).isVisible = false
            menu.findItem(R.id.menu_app1).isVisible = false
        }
    }
}
