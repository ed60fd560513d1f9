/*
 * Holds a room type's Int id plus optional name and type.
 */
package com.calbelor.api.model

data class RoomType(@JvmField val id: Int, @JvmField val name: String?, @JvmField val type: String?)
