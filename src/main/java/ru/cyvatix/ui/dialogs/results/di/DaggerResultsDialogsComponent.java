/*
 * Supplies InvalidFiltersDialog with its search data repository, taken from an AppComponent. The
 * builder refuses to build without an AppComponent, and inject asks it for the repository again on
 * each call.
 */
package ru.cyvatix.ui.dialogs.results.di;

import java.util.Objects;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.ui.dialogs.results.InvalidFiltersDialog;

public final class DaggerResultsDialogsComponent implements ResultsDialogsComponent {
  public final AppComponent appComponent;

  public DaggerResultsDialogsComponent(
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(InvalidFiltersDialog invalidFiltersDialog) {
    SearchDataRepository searchDataRepository = appComponent.searchDataRepository();
    // A null repository from the AppComponent throws a NullPointerException here instead of
    // leaving the dialog's field null.
    Objects.requireNonNull(searchDataRepository, "Cannot return null from a non-@Nullable component method");
    invalidFiltersDialog.searchDataRepository = searchDataRepository;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Objects.requireNonNull(appComponent);
      return this;
    }

    public ResultsDialogsComponent build() {
      // Failing here names the missing AppComponent; passing null to appComponent() has already
      // failed through its own check.
      Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
      return new DaggerResultsDialogsComponent(appComponent);
    }
  }
}
