/*
 * Drives the navigation drawer of MainActivity entry by entry and follows each started intent into
 * the activity it names, built from that intent so its extras arrive. Other programs are faked
 * with Ui.install, which registers a launcher activity for a package in Robolectric's package
 * manager; since each test builds its own activities, an install made before building is what that
 * activity sees. Night mode is global to AppCompatDelegate, so the After hook puts it back to day
 * for later tests.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Context
import android.content.Intent
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13.Ui.text
import java.util.Calendar

/** The jobs of MainActivity's drawer: About, Settings, Other apps, the companion app, Share. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val ohm = "valvadex.ai_davide_malu86.legge_ohm"

    @After
    fun dayMode() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Taps the drawer entry [id] and returns the intent it starts. */
    private fun tapDrawer(activity: MainActivity, id: Int): Intent? {
        // Fires the menu item as a tap would; nextStartedActivity hands back the latest started
        // intent and removes it, so null means the entry started nothing.
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        Ui.idle()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Fails unless the intent targets the given class, then starts that activity with the intent
     * itself.
     */
    private fun <T : android.app.Activity> follow(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun aboutShowsYearsVersionAndOpensItsLinks() {
        val main = main()
        val info = follow(tapDrawer(main, R.id.menu_info)!!, InfoActivity::class.java)
        // The end year is read from the clock, so this check keeps passing in any year.
        assertEquals("2019 - " + Calendar.getInstance().get(Calendar.YEAR), text(info, R.id.tV_year))
        assertEquals("Version: 3.1.30", text(info, R.id.tV_version))
        val links = mapOf(
            R.id.blogButton to "https://exampleblog.example",
            R.id.instButton to "https://www.instagram.com/example_user",
            R.id.youtubeButton to "https://www.youtube.com/c/ExampleUser"
        )
        // Each button starts an ACTION_VIEW for its own address; nextStartedActivity consumes it,
        // so every pass checks only the intent of its own tap.
        for ((button, address) in links) {
            Ui.click(info, button)
            val view = shadowOf(info).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(address, view.dataString)
        }
    }

    @Test
    fun settingsShowsStoresAndAppliesTheMode() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppSettingPrefs", Context.MODE_PRIVATE)
        // A stored night choice must come up checked when the settings screen opens.
        prefs.edit().putInt("NightMode", AppCompatDelegate.MODE_NIGHT_YES).commit()
        val settings = follow(tapDrawer(main(), R.id.menu_settings)!!, SettingsActivity::class.java)
        assertTrue(settings.findViewById<RadioButton>(R.id.rB_night).isChecked)

        // Choosing default both stores FOLLOW_SYSTEM and applies it at once.
        Ui.click(settings, R.id.rB_default)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, prefs.getInt("NightMode", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        // With the mode forced back to day, a new MainActivity restores FOLLOW_SYSTEM from the
        // stored preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        main()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    private fun row(activity: OtherappsActivity, index: Int): List<Any> {
        val list = activity.findViewById<ListView>(R.id.listView)
        // Passing no convertView makes MyListAdapter inflate a fresh row, so each row is read from
        // its own view.
        val view = list.adapter.getView(index, null, list)
        val icon = view.findViewById<android.widget.ImageView>(R.id.iconIv).drawable
        return listOf(
            view.findViewById<TextView>(R.id.titleTv).text.toString(),
            view.findViewById<TextView>(R.id.descTv).text.toString(),
            shadowOf(icon).createdFromResId
        )
    }

    private fun tapRow(activity: OtherappsActivity, index: Int): AlertDialog {
        val list = activity.findViewById<ListView>(R.id.listView)
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        Ui.idle()
        return Ui.dialog()
    }

    private fun tapButton(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        Ui.idle()
    }

    @Test
    fun otherAppsListsThreeAppsAndOpensThemOrTheirStorePage() {
        Ui.install(ohm)
        val apps = follow(tapDrawer(main(), R.id.menu_otherapp)!!, OtherappsActivity::class.java)
        // Only the ohm app was installed, so its row alone says Installed; each row carries its
        // own icon resource.
        assertEquals(listOf("Ohm's law", "Installed", R.drawable.ic_ohm), row(apps, 0))
        assertEquals(listOf("RGB converter", "Not installed", R.drawable.ic_rgb3), row(apps, 1))
        assertEquals(listOf("Write and speak", "Not installed", R.drawable.ic_write_speak4), row(apps, 2))

        // Yes on an installed app launches it by package and finishes the list.
        tapButton(tapRow(apps, 0), AlertDialog.BUTTON_POSITIVE)
        assertEquals(ohm, shadowOf(apps).nextStartedActivity.component!!.packageName)
        assertTrue(apps.isFinishing)

        // No store: Yes explains that it is missing; No just closes.
        val noStore = Robolectric.buildActivity(OtherappsActivity::class.java).setup().get()
        val notInstalled = tapRow(noStore, 1)
        assertEquals(noStore.getString(R.string.ad_app_uninstalled), Ui.message(notInstalled))
        tapButton(notInstalled, AlertDialog.BUTTON_POSITIVE)
        assertEquals(noStore.getString(R.string.market_uninstalled), Ui.message(Ui.dialog()))
        assertEquals(null, shadowOf(noStore).nextStartedActivity)
        val declined = tapRow(noStore, 2)
        tapButton(declined, AlertDialog.BUTTON_NEGATIVE)
        assertFalse(declined.isShowing)

        Ui.install("com.android.vending")
        // A new activity is built after the store app is registered; Yes then opens the store's
        // details URI for the app's package.
        val withStore = Robolectric.buildActivity(OtherappsActivity::class.java).setup().get()
        tapButton(tapRow(withStore, 2), AlertDialog.BUTTON_POSITIVE)
        assertEquals("market://details?id=valvadex.ai_davide_malu86.write_speak", shadowOf(withStore).nextStartedActivity.dataString)
    }

    @Test
    fun companionEntryShowsOnlyWhileTheAppIsInstalledAndLaunchesIt() {
        val without = main()
        assertFalse(without.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.menu_app1).isVisible)

        Ui.install(ohm)
        val with = main()
        assertTrue(with.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.menu_app1).isVisible)
        // The entry's tap launches the companion by package and finishes MainActivity.
        assertEquals(ohm, tapDrawer(with, R.id.menu_app1)!!.component!!.packageName)
        assertTrue(with.isFinishing)
    }

    @Test
    fun shareTheAppSendsTheMessageAndStoreAddress() {
        val main = main()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_share, 0)
        Ui.idle()
        val text = Ui.sharedText(main)
        // The shared text opens with the drawer's share message and carries the app's store page
        // address.
        assertTrue(text.startsWith(main.getString(R.string.navigation_drawer_shareMsg)))
        assertTrue(text.contains("https://play.google.com/store/apps/details?id="))
    }
}
