package com.google.android.gms.internal.ads

import java.util.concurrent.Executor
import java.util.concurrent.Future

/**
 * A future that runs listeners once it is done.
 */
interface zzefd<V> : Future<V> {

    /**
     * Runs listener on executor when the future is done, or at once if it is done already.
     */
    fun zze(listener: Runnable, executor: Executor)
}
