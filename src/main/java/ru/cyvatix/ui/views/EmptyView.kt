/*
 * A placeholder panel for empty screens. It is inflated from a template, and setType fills its
 * texts and visibilities according to one of the companion's int constants. For HISTORY it picks a
 * random IATA code from a fixed list, looks up the city name on the io scheduler and, back on the
 * main thread, fills in the button and a prompt with the city colored. Button clicks are filtered
 * through Hacks.needToPreventDoubleClick and post EmptyViewButtonClickedEvent with the picked
 * code, but only for the HISTORY, NO_FAVORITES, FAVORITES and COUNTRY_CITIES types.
 */
package ru.cyvatix.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Random
import ru.cyvatix.BusProvider
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.ottoevents.EmptyViewButtonClickedEvent
import ru.cyvatix.utils.Hacks
import ru.bruimafia.officialtickets.R

class EmptyView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    val eventBus = BusProvider.BUS
    private val posibleIatas = arrayOf("PAR", "MIL", "ROM", "BUD", "BKK", "NYC", "MUC", "LON", "IST")
    /**
     * Stays -1 until setType is called, and -1 matches no click branch, so clicks post nothing.
     */
    private var type = -1
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvAdditionalInfo: TextView
    private lateinit var button: Button

    /**
     * Assigned only in the HISTORY branch, so for the other posting types the event carries null,
     * or a code left over from an earlier HISTORY call.
     */
    private var historyButtonIata: String? = null

    init {
        View.inflate(context, R.layout.empty_fragment_template, this)
        tvTitle = findViewById(R.id.tv_empty_fragment_template_title)
        tvContent = findViewById(R.id.tv_empty_fragment_template_content)
        tvAdditionalInfo = findViewById(R.id.tv_empty_fragment_additional_info)
        button = findViewById(R.id.btn_empty_fragment_template)

        // RESULTS and FLIGHT_DIGEST_STATISTICS are not listed here, so a click on the button posts
        // nothing for them.
        button.setOnClickListener {
            if (!Hacks.needToPreventDoubleClick()) {
                when (type) {
                    HISTORY, NO_FAVORITES, FAVORITES, COUNTRY_CITIES -> {
                        eventBus.post(EmptyViewButtonClickedEvent(historyButtonIata))
                    }
                }
            }
        }
    }

    /**
     * Colors only the city name. For a base text of length 5 and the city "Rome", the text is
     * 5+1+4+1 = 11 chars long, so the span runs from 6, after the space, to 10, which leaves out
     * the final period.
     */
    private fun setHistoryButton(cityName: String) {
        button.text = resources.getString(R.string.history_empty_view_btn_search) + " " + cityName
        val text = resources.getString(R.string.history_empty_view_text) + " " + cityName + "."

        val ss: Spannable = SpannableString(text)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.brand_primary_500))
        val startIndex = resources.getString(R.string.history_empty_view_text).length + 1
        val endIndex = text.length - 1
        ss.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent.text = ss
    }

    /**
     * Each branch touches only the views it names, so texts and visibilities left by an earlier
     * setType call carry over. For example, HISTORY does not show tvContent again after RESULTS
     * has hidden it.
     */
    fun setType(type: Int) {
        this.type = type
        when (type) {
            HISTORY -> {
                tvTitle.setText(R.string.history_empty_view_title)
                tvAdditionalInfo.visibility = GONE
                // The index falls in 0 until size, so any of the nine codes can be chosen.
                val index = Random().nextInt(posibleIatas.size)
                val iata = posibleIatas[index]
                historyButtonIata = iata
                // Errors are swallowed, so on a failed lookup the button and content keep the text
                // they already had.
                CyvatixDependencies.dependencies.placesRepository().getCityNameForIata(iata)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ cityName -> setHistoryButton(cityName) },
                        { })
            }

            FAVORITES -> {
                tvTitle.setText(R.string.favorites_empty_view_title)
                tvContent.setText(R.string.favorites_empty_view_text)
                button.setText(R.string.favorites_empty_view_btn_start_searching)
                tvAdditionalInfo.setText(R.string.favorites_empty_view_additional_text)
            }

            FLIGHT_DIGEST_STATISTICS -> {
                tvTitle.setText(R.string.fstats_empty_view_title)
                tvContent.visibility = GONE
                button.visibility = GONE
                tvAdditionalInfo.visibility = GONE
            }

            RESULTS -> {
                tvTitle.setText(R.string.results_empty_view_title)
                tvContent.visibility = GONE
                button.visibility = VISIBLE
                button.setText(R.string.results_empty_view_btn_search)
                tvAdditionalInfo.visibility = GONE
            }
            NO_FAVORITES -> {
                tvTitle.setText(R.string.favorites_title_no_favorites)
                tvContent.setText(R.string.favorites_label_no_favorites_text)
                button.setText(R.string.favorites_btn_start_search)
                tvAdditionalInfo.visibility = GONE
            }
            COUNTRY_CITIES -> {
                tvTitle.setText(R.string.empty_view_country_cities_title)
                tvContent.setText(R.string.empty_view_country_cities_text)
                button.visibility = VISIBLE
                button.setText(R.string.empty_view_country_cities_button)
                tvAdditionalInfo.visibility = GONE
            }
        }
    }

    companion object {

        /**
         * The values serve only as keys for setType and the click filter, and callers are expected
         * to pass one of them.
         */
        const val HISTORY = 0
        const val NO_FAVORITES = 1
        const val FAVORITES = 2
        const val FLIGHT_DIGEST_STATISTICS = 3
        const val RESULTS = 4
        const val COUNTRY_CITIES = 5
    }
}
