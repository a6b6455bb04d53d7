/*
 * Shows an about screen for the app. onCreate inflates the layout, binds the two text views and
 * three image buttons, and sets the action bar title and up arrow. onResume then fills in the year
 * range and the installed version name, and points each button at a fixed web page. The up arrow
 * is routed to back navigation.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.util.Calendar

class InfoActivity : AppCompatActivity() {

    /**
     * Both text views are lateinit and bound in onCreate, which runs before onResume writes to
     * them.
     */
    private lateinit var txtVersion: TextView
    private lateinit var txtYear:TextView

    private lateinit var bloggerBtn:ImageButton
    private lateinit var instaBtn:ImageButton
    private lateinit var ytBtn:ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        txtVersion = findViewById(R.id.tV_version)
        txtYear = findViewById(R.id.tV_year)
        bloggerBtn = findViewById(R.id.blogButton)
        instaBtn = findViewById(R.id.instButton)
        ytBtn = findViewById(R.id.youtubeButton)

        val actionBar = supportActionBar
        // The action bar is asserted non-null; enabling the up arrow is what makes
        // onSupportNavigateUp fire.
        actionBar!!.title = resources.getString(R.string.app_name)
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // The year is read on every resume, so the text is the yearInit string, a spaced dash,
        // then the current calendar year.
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        val str:String = getString(R.string.yearInit) + " - " + year
        txtYear.text = str

        val context: Context = applicationContext
        val pm: PackageManager = context.getPackageManager()
        val packageName: String = context.getPackageName()

        // The version comes from this package's PackageInfo with flags 0; if the lookup throws
        // NameNotFoundException, the trace is printed and "---" is shown instead.
        var versionName: String = try {
            val pInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "---"
        }

        val str2 = resources.getString(R.string.version) + ": " + versionName
        txtVersion.text = str2

        // Each button sends ACTION_VIEW with CATEGORY_BROWSABLE and a fixed https Uri, so any app
        // that opens web links can handle it; each resume replaces the previous listener.
        bloggerBtn.setOnClickListener(
            View.OnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse("https://exampleblog.example")
                startActivity(intent)
            }
        )

        instaBtn.setOnClickListener(
            View.OnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse("https://www.instagram.com/example_user")
                startActivity(intent)
            }
        )

        ytBtn.setOnClickListener(
            View.OnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse("https://www.youtube.com/c/ExampleUser")
                startActivity(intent)
            }
        )

    }

    /**
     * Returning true tells the action bar the up press was handled after back navigation runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
