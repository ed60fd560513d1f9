package com.calbelor.core.account.sync

import com.calbelor.core.account.sync.api.synchronizer.AccountDataSynchronizer
import com.calbelor.core.account.sync.api.synchronizer.FavoritesSynchronizer
import com.calbelor.core.auth.processor.AuthProcessor
import io.reactivex.Completable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The account data sync of this build. The component gets no server or storage to sync with, so
 * the account data and favorites stay on the device; this only tracks whether syncing was started
 * and stops it when the user signs out.
 */
class AccountDataSync : AccountDataSynchronizer, FavoritesSynchronizer, AuthProcessor {

    private val accountDataSyncStarted = AtomicBoolean(false)
    private val favoritesSyncStarted = AtomicBoolean(false)

    override fun startSync() {
        accountDataSyncStarted.set(true)
        favoritesSyncStarted.set(true)
    }

    override fun processLogout(socialNetworkCode: String): Completable = Completable.fromAction {
        accountDataSyncStarted.set(false)
        favoritesSyncStarted.set(false)
    }
}
