package ru.cyvatix.api

import io.reactivex.functions.BiPredicate
import java.io.IOException

/**
 * For retry(): after a network failure (IOException) waits delayMillis on the subscribing thread
 * and lets the request run again, at most maxRetries times; any other error, or the last failure,
 * goes through.
 */
class RetryRx2Func @JvmOverloads constructor(
    private val delayMillis: Long = 2000,
    private val maxRetries: Int = 3,
) : BiPredicate<Int, Throwable> {

    override fun test(attempt: Int, error: Throwable): Boolean {
        if (error !is IOException || attempt > maxRetries) {
            return false
        }
        return try {
            Thread.sleep(delayMillis)
            true
        } catch (e: InterruptedException) {
            false
        }
    }
}
