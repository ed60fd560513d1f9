package ru.cyvatix.screen.initial

import android.content.SharedPreferences

import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.mobiletracking.MobileTrackingService
import ru.cyvatix.core.identification.UserIdentificationPrefs

/**
 * Only preferences is public, so SaveTokenAction can write the current token through it.
 */
class TokenRelationsInteractor(
        private val apiPathProvider: ApiPathProvider,
        private val mobileTrackingService: MobileTrackingService,
        private val userIdentificationPrefs: UserIdentificationPrefs,
        val preferences: SharedPreferences
)
