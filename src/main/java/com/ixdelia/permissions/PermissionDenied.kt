package com.ixdelia.permissions

/**
 * shouldShowRequestPermissionRationale is false both before the first request and after the user
 * chose not to be asked again.
 */
data class PermissionDenied(
    override val permission: String,
    val shouldShowRequestPermissionRationale: Boolean
) : PermissionCheckResult() {

    override val granted: Boolean
        get() = false
}
