package com.calbelor.api.model

import java.io.Serializable

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a property makes previously serialized instances
 * fail to load. goodToKnow is private yet still takes part in equals, hashCode, toString and copy.
 */
data class TrustYou(
	val sentimentScoreList: List<Score>,
	private val goodToKnow: List<GoodToKnow>,
	val hotelSummary: HotelSummary?,
	val tripTypeSplit: List<TripType>,
	val languageSplit: List<Language>
) : Serializable {

	/**
	 * @property text Text of the highlight.
	 * @property confidence Confidence of the given highlight.
	 */
	data class Highlight(@JvmField val text: String?, @JvmField val confidence: Float) : Serializable

	/**
	 * Category scores.
	 *
	 * @property ratio Current category rating.
	 * @property reviewCount Amount of reviews.
	 * @property categoryId Listing category id.
	 * @property name Listing category name.
	 * @property shortText Short contextual summary.
	 * @property score Overall score.
	 * @property subcategories Subcategories of the category.
	 * @property highlights Positive and negative highlights.
	 * @property summarySentences Summary sentences about the category.
	 */
	data class Score(
		private val ratio: String?,
		val reviewCount: Int,
		val categoryId: String?,
		val name: String?,
		val shortText: String?,
		val score: Int,
		private val subcategories: List<Subcategory>?,
		val highlights: List<Highlight>?,
		val summarySentences: List<SummarySentence>?
	) : Serializable {

		/**
		 * @property categoryName Subcategory name.
		 * @property text Contextual text.
		 * @property count Proportion.
		 * @property ratio Current subcategory rating.
		 * @property categoryId Listing subcategory id.
		 * @property shortText Short contextual summary.
		 * @property score Overall subcategory score.
		 * @property relevance Relevance of this subcategory.
		 */
		data class Subcategory(
			private val categoryName: String?,
			private val text: String?,
			private val count: Float,
			private val ratio: String?,
			private val categoryId: String?,
			private val shortText: String?,
			private val score: Int,
			private val relevance: Float
		) : Serializable

		/**
		 * Sentence-summary about a category.
		 *
		 * @property categoryIdList Associated category ids.
		 * @property sentiment Sentiment of the sentence.
		 * @property text Sentence body.
		 */
		data class SummarySentence(
			private val categoryIdList: List<String>?,
			private val sentiment: String?,
			val text: String?
		) : Serializable
	}

	/**
	 * Overall listing score.
	 *
	 * @property score Overall score.
	 * @property text Summary.
	 * @property popularity Popularity of the listing.
	 * @property reviewsCount Amount of reviews.
	 */
	data class HotelSummary(
		val score: Int,
		val text: String?,
		private val popularity: Int,
		val reviewsCount: Int
	) : Serializable

	/**
	 * Short summary for category.
	 *
	 * @param score Category score.
	 * @param categoryName Category name.
	 * @param text Contextual text.
	 * @param ratio String representation of the rating.
	 * @param ratioType Current category rating: bad, neutral or good.
	 * @param highlights Positive and negative highlights.
	 */
	data class GoodToKnow(
		private val score: Int,
		private val categoryName: String?,
		private val text: String?,
		private val ratio: String?,
		private val ratioType: RatioType?,
		private val highlights: List<Highlight>?
	) : Serializable {

		/**
		 * rank fixes the order BAD < NEUTRAL < GOOD as 0, 1, 2 whatever the declaration order, so
		 * reordering the constants changes ordinal but not rank.
		 */
		enum class RatioType(private val rank: Int) {
			/**
			 * Java serialization writes enum constants by name, not by rank, so renaming a
			 * constant breaks reading objects stored under the old name.
			 */
			BAD(0), NEUTRAL(1), GOOD(2)
		}
	}

	/**
	 * Info about trip type.
	 *
	 * @property type String representation of trip type.
	 * @property percentage Trip type proportion.
	 */
	data class TripType(val type: String?, val percentage: Int) : Serializable

	/**
	 * Info about origin user language.
	 *
	 * @property name Language name.
	 * @property percentage Language proportion.
	 */
	data class Language(val name: String?, val percentage: Int) : Serializable

}
