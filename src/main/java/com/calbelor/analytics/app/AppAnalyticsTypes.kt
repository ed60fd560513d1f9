package com.calbelor.analytics.app

import cyvatix.common.statistics.propertytracker.params.ProfileParams

/**
 * The remote config values the launch reports, by parameter key.
 */
typealias AppRemoteFlags = Map<String, String>

/**
 * Whether and through which network the user is signed in, as the launch reports it.
 */
typealias AuthState = ProfileParams.AuthState
