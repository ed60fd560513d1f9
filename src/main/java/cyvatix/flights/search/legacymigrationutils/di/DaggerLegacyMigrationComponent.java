package cyvatix.flights.search.legacymigrationutils.di;

public final class DaggerLegacyMigrationComponent implements LegacyMigrationComponent {

  public final Dependencies dependencies;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerLegacyMigrationComponent(Dependencies dependenciesParam, Object unused) {
    this(dependenciesParam);
  }

  public DaggerLegacyMigrationComponent(
      Dependencies dependenciesParam
  ) {
    // Stored as given; null is not checked here and is accepted.
    this.dependencies = dependenciesParam;
  }
}
