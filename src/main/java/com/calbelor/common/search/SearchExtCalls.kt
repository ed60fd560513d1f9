package com.calbelor.common.search

import com.calbelor.api.model.SearchInfo
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.sdk.SearchRepository

/**
 * The extensions of SearchExt.kt, taken as an argument, as the map's hotel group, the results list and
 * the filters screen call them.
 */
fun getActiveSortOrFilterDistanceTarget(filtersRepository: FiltersRepository): DistanceTarget? =
    filtersRepository.getActiveSortOrFilterDistanceTarget()

fun isActiveSortOrFilterReviewsCount(filtersRepository: FiltersRepository): Boolean =
    filtersRepository.isActiveSortOrFilterReviewsCount()

fun searchInfo(searchRepository: SearchRepository): SearchInfo? = searchRepository.searchInfo()
