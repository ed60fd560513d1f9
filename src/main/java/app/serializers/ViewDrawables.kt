package app.serializers

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import app.render.snapshot.ExtractedDrawable

object ViewDrawables {

    /**
     * The drawable that stands for the view's content, or null when it has none.
     */
    fun getDrawable(view: View): Drawable? = when (view) {
        is ImageView -> view.drawable
        is Switch -> view.thumbDrawable
        is CompoundButton -> if (Build.VERSION.SDK_INT >= 23) view.buttonDrawable else null
        is TextView -> view.compoundDrawables.firstOrNull { it != null }
        is ProgressBar -> if (view.isIndeterminate) view.indeterminateDrawable else view.progressDrawable
        else -> null
    }

    /**
     * The view's drawables in drawing order: background, then an ImageView's drawable or a
     * TextView's compound drawables, then the foreground.
     */
    fun extractSimplifiedDrawables(view: View): List<ExtractedDrawable> {
        val drawables = mutableListOf<ExtractedDrawable>()
        view.background?.let { drawables += ExtractedDrawable(it) }
        when (view) {
            is ImageView -> view.drawable?.let { drawables += ExtractedDrawable(it, isImageViewDrawable = true) }
            is TextView -> view.compoundDrawables.filterNotNull().forEach { drawables += ExtractedDrawable(it) }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            view.foreground?.let { drawables += ExtractedDrawable(it) }
        }
        return drawables
    }
}
