package ru.cyvatix.core.remoteconfig

import javax.inject.Qualifier

/**
 * Marks the remote config (and what is built on it) that comes from Firebase.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Firebase
