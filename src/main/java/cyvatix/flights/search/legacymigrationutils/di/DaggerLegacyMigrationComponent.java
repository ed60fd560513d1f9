package cyvatix.flights.search.legacymigrationutils.di;

public final class DaggerLegacyMigrationComponent implements LegacyMigrationComponent {

  public final Dependencies dependencies;

  public DaggerLegacyMigrationComponent(
      Dependencies dependenciesParam
  ) {
    // Stored as given; null is not checked here and is accepted.
    this.dependencies = dependenciesParam;
  }
}
