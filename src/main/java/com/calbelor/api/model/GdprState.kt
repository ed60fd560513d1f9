/*
 * Closed set of three states, so a when over GdprState can cover Initial, Progress and Result
 * without an else branch.
 */
package com.calbelor.api.model

import org.threeten.bp.LocalDateTime

sealed class GdprState {

    data class Progress(
        @JvmField val date: LocalDateTime?
    ) : GdprState()

    /**
     * Only Result carries a fileId; the date in both Progress and Result may be null.
     */
    data class Result(
        @JvmField val fileId: String,
        @JvmField val date: LocalDateTime?
    ) : GdprState()

    object Initial : GdprState()
}
