package ru.cyvatix.di

/**
 * Holds no state: its bindings are built by the CountriesModule_* factories.
 */
open class CountriesModule
