/*
 * Holds one mutable fragment name, exposed to Java as a static field.
 */
package ru.cyvatix.navigation

object ProfileTabConfig {
    @JvmField
    var appInfoFragmentName: String = ""
}
