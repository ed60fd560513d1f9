package ru.cyvatix.di

/**
 * Open and empty: subclasses may extend it, but it holds no state.
 */
open class MockModule
