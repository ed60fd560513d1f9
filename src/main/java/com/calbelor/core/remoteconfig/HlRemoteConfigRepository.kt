package com.calbelor.core.remoteconfig

import cyvatix.common.remoteconfig.RemoteConfig

/**
 * Gives the hotels part its remote config, read with HlRemoteConfigParam keys.
 */
class HlRemoteConfigRepository(val remoteConfig: RemoteConfig)
