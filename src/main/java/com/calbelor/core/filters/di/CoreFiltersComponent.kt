/*
 * get only returns instance, so instance must be assigned first; reading an unassigned lateinit
 * property throws.
 */
package com.calbelor.core.filters.di

import com.calbelor.core.filters.CoreFiltersApi

interface CoreFiltersComponent : CoreFiltersApi {

    companion object {
        lateinit var instance: CoreFiltersComponent

        fun get(): CoreFiltersComponent = instance
    }
}
