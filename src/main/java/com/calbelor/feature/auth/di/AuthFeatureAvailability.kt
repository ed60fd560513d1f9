package com.calbelor.feature.auth.di

/**
 * The sign-in feature is part of this build, so signing in is offered.
 */
class AuthFeatureAvailability : com.calbelor.core.auth.feature.AuthFeatureAvailability {
    override val isAvailable: Boolean = true
}
