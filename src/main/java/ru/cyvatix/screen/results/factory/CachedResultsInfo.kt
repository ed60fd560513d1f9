/*
 * Serializable holder for an optional cache lifetime, which is null unless given.
 */
package ru.cyvatix.screen.results.factory

import org.threeten.bp.Duration
import java.io.Serializable

data class CachedResultsInfo(
    val cacheDuration: Duration? = null,
) : Serializable
