package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What a user does and reads on screen, for the tests. */
object Ui {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun message(dialog: AlertDialog): String = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps row [index] of the list in the dialog that is showing. */
    fun choose(index: Int) {
        val list = dialog().listView
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        idle()
    }

    /** Opens the ring or label [id]'s dialog and taps its row [index]. */
    fun pick(activity: Activity, id: Int, index: Int) {
        click(activity, id)
        choose(index)
    }

    fun snackbar(activity: Activity): String =
        text(activity, com.google.android.material.R.id.snackbar_text)

    fun menu(activity: Activity, id: Int) {
        val menu = shadowOf(activity).optionsMenu
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id))
        idle()
    }

    /** The text of the share chooser that was started last, or fails when none was. */
    fun sharedText(activity: Activity): String {
        val chooser = shadowOf(activity).nextStartedActivity
        check(chooser.action == Intent.ACTION_CHOOSER) { "no chooser: $chooser" }
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        check(send.type == "text/plain")
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** Registers another program, [pkg], with a launcher activity, as if it were installed. */
    fun install(pkg: String) {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val component = ComponentName(pkg, "$pkg.Main")
        packageManager.addActivityIfNotPresent(component)
        packageManager.addIntentFilterForActivity(
            component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }
}
