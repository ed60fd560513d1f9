package ru.cyvatix

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/**
 * The app-wide Otto event bus. Events posted from a background thread are delivered on the main
 * thread, where the subscribers (activities, fragments, presenters) live.
 */
class BusProvider private constructor() : Bus(ThreadEnforcer.ANY) {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun post(event: Any) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event)
        } else {
            mainHandler.post { super.post(event) }
        }
    }

    companion object {
        @JvmField
        val BUS = BusProvider()

        @JvmStatic
        fun getInstance(): BusProvider = BUS
    }
}
