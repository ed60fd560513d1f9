package com.ixdelia.permissions

/**
 * The state of one runtime permission as seen by a check or a request.
 */
sealed class PermissionCheckResult {

    abstract val permission: String

    abstract val granted: Boolean
}
