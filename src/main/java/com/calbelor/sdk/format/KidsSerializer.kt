/*
 * Turns a comma-separated string of ages into a list of integers, or an empty list if the string
 * is empty or invalid.
 */
package com.calbelor.sdk.format

import timber.log.Timber

internal object KidsSerializer {

    @JvmStatic
    fun parse(string: String): List<Int> {
        return if (string.isEmpty()) {
            emptyList()
        } else {
            // Any entry that is not an integer in 0..17 throws, so "4,18" or "4, 5" yields an
            // empty list rather than a partial one.
            try {
                string.split(",")
                    .map { age ->
                        age.toIntOrNull()
                            ?.takeIf { it in 0..17 }
                            ?: throw IllegalArgumentException()
                    }
            } catch (e: IllegalArgumentException) {
                Timber.w("Failed to parse kids from string [$string]")
                emptyList()
            }
        }
    }

}
