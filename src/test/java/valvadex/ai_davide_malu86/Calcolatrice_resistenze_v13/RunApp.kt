/*
 * Renders the started main screen once at a fixed phone-sized configuration with native graphics,
 * so the drawing holds real pixels, then walks the view tree to print the visible texts before
 * saving the picture.
 */
package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app (MainActivity under Robolectric), prints the texts its main screen shows and
 * writes a screenshot to target/main-screen.png. Run with: mvn test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RunApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-looper work so layout has given the decor view its size before that
        // size is used for the bitmap.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/main-screen.png")
    }

    private fun printTexts(view: View) {
        // Skips hidden, blank and fully clipped texts; the recursion below visits children in
        // index order, depth first.
        if (view is TextView && view.isShown && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) {
            println(view.text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
