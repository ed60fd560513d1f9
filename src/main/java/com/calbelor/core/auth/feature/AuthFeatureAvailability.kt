package com.calbelor.core.auth.feature

/**
 * Whether the hotels part offers signing in.
 */
interface AuthFeatureAvailability {
    val isAvailable: Boolean
}
