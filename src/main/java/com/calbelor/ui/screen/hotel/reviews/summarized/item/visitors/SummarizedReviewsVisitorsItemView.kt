/*
 * Row view for one visitors statistic, inflated by SummarizedReviewsVisitorsView. Its only logic
 * maps a language code to the string resource naming that language's guests.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized.item.visitors

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.StringRes

import ru.cyvatix.core.R

class SummarizedReviewsVisitorsItemView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {

    /**
     * Matching is exact and case-sensitive: "de" maps to hl_de_guests, but "DE" or "en" throws
     * IllegalArgumentException. The language row in SummarizedReviewsVisitorsView catches that
     * exception to hide itself.
     */
    @StringRes
    fun guestsStringResId(language: String): Int =
        when (language) {
            "ru" -> R.string.hl_ru_guests
            "fr" -> R.string.hl_fr_guests
            "es" -> R.string.hl_es_guests
            "pt" -> R.string.hl_pt_guests
            "it" -> R.string.hl_it_guests
            "de" -> R.string.hl_de_guests
            "zh" -> R.string.hl_zh_guests
            "ko" -> R.string.hl_ko_guests
            "th" -> R.string.hl_th_guests
            "ja" -> R.string.hl_ja_guests
            else -> throw IllegalArgumentException("Language is not supported: $language")
        }
}
