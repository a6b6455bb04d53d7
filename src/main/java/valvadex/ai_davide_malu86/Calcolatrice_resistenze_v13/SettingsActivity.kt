/*
 * Lets the user choose day, night or follow-system theme with three radio buttons, and saves the
 * choice. onCreate reads "NightMode" from "AppSettingPrefs", applies it and checks the matching
 * button. Each button's click applies its mode and then stores it through nightDay, and
 * OtherappsActivity reads the same key when it starts.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

class SettingsActivity : AppCompatActivity() {

    private lateinit var rbDay : RadioButton
    private lateinit var rbNight : RadioButton
    private lateinit var rbDefault : RadioButton
    /**
     * This is opened in onCreate and later used by nightDay, so nightDay may only run after
     * onCreate.
     */
    lateinit var appSettingPrefs : SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        val ab = supportActionBar
        ab!!.title = this.resources.getString(R.string.navigation_drawer_setting)
        ab.setDisplayHomeAsUpEnabled(true)

        rbDay = findViewById(R.id.rB_day)
        rbNight = findViewById(R.id.rB_night)
        rbDefault = findViewById(R.id.rB_default)

        appSettingPrefs = this.getSharedPreferences("AppSettingPrefs", MODE_PRIVATE)
        // MODE_NIGHT_NO is used when nothing is saved yet, so first use shows day mode with the
        // day button checked.
        val nightModeValue = appSettingPrefs.getInt("NightMode", AppCompatDelegate.MODE_NIGHT_NO)
        when (nightModeValue) {
            AppCompatDelegate.MODE_NIGHT_YES -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                rbNight.isChecked = true
            }
            AppCompatDelegate.MODE_NIGHT_NO -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                rbDay.isChecked = true
            }
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                rbDefault.isChecked = true
            }
            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                rbDay.isChecked = true
            }
        }

        rbDay.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            // The mode is read back from AppCompatDelegate instead of passing the constant, so the
            // saved value is the one actually in effect.
            nightDay(AppCompatDelegate.getDefaultNightMode())
        }

        rbNight.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            nightDay(AppCompatDelegate.getDefaultNightMode())
        }

        rbDefault.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            nightDay(AppCompatDelegate.getDefaultNightMode())
        }
    } //fine onCreate

    override fun onSupportNavigateUp(): Boolean {
        this.onBackPressed()
        return true
    }

    // Stores the chosen night mode so other activities can restore it
    private fun nightDay(mode: Int) {
        val editor = appSettingPrefs.edit()
        editor!!.putInt("NightMode", mode)
        // apply() writes to disk in the background, but a later read of the same preferences in
        // this process sees the new value at once.
        editor.apply()
    }
}
