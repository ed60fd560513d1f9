package com.calbelor.core.location

/**
 * The device's location settings do not allow finding the user's location; the user can be sent
 * to switch location on.
 */
class InvalidLocationSettingsException(message: String? = null) : RuntimeException(message)
