/*
 * Holds a DeviceDataProvider as a public property and declares no members of its own.
 */
package ru.cyvatix.screen.results.domain

import ru.cyvatix.source.DeviceDataProvider

class IsDeviceOnlineInteractor(val deviceDataProvider: DeviceDataProvider)
