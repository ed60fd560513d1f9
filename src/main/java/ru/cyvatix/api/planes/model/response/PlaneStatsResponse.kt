/*
 * Gson-mapped aircraft statistics: frequency and age-summary maps keyed by string, each null when
 * absent.
 */
package ru.cyvatix.api.planes.model.response

import com.google.gson.annotations.SerializedName

data class PlaneStatsResponse(
        @SerializedName("aircrafts_frequencies") val aircraftsFrequencies: Map<String, Float>? = null,
        @SerializedName("aircrafts_age_summaries") val aircraftsAgeSummaries: Map<String, Int>? = null)
