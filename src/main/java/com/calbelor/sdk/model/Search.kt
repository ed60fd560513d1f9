package com.calbelor.sdk.model

import com.calbelor.api.model.Badge
import com.calbelor.api.model.City
import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.model.Poi
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.Season

/**
 * Sealed, so a when over the states is exhaustive. Every state keeps the initial data it was
 * created from.
 */
public sealed class Search {
    public abstract val initialData: SearchInitialData

    /**
     * sdk model represents hotel search initial state
     */
    public data class Initial(override val initialData: SearchInitialData) : Search()

    /**
     * Both searchInfo and gatesStatusMap are nullable, so readers must handle a progress value
     * without them.
     */
    public data class Progress(
        override val initialData: SearchInitialData,
        /**
         * [searchInfo] model with current progress params, may be null
         */
        val searchInfo: SearchInfo?,
        /**
         * map of gate internal ids and the gate statuses
         */
        val gatesStatusMap: Map<Int, Boolean>?
    ) : Search()

    /**
     * gatesStatusMap may be null, while gatesInfoMap never is.
     */
    public data class Results(
        override val initialData: SearchInitialData,
        /**
         * [searchInfo] model with current progress params, may be null
         */
        val searchInfo: SearchInfo?,
        /**
         * found hotels
         */
        val hotels: List<GodHotel>,
        /**
         * ids of suggested hotels
         */
        val suggestions: List<Int>,
        /**
         * badges for filtering
         */
        val vibeBadges: List<Badge>,
        /**
         * PoIs keyed by city
         */
        val poisInCities: Map<City, List<Poi>>,
        /**
         * seasons keyed by city
         */
        val seasonsInCities: Map<City, List<Season>>,
        /**
         * gates additional info map with gate internal id as a key
         */
        val gatesInfoMap: Map<Int, GateAdditionalInfo>,
        /**
         * map of gate internal ids and the gate statuses
         */
        val gatesStatusMap: Map<Int, Boolean>?,
        /**
         * true if the search is final
         */
        val isFinal: Boolean
    ) : Search()

    /**
     * sdk model represents canceled hotel search
     */
    public data class Canceled(
        override val initialData: SearchInitialData
    ) : Search()

    /**
     * sdk model represents failed hotel search
     */
    public data class Error(
        override val initialData: SearchInitialData,
        /**
         * error that happened, may be null
         */
        val error: Throwable?
    ) : Search()
}
