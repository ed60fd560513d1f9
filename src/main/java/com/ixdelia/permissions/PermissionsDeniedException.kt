/*
 * An exception that carries only a message, with no cause attached.
 */
package com.ixdelia.permissions

class PermissionsDeniedException(message: String) : Exception(message)
