/*
 * A composite view for one range-slider filter: a title, an optional subtitle, a tag that shows
 * the selected values and offers reset, and a slider. Callers push state in through the setters
 * and receive slider changes and reset clicks through the listeners they register. The slider's
 * accessibility description is rebuilt from the title and tag text whenever either changes.
 * Enabling or disabling the view is passed to the title and slider and also drives the tag's
 * activated state.
 */
package cyvatix.flights.search.filters.presentation.common

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible

import cyvatix.library.view.FilterTag
import cyvatix.library.view.Slider
import cyvatix.library.view.slider.adapter.ScaleAdapter

import ru.bruimafia.officialtickets.R

open class RangeBarFilterView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * The layout must be inflated into this view before any of the lookups below can find their
     * children.
     */
    init {
        inflate(context, R.layout.view_range_bar_filter, this)
    }

    // Views are looked up on every access
    private val tvTitle: TextView get() = findViewById(ru.cyvatix.core.R.id.tvTitle)
    private val tvSubtitle: TextView get() = findViewById(ru.cyvatix.core.R.id.tvSubtitle)
    private val filterTag: FilterTag get() = findViewById(ru.cyvatix.core.R.id.filterTag)
    private val slider: Slider get() = findViewById(ru.cyvatix.core.R.id.slider)

    fun setTitle(title: String) {
        tvTitle.text = title
        // The spoken slider description includes the title, so it is rebuilt here.
        setTalkBackDescription()
    }

    fun setSubtitle(subtitle: String) {
        // A blank subtitle, including an empty or whitespace-only one, hides the row instead of
        // showing empty space.
        tvSubtitle.isVisible = subtitle.isNotBlank()
        tvSubtitle.text = subtitle
    }

    fun setChanged(isChanged: Boolean) {
        // The activated state is shared with setEnabled, so whichever of the two runs last decides
        // it.
        filterTag.isActivated = isChanged
    }

    fun setOnValuesChangedListener(listener: Slider.OnValuesChangedListener) {
        slider.setOnValuesChangedListener(listener)
    }

    fun setOnResetButtonClickListener(listener: View.OnClickListener?) {
        filterTag.setOnResetButtonClickListener(listener)
    }

    fun setScaleAdapter(adapter: ScaleAdapter<*>) {
        slider.setAdapter(adapter)
    }

    /**
     * Both bounds are narrowed to Float, because that is the type the slider takes.
     */
    fun setBoundary(minInRealValue: Number, maxInRealValue: Number) {
        slider.setBoundary(minInRealValue.toFloat(), maxInRealValue.toFloat())
    }

    fun setValuesText(filterTagTitle: String) {
        filterTag.setText(filterTagTitle)
        // The tag text is part of the spoken description, so it is rebuilt here as well.
        setTalkBackDescription()
    }

    /**
     * The slider takes Float, so the inputs are narrowed and can lose precision.
     */
    fun setValue(startValue: Number, endValue: Number) {
        slider.setValue(startValue.toFloat(), endValue.toFloat())
    }

    fun setEllipsize(where: TextUtils.TruncateAt?) {
        filterTag.setEllipsize(where)
    }

    fun setSticky(isSticky: Boolean) {
        slider.setSticky(isSticky)
    }

    fun setSingleThumb(singleThumb: Boolean) {
        slider.setSingleThumb(singleThumb)
    }

    fun setTopDividerVisible(visible: Boolean) {
        findViewById<View>(R.id.topDivider).isVisible = visible
    }

    fun setBottomDividerVisible(visible: Boolean) {
        findViewById<View>(R.id.bottomDivider).isVisible = visible
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // This writes over any value that setChanged left on the tag.
        filterTag.isActivated = enabled
        tvTitle.isEnabled = enabled
        slider.isEnabled = enabled
    }

    /**
     * Joins the current title and tag text with a space and passes the result as the argument to
     * the talk_back_seekbar string. For example, title "Price" and tag "100–500" give the argument
     * "Price 100–500".
     */
    private fun setTalkBackDescription() {
        slider.contentDescription = resources.getString(
            ru.cyvatix.core.R.string.talk_back_seekbar,
            "${tvTitle.text} ${filterTag.text}"
        )
    }
}
