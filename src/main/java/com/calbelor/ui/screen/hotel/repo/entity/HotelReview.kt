/*
 * Holds one hotel review for the screen: its author, comment parts each with an optional tone,
 * date, integer rating, gate and optional links.
 */
package com.calbelor.ui.screen.hotel.repo.entity

import com.calbelor.api.model.HotelReview.Gate
import org.threeten.bp.LocalDate

data class HotelReview(
    val author: String,
    val review: List<Comment>,
    val date: LocalDate,
    val rating: Int,
    val url: String?,
    val gate: Gate,
    val gateLogoUrl: String?,
) {

    data class Comment(
        val commentType: CommentType?,
        val text: String,
    )

    enum class CommentType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL,
    }
}
