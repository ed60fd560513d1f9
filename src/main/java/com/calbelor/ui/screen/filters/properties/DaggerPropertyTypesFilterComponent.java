package com.calbelor.ui.screen.filters.properties;

import com.calbelor.ui.screen.filters.FiltersComponent;

/**
 * Holds the filters component the property types row takes its objects from.
 */
public final class DaggerPropertyTypesFilterComponent implements PropertyTypesFilterComponent {
  public final FiltersComponent filtersComponent;

  public DaggerPropertyTypesFilterComponent(FiltersComponent filtersComponentParam,
      DaggerPropertyTypesFilterComponent$1 unused) {
    this.filtersComponent = filtersComponentParam;
  }
}
