/*
 * Hands out the destination history and favorites storages; instance must be set before use.
 */
package com.calbelor.core.db.di

import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.db.api.storage.FavoritesStorage

interface CoreDatabaseComponent {

    fun destinationHistoryStorage(): DestinationHistoryStorage
    fun favoritesStorage(): FavoritesStorage

    companion object {
        lateinit var instance: CoreDatabaseComponent
    }
}
