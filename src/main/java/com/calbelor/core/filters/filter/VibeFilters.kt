package com.calbelor.core.filters.filter

import com.calbelor.core.filters.MultiChoiceFilters
import com.calbelor.sdk.model.GodHotel

/**
 * The vibe badges of a search; a hotel needs any one of the chosen vibes.
 */
class VibeFilters : MultiChoiceFilters<GodHotel, VibeFilter>(tag = "VIBE_FILTERS")
