/*
 * get returns the instance held in the companion, and it throws if instance has not been assigned
 * yet.
 */
package com.calbelor.core.profile.di

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.profile.CoreProfileApi

interface CoreProfileComponent : CoreProfileApi {

    companion object {
        lateinit var instance: CoreProfileComponent

        fun get(): CoreProfileComponent = instance
    }
}
