package com.calbelor.api.model

/**
 * The signed-in user's account; name and photo may be missing.
 */
data class AccountInfo(
    val id: String,
    val name: String?,
    val photo: String?
)
