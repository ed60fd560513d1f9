package ru.cyvatix.di

/**
 * Holds no state: its bindings are built by the SubscriptionsModule_* factories.
 */
open class SubscriptionsModule
