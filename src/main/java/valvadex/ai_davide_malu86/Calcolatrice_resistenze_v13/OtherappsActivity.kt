package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import java.util.ArrayList

class OtherappsActivity : AppCompatActivity() {
    lateinit var listView: ListView
    /**
     * Launch intent of the store app, looked up once in onCreate and used only as a presence
     * check; it is never started itself.
     */
    private var market: Intent? = null
    /**
     * These three status labels are filled by checkOterApp in onStart, so they are set before
     * onResume reads them to build the rows.
     */
    private var instAppOhm = ""
    private var instAppRgb = ""
    private var instAppWriteSpeak = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otherapps)
        // Null when the Play Store is not installed
        market = packageManager.getLaunchIntentForPackage("com.android.vending")
        val ab = supportActionBar
        ab!!.title = this.resources.getString(R.string.title_otherApp)
        ab.setDisplayHomeAsUpEnabled(true)

        val sharedPrefs = this.getSharedPreferences("AppSettingPrefs", MODE_PRIVATE)
        // When the key is absent, as before the user has ever opened Settings, the default value
        // gives day mode.
        val nightModeValue = sharedPrefs!!.getInt("NightMode", AppCompatDelegate.MODE_NIGHT_NO)
        // The saved mode is reapplied only on API 21 and later; older devices keep whatever
        // default night mode is already in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Any stored value other than the three known modes falls to the else branch and gives
            // day mode.
            when (nightModeValue) {
                AppCompatDelegate.MODE_NIGHT_NO -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
                AppCompatDelegate.MODE_NIGHT_YES -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
                else -> AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every return to the foreground, before onResume, so the labels follow apps
        // that were installed or removed while the user was away.
        checkOterApp()
    }

    override fun onResume() {
        super.onResume()
        // The view lookup, the row list and the adapter are all rebuilt on every resume, so the
        // labels refreshed in onStart always reach the list.
        listView = findViewById(R.id.listView)
        val titles = ArrayList<Model>()
        val selTitle1 = resources.getString(R.string.app_name_ohm)
        val selTitle2 = resources.getString(R.string.app_name_rgb)
        val selTitle3 = resources.getString(R.string.app_name_writespeak)
        // The order of these adds fixes the row positions that the click listener below relies on
        // (0 Ohm, 1 RGB, 2 WriteSpeak), so any reordering must change both places together.
        titles.add(Model(selTitle1, instAppOhm, R.drawable.ic_ohm))
        titles.add(Model(selTitle2, instAppRgb, R.drawable.ic_rgb3))
        titles.add(Model(selTitle3, instAppWriteSpeak, R.drawable.ic_write_speak4))
        val adapter = MyListAdapter(this, R.layout.applist, titles)
        listView.adapter = adapter
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, i, _ ->
                if (i == 0) {
                    appOhm()
                }
                if (i == 1) {
                    appRgb()
                }
                if (i == 2) {
                    appWriteSpeak()
                }
            }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow acts like back and returns to whatever screen opened this one.
        this.onBackPressed()
        return true
    }

    private fun appOhm() {
        // The lookup is repeated here rather than reading instAppOhm, so the dialog matches the
        // current install state even if the row label is stale.
        val launchOhm = packageManager.getLaunchIntentForPackage(
            "valvadex.ai_davide_malu86.legge_ohm"
        )
        // A null result means the package has no launchable activity, and it is treated as not
        // installed.
        if (launchOhm == null) {
            val builder = AlertDialog.Builder(
                this@OtherappsActivity,
                R.style.MyDialogTheme
            )
            builder.setMessage(R.string.ad_app_uninstalled)
            builder.setPositiveButton(R.string.ad_bn_yes
            ) { dialog, id ->
                val ohm = Intent(Intent.ACTION_VIEW)
                ohm.data = Uri.parse(
                    "market://details?id=valvadex.ai_davide_malu86.legge_ohm")
                // market reflects the store's presence at onCreate time; without it, the store
                // link is not started and an explanatory alert is shown instead.
                if (market == null) {
                    alertMarket()
                } else {
                    startActivity(ohm)
                    // finish() closes this list once the app or store page has been started, so
                    // going back from there skips this screen.
                    finish()
                }
            }
            builder.setNegativeButton(R.string.ad_bn_no
            ) { dialog, id -> }
            val dialog = builder.create()
            dialog.show()
        } else {
            val builderOhm = AlertDialog.Builder(
                this@OtherappsActivity,
                R.style.MyDialogTheme
            )
            builderOhm.setMessage(R.string.ad_app_installed)
            builderOhm.setPositiveButton(R.string.ad_bn_yes
            ) { dialog, id ->
                startActivity(launchOhm)
                finish()
            }
            builderOhm.setNegativeButton(R.string.ad_bn_no
            ) { dialog, id -> }
            val dialog = builderOhm.create()
            dialog.show()
        }
    }

    /**
     * Same flow as appOhm, for the RGB_converter package and its store page.
     */
    private fun appRgb() {
        val launchRgb = packageManager.getLaunchIntentForPackage(
            "valvadex.ai_davide_malu86.RGB_converter")
        if (launchRgb == null) {
            val builder = AlertDialog.Builder(
                this@OtherappsActivity,
                R.style.MyDialogTheme
            )
            builder.setMessage(R.string.ad_app_uninstalled)
            builder.setPositiveButton(R.string.ad_bn_yes
            ) { dialog, id ->
                val rgbConv = Intent(Intent.ACTION_VIEW)
                rgbConv.data = Uri.parse(
                    "market://details?id=valvadex.ai_davide_malu86.RGB_converter"
                )
                if (market == null) {
                    alertMarket()
                } else {
                    startActivity(rgbConv)
                    finish()
                }
            }
            builder.setNegativeButton(R.string.ad_bn_no
            ) { dialog, id -> }
            val dialog = builder.create()
            dialog.show()
        } else {
            val builderRgb = AlertDialog.Builder(
                this@OtherappsActivity,
                R.style.MyDialogTheme
            )
            builderRgb.setMessage(R.string.ad_app_installed)
            builderRgb.setPositiveButton(R.string.ad_bn_yes
            ) { dialog, id ->
                startActivity(launchRgb)
                finish()
            }
            builderRgb.setNegativeButton(R.string.ad_bn_no
            ) { dialog, id -> }
            val dialog = builderRgb.create()
            dialog.show()
        }
    }

    /**
     * Same flow as appOhm, for the write_speak package and its store page.
     */
    private fun appWriteSpeak() {
        val launchWriteSpeak = packageManager.getLaunchIntentForPackage(
            "valvadex.ai_davide_malu86.write_speak")
        if (launchWriteSpeak == null) {
            val builder = AlertDialog.Builder(
                this@OtherappsActivity,
                R.style.MyDialogTheme
            )
            builder.setMessage(R.string.ad_app_uninstalled)
            builder.setPositiveButton(R.string.ad_bn_yes
            ) { dialog, id ->
                val writeSpeak = Intent(Intent.ACTION_VIEW)
                writeSpeak.data = Uri.parse(
                    "market://details?id=valvadex.ai_davide_malu86.write_speak")
                if (market == null) {
                    alertMarket()
                } else {
                    startActivity(writeSpeak)
                    finish()
                }
            }
            builder.setNegativeButton(R.string.ad_bn_no
            ) { dialog, id -> }
            val dialog = builder.create()
            dialog.show()
        } else {
            val builderSpeak = AlertDialog.Builder(
                this@OtherappsActivity,
                R.style.MyDialogTheme
            )
            builderSpeak.setMessage(R.string.ad_app_installed)
            builderSpeak.setPositiveButton(R.string.ad_bn_yes
            ) { dialog, id ->
                startActivity(launchWriteSpeak)
                finish()
            }
            builderSpeak.setNegativeButton(R.string.ad_bn_no
            ) { dialog, id -> }
            val dialog = builderSpeak.create()
            dialog.show()
        }
    }

    /**
     * Shown when a store link was chosen but the store app was missing at onCreate; its single
     * neutral button only dismisses the alert.
     */
    private fun alertMarket() {
        val builder = AlertDialog.Builder(
            this@OtherappsActivity,
            R.style.MyDialogTheme
        )
        builder.setTitle(R.string.ad_title2)
        builder.setMessage(R.string.market_uninstalled)
        builder.setNeutralButton(R.string.ad_bn_cancel
        ) { dialog, id -> }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Each label is app_installed or app_notinstalled, depending only on whether that package
     * returns a launch intent.
     */
    private fun checkOterApp() {
        val launchOtherApp1 = packageManager.getLaunchIntentForPackage(
            "valvadex.ai_davide_malu86.legge_ohm")
        val launchOtherApp2 = packageManager.getLaunchIntentForPackage(
            "valvadex.ai_davide_malu86.RGB_converter")
        val launchOtherApp3 = packageManager.getLaunchIntentForPackage(
            "valvadex.ai_davide_malu86.write_speak")
        instAppOhm = if (launchOtherApp1 == null) {
            resources.getString(R.string.app_notinstalled)
        } else {
            resources.getString(R.string.app_installed)
        }
        instAppRgb = if (launchOtherApp2 == null) {
            resources.getString(R.string.app_notinstalled)
        } else {
            resources.getString(R.string.app_installed)
        }
        instAppWriteSpeak = if (launchOtherApp3 == null) {
            resources.getString(R.string.app_notinstalled)
        } else {
            resources.getString(R.string.app_installed)
        }
    }
}
