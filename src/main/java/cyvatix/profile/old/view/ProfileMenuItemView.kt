/*
 * Menu entry showing an icon and a text. Its layout, icon, text and colors come from the
 * ProfileMenuItemView styled attributes. Orientation 0 inflates the horizontal layout; any other
 * value inflates the vertical one. After that, setActive switches between the brand color at full
 * opacity and black dimmed, and setters change the icon, text and colors.
 */
package cyvatix.profile.old.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.cyvatix.core.R

class ProfileMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    @DrawableRes
    private var iconId: Int = 0

    @JvmField
    var text: String? = null

    /**
     * Read once from attribute index 2 in init, and used only there to pick the layout.
     */
    private val orientation: Int
    @ColorInt private val textColor: Int
    @ColorInt private val iconColor: Int

    @ColorInt private val activeColor: Int
    @ColorInt private val inactiveColor: Int

    /**
     * Overrides any text or icon color set earlier. Inactive state: the icon alpha is 0.6 and the
     * text alpha is 0.87, both tinted black. Active state: both use the brand color at alpha 1.
     */
    fun setActive(isActive: Boolean) {
        if (isActive) {
            findViewById<ImageView>(R.id.ivIcon).setColorFilter(activeColor)
            findViewById<TextView>(R.id.tvText).setTextColor(activeColor)

            findViewById<ImageView>(R.id.ivIcon).alpha = 1f
            findViewById<TextView>(R.id.tvText).alpha = 1f
        } else {
            findViewById<ImageView>(R.id.ivIcon).setColorFilter(inactiveColor)
            findViewById<TextView>(R.id.tvText).setTextColor(inactiveColor)

            findViewById<ImageView>(R.id.ivIcon).alpha = 0.6f
            findViewById<TextView>(R.id.tvText).alpha = 0.87f
        }
    }

    init {
        // The attributes must be read before inflating, because orientation decides which layout
        // is used.
        val array = context.obtainStyledAttributes(attrs, cyvatix.profile.R.styleable.ProfileMenuItemView)
        iconId = array.getResourceId(0, 0)
        text = array.getString(3)
        orientation = array.getInt(2, 0)

        textColor = array.getColor(4, 0)
        iconColor = array.getColor(1, 0)

        array.recycle()

        // These are resolved here rather than from attributes, so every instance uses the same
        // active and inactive colors.
        activeColor = ContextCompat.getColor(context, R.color.brand_primary_500)
        inactiveColor = Color.BLACK

        if (orientation == 0) inflate(context, ru.bruimafia.officialtickets.R.layout.view_profile_menu_horizontal, this)
        else inflate(context, ru.bruimafia.officialtickets.R.layout.item_profile_menu_vertical, this)

        // A resource id of 0 means no icon attribute, so the icon from the layout is kept.
        if (iconId != 0) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(iconId)
        }

        if (text != null) {
            findViewById<TextView>(R.id.tvText).text = text
        }

        // A color value of 0 is treated as not set, so the layout's own color stays.
        if (textColor != 0) {
            setTextColor(textColor)
        }

        if (iconColor != 0) {
            setIconColor(iconColor)
        }
    }

    /**
     * Keeps the field in step with the shown icon.
     */
    fun setIcon(@DrawableRes iconId: Int) {
        this.iconId = iconId
        findViewById<ImageView>(R.id.ivIcon).setImageResource(iconId)
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.tvText).setTextColor(color)
    }

    fun setIconColor(@ColorInt color: Int) {
        findViewById<ImageView>(R.id.ivIcon).setColorFilter(color)
    }

    /**
     * A null value clears the shown text.
     */
    fun setText(text: String?) {
        this.text = text
        findViewById<TextView>(R.id.tvText).text = text
    }
}
