/*
 * Dagger factory shared by five unrelated bindings: classId picks which object get() builds, and
 * the single provider supplies that object's one constructor argument. Ids 0 to 3 build
 * FiltersDatabaseModel, SegmentFiltersInteractorV1, RateUsPreferencesImpl and RatingsInteractor,
 * and any other id builds SubscriptionsPreferences. The provider's value is cast to the type the
 * chosen constructor expects, so a provider paired with the wrong id fails with ClassCastException
 * inside get(). Each call builds a new instance, and anything thrown is rethrown unchanged through
 * sneakyThrow.
 */
package ru.cyvatix.db.model;

import android.app.Application;
import android.content.SharedPreferences;

import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.presentation.segment.details.SegmentFiltersInteractorV1;

import com.calbelor.core.rateus.preferences.RateUsPreferencesImpl;
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.subscriptions.SubscriptionsPreferences;

public final class FiltersDatabaseModel_Factory implements Factory {
  // Selects which object this shared factory builds from the provided dependency
  public final int classId;
  /**
   * Single dependency source, whose value type must match the constructor that classId selects.
   */
  public final Provider dbHelperProvider;

  public FiltersDatabaseModel_Factory(Provider dbHelperProvider, int classId) {
    this.classId = classId;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Object get() {
    try {
      switch (classId) {
        case 0: {
          OrmLiteSqliteOpenHelper helper = (OrmLiteSqliteOpenHelper) dbHelperProvider.get();
          return new FiltersDatabaseModel(helper);
        }
        case 1: {
          FiltersRepository repository = (FiltersRepository) dbHelperProvider.get();
          return new SegmentFiltersInteractorV1(repository);
        }
        case 2: {
          Application application = (Application) dbHelperProvider.get();
          return new RateUsPreferencesImpl(application);
        }
        case 3: {
          HotelInfoRepository repository = (HotelInfoRepository) dbHelperProvider.get();
          return new RatingsInteractor(repository);
        }
        // Any id other than 0 to 3, negatives included, lands here.
        default: {
          SharedPreferences preferences = (SharedPreferences) dbHelperProvider.get();
          return new SubscriptionsPreferences(preferences);
        }
      }
    } catch (Throwable error) {
      // The throw only satisfies the compiler, because sneakyThrow always throws and never
      // returns.
      throw sneakyThrow(error);
    }
  }

  // Rethrows checked exceptions from the constructors without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates with its own
    // type.
    throw (T) thrown;
  }
}
