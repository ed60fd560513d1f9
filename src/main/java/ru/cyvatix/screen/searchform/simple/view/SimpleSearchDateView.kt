/*
 * Builds a date field for the simple search form by inflating its own layout, then choosing the
 * calendar icon and whether the remove button shows from an integer styled attribute. Taps on the
 * remove button go to removeReturnListener, which the owner must assign first. formatDate turns a
 * stored date string into display text through a PrioritizedTextBuilder that uses the theme's
 * primary and tertiary text colours.
 */
package ru.cyvatix.screen.searchform.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getThemeAttribute

import ru.cyvatix.base.R.styleable
import ru.cyvatix.screen.searchform.rootsearchform.PrioritizedTextBuilder
import ru.bruimafia.officialtickets.R

class SimpleSearchDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    private val prioritizedTextBuilder: PrioritizedTextBuilder
    private var type: Int

    init {
        with(context.theme) {
            // The colours are resolved once from the current theme, so a later theme change does
            // not reach this builder.
            prioritizedTextBuilder = PrioritizedTextBuilder(
                getThemeAttribute(android.R.attr.textColorPrimary),
                getThemeAttribute(android.R.attr.textColorTertiary)
            )
        }

        val typedArray = context.obtainStyledAttributes(attrs, styleable.SimpleSearchDateView)
        // Index 0 is the first attribute of the SimpleSearchDateView styleable, and the view falls
        // back to type 0 when the attribute is absent.
        type = typedArray.getInt(0, 0)
        typedArray.recycle()

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.simple_search_date_view, this, true)

        // 0 is the departure date (no remove button), 1 is the return date
        when (type) {
            // Any value other than 0 or 1 matches no branch, so the layout keeps its default icon
            // and the remove button stays visible.
            0 -> {
                findViewById<ImageView>(R.id.ivCalendarType)
                    .setImageResource(ru.cyvatix.core.R.drawable.ic_direct_calendar)
                findViewById<ImageButton>(R.id.btnRemoveReturn).visibility = View.GONE
            }
            1 -> {
                findViewById<ImageView>(R.id.ivCalendarType)
                    .setImageResource(ru.cyvatix.core.R.drawable.ic_return_calendar)
            }
        }

        // The listener is attached for every type, but with type 0 the button is GONE and cannot
        // receive taps.
        findViewById<ImageButton>(R.id.btnRemoveReturn).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = removeReturnListener()
        })
    }

    /**
     * The input is parsed with the pattern yyyy-MM-dd twice: once into day and full month name (d
     * MMMM) and once into the full weekday name (EEEE). Both results are passed to
     * getPrioritizedText in that order.
     */
    fun formatDate(date: String?): CharSequence = DateUtils.convertDateFromToWithoutDot(
        date,
        "yyyy-MM-dd",
        "d MMMM"
    ).run {
        prioritizedTextBuilder.getPrioritizedText(
            this,
            DateUtils.convertDateFromTo(date, "yyyy-MM-dd", "EEEE")
        )
    }

    /**
     * This must be assigned before the remove button can be tapped, because reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var removeReturnListener: () -> Unit
}
