/*
 * Orders values by Region name in natural String order; every compared element must be a Region
 * despite the generic type.
 */
package ru.cyvatix.screen.region.domain.usecase

import java.util.Comparator

import ru.cyvatix.screen.region.domain.entity.Region

class RegionNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        a = (o1 as Region).name,
        b = (o2 as Region).name
    )
}
