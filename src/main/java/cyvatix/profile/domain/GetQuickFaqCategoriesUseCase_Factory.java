/*
 * Builds one of four objects from a single stored provider, chosen by classId. Value 0 builds
 * GetQuickFaqCategoriesUseCase, 1 builds GetFiltersOrNullUseCase, 2 builds
 * TicketPlaceholdersViewStateMapper, and any other value builds GetDirectionRestrictionUseCase.
 * Each get() asks the provider for a fresh dependency and returns a new object.
 */
package cyvatix.profile.domain;

import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.domain.GetFiltersOrNullUseCase;
import cyvatix.flights.search.results.presentation.mapper.BadgeViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.TicketPlaceholdersViewStateMapper;
import cyvatix.profile.old.screen.faq.FaqInteractor;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.repository.RestrictionsRepository;
import cyvatix.shared.travelrestrictions.restrictiondetails.domain.usecase.GetDirectionRestrictionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuickFaqCategoriesUseCase_Factory implements Factory {
  // Selects what get() builds: 0 GetQuickFaqCategoriesUseCase, 1 GetFiltersOrNullUseCase,
  // 2 TicketPlaceholdersViewStateMapper, any other GetDirectionRestrictionUseCase.
  public final int classId;
  public final Provider<FaqInteractor> faqInteractorProvider;

  /**
   * Every branch stores the provider in the same way, so classId only affects get(), not
   * construction.
   */
  public GetQuickFaqCategoriesUseCase_Factory(Provider faqInteractorProvider, int classId) {
    this.classId = classId;
    if (classId != 1) {
      if (classId != 2) {
        if (classId != 3) {
          this.faqInteractorProvider = faqInteractorProvider;
          return;
        }
        this.faqInteractorProvider = faqInteractorProvider;
        return;
      }
      this.faqInteractorProvider = faqInteractorProvider;
      return;
    }
    this.faqInteractorProvider = faqInteractorProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new GetQuickFaqCategoriesUseCase(faqInteractorProvider.get());
      case 1:
        return new GetFiltersOrNullUseCase((FiltersRepository) (Object) faqInteractorProvider.get());
      case 2:
        return new TicketPlaceholdersViewStateMapper(
            (BadgeViewStateMapper) (Object) faqInteractorProvider.get());
      // Values 3 and up, and also negative ones, end here. The provider must then supply
      // RestrictionsRepository values despite its declared FaqInteractor type.
      default:
        return new GetDirectionRestrictionUseCase(
            (RestrictionsRepository) (Object) faqInteractorProvider.get());
    }
  }
}
