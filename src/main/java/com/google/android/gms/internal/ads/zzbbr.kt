package com.google.android.gms.internal.ads

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * The executors of ad work: zza runs tasks on a background thread pool, zzf on the main thread.
 */
object zzbbr {

    private val pool = Executors.newCachedThreadPool()

    @JvmField
    val zza: zzefe = object : zzefe {
        override fun execute(command: Runnable) = pool.execute(command)
    }

    @JvmField
    val zzf: zzefe = object : zzefe {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        override fun execute(command: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command)
        }
    }
}
