/*
 * Builds a vertically centred placeholder from four children, an icon, a title, a subtitle and a
 * button, in that order. They are filled first from XML attributes in init and later replaced
 * through setState with the values of an ExplorePlaceholderState. Empty text views and an icon
 * with id 0 are hidden rather than removed, so the child order stays fixed; setState relies on the
 * title sitting at index 1. Button clicks are forwarded to buttonClickListener through
 * MonkeySafeClickListener.
 */
package cyvatix.explore.ui.placeholder

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import cyvatix.common.ui.util.MonkeySafeClickListener
import ru.cyvatix.core.R

class ExplorePlaceholderView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val iconImageView: ImageView
    /**
     * A var because setState replaces the title with a new view instance, so a reference kept from
     * before a setState call points at a detached view.
     */
    var titleTextView: TextView
    val subtitleTextView: TextView
    val buttonTextView: TextView
    val defaultButtonElevation: Float =
        resources.getDimension(R.dimen.default_button_elevation)
    val accentButtonTextColor: Int = ContextCompat.getColor(context, R.color.text_button_primary)
    val secondaryButtonTextColor: Int = ContextCompat.getColor(context, R.color.text_button_secondary)

    /**
     * Read on each click, so it may be set or changed after construction; while it is null, clicks
     * do nothing.
     */
    var buttonClickListener: (() -> Unit)? = null

    init {
        val defaultIconParams: PlaceholderIconParams
        val defaultButtonText: String
        val defaultTitleStyle: Int
        val defaultSubtitleStyle: Int
        val defaultTitleText: String?
        val defaultSubtitleText: String?
        context.obtainStyledAttributes(attrs, cyvatix.explore.ui.R.styleable.ExplorePlaceholderView, 0, 0)
            .apply {
                // The numbers are positions in the ExplorePlaceholderView styleable array, so they
                // must follow that array's attribute order; 0 for a missing resource leaves that
                // icon setting unset.
                defaultIconParams = PlaceholderIconParams(
                    iconResId = getResourceId(2, 0),
                    iconSizeResId = getResourceId(4, 0),
                    iconPaddingResId = getResourceId(3, 0),
                    tintColorResId = getResourceId(5, 0),
                    backgroundResId = getResourceId(1, 0)
                )
                defaultTitleStyle = getResourceId(9, R.style.TextAppearance_Body1_Bold)
                defaultSubtitleStyle = getResourceId(7, R.style.TextAppearance_Body2)
                defaultTitleText = getString(8)
                defaultSubtitleText = getString(6)
                // orEmpty turns a missing button text into an empty string, which hides the button
                // below.
                defaultButtonText = getString(0).orEmpty()
                // Must come after every read above, since the typed array cannot be used once
                // recycled.
                recycle()
            }
        iconImageView = ImageView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            setIconParams(this, defaultIconParams)
        }
        titleTextView = createTextView(
            styleResId = defaultTitleStyle,
            text = defaultTitleText,
            marginTopResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_title_margin_top
        )
        subtitleTextView = createTextView(
            styleResId = defaultSubtitleStyle,
            text = defaultSubtitleText,
            marginTopResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_subtitle_margin_top
        )
        // The style is passed as defStyleRes, so it only sets the starting look; setState later
        // overrides text colour, background and elevation.
        buttonTextView = Button(context, null, 0, R.style.Widget_Button_Accent).apply {
            id = View.generateViewId()
            // LinearLayout.LayoutParams extends MarginLayoutParams, so the cast holds and only the
            // top margin is changed.
            layoutParams = (LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) as ViewGroup.MarginLayoutParams)
                .apply {
                    setMargins(
                        leftMargin,
                        getDimensionPixelOffset(ru.bruimafia.officialtickets.R.dimen.explore_placeholder_button_margin_top),
                        rightMargin,
                        bottomMargin
                    )
                }
            includeFontPadding = false
            getDimensionPixelOffset(ru.bruimafia.officialtickets.R.dimen.explore_placeholder_button_horizontal_padding)
                .also { horizontalPadding ->
                    val verticalPadding = getDimensionPixelOffset(ru.bruimafia.officialtickets.R.dimen.explore_placeholder_button_vertical_padding)
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                }
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    buttonClickListener?.invoke()
                }
            })
            text = defaultButtonText
            isVisible = defaultButtonText.isNotEmpty()
        }

        // The order of addView fixes the child indices: icon 0, title 1, subtitle 2, button 3.
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(iconImageView)
        addView(titleTextView)
        addView(subtitleTextView)
        addView(buttonTextView)
    }

    /**
     * A text style is applied here only at construction, through defStyleRes, which is why
     * setState builds a new title view instead of restyling the old one. Null or empty text starts
     * the view hidden.
     */
    fun createTextView(
        @StyleRes styleResId: Int,
        text: String?,
        @DimenRes marginTopResId: Int,
    ) = TextView(context, null, 0, styleResId).apply {
        id = View.generateViewId()
        layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT) as ViewGroup.MarginLayoutParams)
            .apply {
                setMargins(
                    leftMargin,
                    getDimensionPixelOffset(marginTopResId),
                    rightMargin,
                    bottomMargin
                )
            }
        gravity = Gravity.CENTER_HORIZONTAL
        includeFontPadding = false
        this@apply.text = text
        this@apply.isVisible = !text.isNullOrEmpty()
    }

    fun getDimensionPixelOffset(
        @DimenRes resId: Int,
    ): Int = context.resources.getDimensionPixelOffset(resId)

    /**
     * Resource id 0 stands for no text, so it yields null instead of a lookup.
     */
    fun Context.getStringOrNull(@StringRes resId: Int): String? =
        if (resId != 0) {
            getString(resId)
        } else {
            null
        }

    /**
     * A zero iconResId hides the icon and returns early, leaving its size, padding, background and
     * tint untouched.
     */
    fun setIconParams(imageView: ImageView, iconParams: PlaceholderIconParams) {
        if (iconParams.iconResId == 0) {
            imageView.isGone = true
            return
        }
        imageView.setImageResource(iconParams.iconResId)
        // One size id sets both width and height, so the icon is square; without it the image
        // wraps its content.
        imageView.layoutParams = LayoutParams(
            if (iconParams.iconSizeResId != 0) {
                getDimensionPixelOffset(iconParams.iconSizeResId)
            } else {
                LayoutParams.WRAP_CONTENT
            },
            if (iconParams.iconSizeResId != 0) {
                getDimensionPixelOffset(iconParams.iconSizeResId)
            } else {
                LayoutParams.WRAP_CONTENT
            }
        )
        imageView.setPadding(
            if (iconParams.iconPaddingResId != 0) {
                getDimensionPixelOffset(iconParams.iconPaddingResId)
            } else {
                0
            }
        )
        // A backgroundResId of 0 removes any background, so a state without one clears what an
        // earlier state set.
        imageView.setBackgroundResource(iconParams.backgroundResId)
        imageView.imageTintList = if (iconParams.tintColorResId != 0) {
            ColorStateList.valueOf(ContextCompat.getColor(imageView.context, iconParams.tintColorResId))
        } else {
            null
        }
        // Needed because an earlier call with iconResId 0 may have hidden the view.
        imageView.isVisible = true
    }

    /**
     * The subtitle and button are updated in place and keep their init styles, but the title is
     * rebuilt to apply titleStyleResId; for example, going from ConnectionError to EmptyData
     * changes the title from the default bold style to medium.
     */
    fun setState(state: ExplorePlaceholderState) {
        setIconParams(iconImageView, state.iconParams)
        titleTextView = createTextView(
            styleResId = state.titleStyleResId,
            text = context.getStringOrNull(state.titleResId),
            marginTopResId = ru.bruimafia.officialtickets.R.dimen.explore_placeholder_title_margin_top
        ).also {
            // Removes the current title at index 1 and inserts the new view in the same slot,
            // keeping it between the icon and the subtitle.
            removeViewAt(1)
            addView(it, 1)
        }
        subtitleTextView.setTextOrHide(state.subtitleResId)
        buttonTextView.setTextOrHide(state.buttonTextResId)
        if (state.isAccentButton) {
            buttonTextView.setTextColor(accentButtonTextColor)
            buttonTextView.setBackgroundResource(R.drawable.btn_accent)
            buttonTextView.elevation = defaultButtonElevation
        } else {
            buttonTextView.setTextColor(secondaryButtonTextColor)
            buttonTextView.setBackgroundResource(R.drawable.bg_button_text)
            buttonTextView.elevation = 0f
        }
    }

    /**
     * Treats id 0 as empty text and collapses the view with isGone when the result is empty, so it
     * takes no space.
     */
    fun TextView.setTextOrHide(@StringRes resId: Int) {
        text = context.getStringOrNull(resId).orEmpty()
        isGone = text.isEmpty()
    }
}
