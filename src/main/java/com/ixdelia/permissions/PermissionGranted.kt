/*
 * Result of a permission check or request when the permission is held.
 */
package com.ixdelia.permissions

data class PermissionGranted(override val permission: String) : PermissionCheckResult() {

    override val granted: Boolean
        get() = true
}
