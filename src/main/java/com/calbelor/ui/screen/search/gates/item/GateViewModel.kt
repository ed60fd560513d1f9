/*
 * Holds one gate row's nullable id and name, plus loaded and isRtl flags.
 */
package com.calbelor.ui.screen.search.gates.item

data class GateViewModel(val id: Int?, val name: String?, val loaded: Boolean, val isRtl: Boolean)
