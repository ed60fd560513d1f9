package ru.cyvatix.di

/**
 * Holds no state: its bindings are built by the PlacesQueryModule_* factories.
 */
open class PlacesQueryModule
