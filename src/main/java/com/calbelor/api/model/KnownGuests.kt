/*
 * Serializable adult and child counts whose properties Java reads through getters rather than
 * public fields.
 */
package com.calbelor.api.model

import java.io.Serializable

data class KnownGuests(val adults: Int, val children: Int) : Serializable
