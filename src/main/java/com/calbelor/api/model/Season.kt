package com.calbelor.api.model

import org.threeten.bp.LocalDate

data class Season(
	@JvmField val category: String,
	@JvmField val startDate: LocalDate?,
	@JvmField val endDate: LocalDate?
) {
	companion object Category {
		/**
		 * These are the same strings as the keys of SEASON_TO_POIS, so every supported category
		 * has a POI mapping.
		 */
		@JvmField
		val SUPPORTED_CATEGORIES = setOf("ski", "beach")

		/**
		 * Maps a season category to the matching point-of-interest category.
		 */
		@JvmField
		val SEASON_TO_POIS = mapOf("beach" to "beach", "ski" to "ski_lift")
	}
}
