package ru.cyvatix.di

/**
 * Holds no state: its bindings are built by the TravelRestrictionsDataModule_* factories.
 */
open class TravelRestrictionsDataModule
