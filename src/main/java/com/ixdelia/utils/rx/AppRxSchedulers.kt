/*
 * Supplies the app's RxJava schedulers: computation and io come straight from Schedulers, while ui
 * returns a main-looper scheduler built once when this object is initialized. The init block also
 * installs RxAndroidPlugins handlers, so AndroidSchedulers.mainThread() calls made after this
 * object is first touched return that same scheduler; calls made earlier get the library default.
 */
package com.ixdelia.utils.rx

import android.os.Build
import android.os.Looper
import android.os.Message

import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Objects

object AppRxSchedulers : RxSchedulers {

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun ui(): Scheduler {
        return asyncMainThreadScheduler
    }

    private val asyncMainThreadScheduler: Scheduler

    init {
        val looper: Looper = Looper.getMainLooper()
        val motherScheduler: Scheduler = AndroidSchedulers.mainThread()

        Objects.requireNonNull(looper, "looper == null")

        // Before API 22 asynchronous messages may be unsupported; probe and fall back
        var async = true
        if (Build.VERSION.SDK_INT < 22) {
            val message: Message = Message.obtain()
            try {
                message.isAsynchronous = true
            } catch (e: NoSuchMethodError) {
                async = false
            }
            message.recycle()
        }
        // With async true, posted work is not held behind the looper's synchronization barriers,
        // such as those during layout passes.
        asyncMainThreadScheduler = AndroidSchedulers.from(looper, async)

        RxAndroidPlugins.setInitMainThreadSchedulerHandler { scheduler ->
            asyncMainThreadScheduler
        }
        // Ignores the default scheduler handed in and returns the shared one, so every later
        // mainThread() call resolves to it.
        RxAndroidPlugins.setMainThreadSchedulerHandler { scheduler ->
            asyncMainThreadScheduler
        }
    }
}
