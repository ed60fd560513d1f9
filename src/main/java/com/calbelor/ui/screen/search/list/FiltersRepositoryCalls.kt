package com.calbelor.ui.screen.search.list

import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.Sort

/**
 * The current search's sort, as the results list reads it.
 */
fun FiltersRepository.getSort(): Sort? = sort

/**
 * The current search's filters, as the results list reads them.
 */
fun FiltersRepository.getFilters(): Filters? = filters
