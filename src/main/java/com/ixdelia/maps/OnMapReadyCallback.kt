/*
 * Delivers the ready JetMap; being a fun interface, a lambda can implement it.
 */
package com.ixdelia.maps

fun interface OnMapReadyCallback {

    fun onMapReady(map: JetMap)
}
