/*
 * A Toolbar that shows its own title TextView, or a vertical title-and-subtitle pair when
 * withSubtitle is set, instead of the built-in title. init reads the title, subtitle, colours,
 * subtitle flag and navigation mode from the AsToolbar styled attributes, then builds and attaches
 * the text views. The navigationMode setter turns the stored int into an icon tinted with
 * navigationColor and an accessibility label. The mode survives recreation through SavedState, and
 * setTitleAlpha lets a scroll handler such as AppBarAlphaScrollCalculator fade the text.
 */
package cyvatix.common.ui.widget.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import ru.cyvatix.core.R

/**
 * Can be one of the navigation views: back button, as close button, as search button.
 */
class AsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs, androidx.appcompat.R.attr.toolbarStyle) {

    /**
     * lateinit because it is created in init, after the colour properties have already run their
     * setters.
     */
    private lateinit var titleView: TextView
    private var subtitleTextView: TextView? = null

    private var titleText: CharSequence?
    private var subtitleText: CharSequence?

    /** Sets [navigationMode], in the form the find-a-ticket screens call it. */
    @JvmName("applyNavigationMode")
    fun setNavigationMode(mode: Int) {
        navigationMode = mode
    }

    // 0 - none, 1 - back arrow, 2 - close, 3 - search
    var navigationMode: Int = 0
        set(value) {
            field = value
            // For any other value, such as 0, icon stays null, so the current navigation icon and
            // its description are left as they are, not cleared.
            var icon: Drawable? = null

            when (value) {
                1 -> {
                    val drawerArrowDrawable = DrawerArrowDrawable(context).apply {
                        // Progress 1 draws the drawer drawable in its finished arrow shape.
                        progress = 1f
                        alpha = 255
                    }
                    icon = drawerArrowDrawable
                }
                2 -> {
                    icon = ContextCompat.getDrawable(context, R.drawable.controls_cross)
                }
                3 -> {
                    icon = ContextCompat.getDrawable(context, R.drawable.controls_search)
                }
            }

            // apply navigation color only to icons
            if (navigationColor != 0 && icon != null) {
                // mutate() gives this drawable its own state, so the colour filter does not change
                // other users of the same resource.
                icon.mutate()?.setColorFilter(navigationColor, PorterDuff.Mode.SRC_ATOP)
            }

            // replace navigation icon
            if (icon != null) {
                navigationIcon = icon
            }

            // change talk back label
            var navigationContentDescription: String? = null
            when (value) {
                1 -> navigationContentDescription = resources.getString(R.string.talk_back_back_button)
                2 -> navigationContentDescription = resources.getString(R.string.talk_back_close_button)
                3 -> navigationContentDescription = resources.getString(R.string.tb_search)
            }
            if (navigationContentDescription != null) {
                setNavigationContentDescription(navigationContentDescription)
            }
        }

    var contentColor: Int = Color.WHITE
        set(value) {
            field = value
            // The init block sets contentColor before titleView exists; reading an unset lateinit
            // would throw, so the text colour is applied later in init instead.
            if (::titleView.isInitialized) {
                titleView.setTextColor(value)
            }
        }
    var navigationColor: Int = Color.WHITE
        set(value) {
            field = value
            // Re-tints whatever icon is showing; with no icon this does nothing.
            navigationIcon?.mutate()?.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
        }
    var subtitleColor: Int = Color.WHITE
        set(value) {
            field = value
            subtitleTextView?.setTextColor(value)
        }
    private var withSubtitle: Boolean = false

    init {
        val attrArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.AsToolbar,
            androidx.appcompat.R.attr.toolbarStyle,
            0
        )

        titleText = attrArray.getString(R.styleable.AsToolbar_title)
        subtitleText = attrArray.getString(R.styleable.AsToolbar_subtitle)

        contentColor = attrArray.getColor(R.styleable.AsToolbar_contentColor, Color.WHITE)
        // Subtitle and navigation colours fall back to the content colour when not given in XML.
        subtitleColor = attrArray.getColor(R.styleable.AsToolbar_subtitleColor, contentColor)
        navigationColor = attrArray.getColor(R.styleable.AsToolbar_navigationColor, contentColor)
        withSubtitle = attrArray.getBoolean(R.styleable.AsToolbar_withSubtitle, false)

        // Set after navigationColor so the icon built by the setter is already tinted.
        navigationMode = attrArray.getInt(R.styleable.AsToolbar_navigationMode, 0)

        attrArray.recycle()

        // Uses an existing child with id tvTitle from the app package if there is one; otherwise
        // it builds a default title view.
        val tvTitleId = context.resources.getIdentifier("tvTitle", "id", context.packageName)
        titleView = findViewById<TextView>(tvTitleId) ?: TextView(context).apply {
            // Font loading is skipped in the layout editor preview.
            if (!isInEditMode) {
                typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            }
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout
                .LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                .apply { setMargins(0, 0, titleMarginEnd, 0) }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.title_text_size).toFloat())
            isSingleLine = true
        }
        titleView.setTextColor(contentColor)

        // With a subtitle, both text views are stacked in a vertical LinearLayout that becomes the
        // toolbar's child; otherwise only the title is added.
        if (withSubtitle) {
            val linearLayout = LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.VERTICAL
            }

            subtitleTextView = TextView(context).apply {
                setTextColor(subtitleColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.subtitle_text_size).toFloat())
                if (!isInEditMode) {
                    typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
                }
                gravity = Gravity.CENTER_VERTICAL

                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.subtitle_text_size).toFloat())
                isSingleLine = true

                val textColor: Int = contentColor
                setTextColor(textColor)
            }

            linearLayout.addView(titleView)
            linearLayout.addView(subtitleTextView)
            addView(linearLayout)
        } else {
            addView(titleView)
        }

        // Text is applied after the views are attached; subtitleText is dropped when there is no
        // subtitle view.
        titleView.text = titleText
        subtitleTextView?.text = subtitleText
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only this toolbar's own state type holds a navigation mode; assigning it runs the
        // setter, which rebuilds the icon and label.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            navigationMode = state.navigationType
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Wraps the Toolbar state, so restore has to unwrap superState before handing it to super.
        val state = SavedState(super.onSaveInstanceState())
        state.navigationType = navigationMode
        return state
    }

    /**
     * Changes only the text views, so the navigation icon stays fully visible.
     */
    fun setTitleAlpha(alpha: Float) {
        titleView.alpha = alpha
        subtitleTextView?.alpha = alpha
    }

    fun setToolbarSubtitle(@StringRes subtitle: Int) {
        setToolbarSubtitle(resources.getString(subtitle))
    }

    fun setToolbarTitle(@StringRes title: Int) {
        setToolbarTitle(resources.getString(title))
    }

    /**
     * The text is always stored, but it only shows when a subtitle view was created in init.
     */
    fun setToolbarSubtitle(subtitle: CharSequence?) {
        subtitleText = subtitle
        subtitleTextView?.text = subtitle
    }

    fun setToolbarTitle(title: CharSequence?) {
        titleText = title
        titleView.text = title
    }

    /**
     * Parcel layout: the Toolbar fields first, then the navigationType int.
     */
    open class SavedState : Toolbar.SavedState {
        var navigationType: Int = 0

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Must read in the same order as writeToParcel writes.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            navigationType = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(navigationType)
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
         * needs; the ClassLoaderCreator form is used when a loader is supplied.
         */
        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                return SavedState(source, loader)
            }

            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source, null)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
