/*
 * Exposes both synchronizers and the logout processor. DaggerCoreAccountDataSyncComponent hands
 * the same AccountDataSync to all three, so a logout clears what startSync set.
 */
package com.calbelor.core.account.sync.di

import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer
import com.calbelor.core.auth.processor.AuthProcessor

interface CoreAccountDataSyncComponent {

    fun accountDataSynchronizer(): AccountDataSynchronizer
    fun authProcessor(): AuthProcessor
    fun favoritesSynchronizer(): FavoritesSynchronizer

    companion object {
        lateinit var instance: CoreAccountDataSyncComponent
    }
}
