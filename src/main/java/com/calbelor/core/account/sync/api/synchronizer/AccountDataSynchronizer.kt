package com.calbelor.core.account.sync.api.synchronizer

/**
 * Keeps the data of the signed-in account in step while the app runs.
 */
interface AccountDataSynchronizer {
    fun startSync()
}
