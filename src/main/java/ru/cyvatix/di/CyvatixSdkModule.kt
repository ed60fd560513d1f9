package ru.cyvatix.di

/**
 * Holds no state: its bindings are built by the CyvatixSdkModule_* factories.
 */
open class CyvatixSdkModule
