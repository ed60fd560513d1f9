package ru.cyvatix.di

/**
 * Holds no state: its bindings are built by the StatisticsModule_* factories.
 */
open class StatisticsModule
