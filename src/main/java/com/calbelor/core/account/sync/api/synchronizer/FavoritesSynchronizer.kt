package com.calbelor.core.account.sync.api.synchronizer

/**
 * Keeps the favorite hotels of the signed-in account in step while the app runs.
 */
interface FavoritesSynchronizer {
    fun startSync()
}
