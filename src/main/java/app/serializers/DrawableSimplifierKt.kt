package app.serializers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import app.render.snapshot.DrawableItem

/**
 * Reduces a drawable to DrawableItems. Unsupported types, and copies that fail, give an empty
 * list.
 */
fun Drawable.getSimplifiedDrawables(isTopLevel: Boolean = false): List<DrawableItem> {
    return when {
        this is RippleDrawable -> {
            // only top level ripple can have background, children are there for pressed states
            if (isTopLevel) {
                val item = DrawableItem(copyDrawable() ?: return emptyList())
                listOf(item)
            } else emptyList()
        }
        // Below M an InsetDrawable matches no branch and yields nothing.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this is InsetDrawable -> {
            (drawable ?: return emptyList()).getSimplifiedDrawables(false)
        }
        this is StateListDrawable -> {
            // Only the drawable for the current state is used.
            current.getSimplifiedDrawables(false)
        }
        this is BitmapDrawable -> {
            // apply the color filter to a copy of the bitmap...
            var bitmap = this.bitmap

            // The color filter is drawn into an ARGB_8888 copy, so the average reflects the
            // filtered pixels and the source bitmap is not drawn on.
            colorFilter?.run {
                val paint = Paint().apply {
                    colorFilter = this@run
                }
                bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    .apply {
                        Canvas(this).run {
                            drawBitmap(bitmap, 0f, 0f, paint)
                        }
                    }
            }

            // ...and calculate average color
            val averageColor = bitmap.getAverageColor() ?: return emptyList()
            // The original bounds and gravity are kept on the flat color.
            val item = DrawableItem(ColorDrawable(averageColor).apply {
                bounds = this@getSimplifiedDrawables.bounds
            }, gravity)
            listOf(item)
        }
        (this is ColorDrawable
                || this is GradientDrawable
                || this is ShapeDrawable
                || this is NinePatchDrawable
                || this::class.java.simpleName.contains("MaterialShapeDrawable")) -> {
            val item = DrawableItem(copyDrawable() ?: return emptyList())
            listOf(item)
        }
        this is DrawerArrowDrawable -> {
            // The arrow is reduced to its paint color.
            val color = paint.color
            val item = DrawableItem(ColorDrawable(color).apply {
                bounds = this@getSimplifiedDrawables.bounds
            })
            listOf(item)
        }
        this is VectorDrawable -> {
            // The drawable is rasterized at its intrinsic size so that the average covers what it
            // draws.
            val bitmap = Bitmap.createBitmap(
                this.intrinsicWidth,
                this.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            // Its own bounds are put back after drawing; the color item takes them.
            val originalBounds = copyBounds()
            this.setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            this.bounds = originalBounds
            val averageColor = bitmap.getAverageColor() ?: return emptyList()
            val item = DrawableItem(ColorDrawable(averageColor).apply {
                bounds = this@getSimplifiedDrawables.bounds
            })
            listOf(item)
        }
        this is LayerDrawable -> {
            val items = mutableListOf<DrawableItem>()
            (0 until numberOfLayers).forEach { i ->
                getDrawable(i)?.copyDrawable()?.let { layerDrawable ->
                    val drawableItemList = layerDrawable.getSimplifiedDrawables(false)
                    // Only the last item from each layer is kept. On M and later, its gravity is
                    // replaced by the layer's gravity.
                    drawableItemList.lastOrNull()?.let { item ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            item.gravity = getLayerGravity(i)
                        }

                        items.add(item)
                    }
                }
            }
            items
        }
        else -> {
            emptyList()
        }
    }
}

fun Drawable.copyDrawable(): Drawable? {
    // Returns null when there is no constant state; the copy takes the source's bounds.
    return constantState?.newDrawable()?.apply {
        bounds = this@copyDrawable.bounds
    }
}
