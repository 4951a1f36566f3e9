/*
 * Builds MainActivity under native graphics and waits for the language list to load. It then
 * renders the decor view to target/screen.png and prints the loaded language names and the visible
 * texts of the view tree.
 */
package example

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quasavan.translator.App
import com.quasavan.translator.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The host's part, as the README's start command runs it: open MainActivity, save a PNG of the screen, print its texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = activity.application as App
        // Runs up to 100 rounds of a 100 ms sleep and a looper idle, about 10 s in all; the screen
        // is captured even if languages never arrive.
        for (i in 0 until 100) {
            if (app.languages.isNotEmpty()) break
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        // The decor view already has a size after setup, which sizes the bitmap, and native
        // graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/screen.png; languages: " + app.languages.joinToString { it.name })
        fun texts(v: View) {
            // An invisible or gone view is skipped along with all of its children.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) println(v.text)
            if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i))
        }
        texts(root)
    }
}
