/*
 * A remote config parameter naming a test key; its default is null unless given.
 */
package ru.cyvatix.abtests

import cyvatix.common.remoteconfig.RemoteConfigParam

data class AbTestRemoteConfigParam(
  override val key: String,
  override val defaultValue: Any? = null
) : RemoteConfigParam
