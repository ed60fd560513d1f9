package ru.cyvatix.core.identification

/**
 * Who the app reports as: the affiliate (referrer and, optionally, sub-referrer) and the API token.
 */
class IdentificationData @JvmOverloads constructor(
    val referrer: String,
    val apiToken: String,
    val subReferrer: String? = null,
)
