/*
 * Text appearance span whose text colour comes from a given ColorStateList rather than only the
 * style resource.
 */
package cyvatix.common.ui.text.style

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.text.TextPaint

/**
 * Обёртка над [android.text.style.TextAppearanceSpan] с возможностью задавать цвет как [ColorStateList].
 */
class TextAppearanceSpan(
    context: Context,
    styleResId: Int,
    colorStateList: ColorStateList
) : android.text.style.TextAppearanceSpan(context, styleResId) {

    private var textColorStateList: ColorStateList? = colorStateList

    /**
     * Falls back to the style's colour only if the list is null.
     */
    override fun getTextColor(): ColorStateList? = textColorStateList ?: super.getTextColor()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The list is resolved against the paint's current drawable state; 0 is used when no state
        // matches.
        textColorStateList?.let { colorStateList ->
            ds.color = colorStateList.getColorForState(ds.drawableState, 0)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // After the superclass data, writes a marker int, 1 followed by the list or 0 alone.
        textColorStateList?.let { color ->
            dest.writeInt(1)
            color.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
    }
}
