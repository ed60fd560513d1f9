package com.calbelor.core.filters.impl

import com.calbelor.core.filters.Sort

/**
 * Sets the sort's type, as the repository calls it when it restores a filters snapshot.
 */
internal fun Sort.setType(type: Sort.Type) {
    this.type = type
}
