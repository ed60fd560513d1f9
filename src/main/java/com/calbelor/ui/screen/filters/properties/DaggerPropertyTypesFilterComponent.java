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

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FiltersComponent filtersComponent;

    private Builder() {
    }

    public Builder filtersComponent(FiltersComponent filtersComponent) {
      this.filtersComponent = java.util.Objects.requireNonNull(filtersComponent);
      return this;
    }

    public PropertyTypesFilterComponent build() {
      java.util.Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
      return new DaggerPropertyTypesFilterComponent(filtersComponent, null);
    }
  }
}
