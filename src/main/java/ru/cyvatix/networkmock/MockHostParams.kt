/*
 * Holds one process-wide mutable map of host strings, empty until assigned.
 */
package ru.cyvatix.networkmock

object MockHostParams {
    var hostsMap: Map<String, String> = emptyMap()
}
