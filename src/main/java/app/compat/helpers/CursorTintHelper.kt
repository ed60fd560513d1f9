/*
 * Recolors or replaces the text cursor of an EditText, and offers two small string helpers for
 * Java callers. Both cursor methods end by storing a two-element array that holds the same
 * drawable twice in the editor's cursor field, so either slot the editor reads shows the new
 * image.
 */
package app.compat.helpers

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

object CursorTintHelper {
    // Reflection on hidden TextView/Editor fields; any failure leaves the cursor unchanged.
    @JvmStatic
    fun setCursorColor(text: EditText, color: Int) {
        try {
            val resField = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            resField.isAccessible = true
            val drawableRes = resField.getInt(text)
            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor = editorField.get(text)
            val drawable = ContextCompat.getDrawable(text.context, drawableRes)
            if (drawable is LayerDrawable && drawable.numberOfLayers > 1) {
                // With a layered cursor only the second layer is tinted and the others are left as
                // they were; SRC_IN keeps the layer's shape and replaces its colour.
                drawable.getDrawable(1)?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            val drawables = arrayOf(drawable, drawable)
            val cursorField = editor.javaClass.getDeclaredField("mCursorDrawable")
            cursorField.isAccessible = true
            cursorField.set(editor, drawables)
        } catch (e: Exception) {
        }
    }

    // Uses the public API on Android 10+, reflection on the hidden Editor field before that.
    @JvmStatic
    fun setCursorDrawable(text: EditText, drawable: Drawable) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                text.setTextCursorDrawable(drawable)
            } else {
                val editorField = TextView::class.java.getDeclaredField("mEditor")
                editorField.isAccessible = true
                val editor = editorField.get(text)
                val drawables = arrayOf(drawable, drawable)
                val cursorField = editor.javaClass.getDeclaredField("mCursorDrawable")
                cursorField.isAccessible = true
                cursorField.set(editor, drawables)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Java's append of a null String adds the four characters null, so a null original yields a
     * builder holding that text rather than an empty one.
     */
    @JvmStatic
    fun newStringBuilder(original: String?): StringBuilder = StringBuilder().append(original)

    /**
     * copyOf(count) truncates or pads with nulls to exactly count elements: with args [a, b, c]
     * and count 2, only a and b reach the format string.
     */
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, expression: String): String =
            String.format(format, *args.copyOf(count))
}
