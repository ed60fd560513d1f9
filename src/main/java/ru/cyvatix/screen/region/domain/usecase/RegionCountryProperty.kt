/*
 * A property reference object whose get reads Region.country, so it can stand where a country
 * getter is expected; the receiver must be a Region.
 */
package ru.cyvatix.screen.region.domain.usecase

import kotlin.jvm.internal.PropertyReference1Impl

import ru.cyvatix.screen.region.domain.entity.Region

object RegionCountryProperty : PropertyReference1Impl(
    Region::class.java,
    "country",
    "getCountry()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Region).country
}
