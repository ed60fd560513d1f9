/*
 * Carries a price chart's route, departure date and optional return date, roundtrip and
 * direct-filter flags, and source; it implements java.io Serializable.
 */
package ru.cyvatix.screen.pricechart.model

import java.io.Serializable

import org.threeten.bp.LocalDate

class PriceChartParams(
  val origin: String,
  val destination: String,
  val departureDate: LocalDate,
  val returnDate: LocalDate?,
  val isRoundtrip: Boolean,
  val isDirectFilterApplied: Boolean,
  val source: PriceChartSource,
) : Serializable
