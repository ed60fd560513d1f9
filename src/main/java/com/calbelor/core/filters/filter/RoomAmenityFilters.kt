/*
 * Reports whether any amenity has exactly the given slug; an empty list gives false.
 */
package com.calbelor.core.filters.filter

import com.calbelor.api.model.AmenityShort

internal fun List<AmenityShort>.hasAmenity(
  slug: String,
) = any { it.slug == slug }
