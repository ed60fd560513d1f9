/*
 * Supplies SearchFormValidatorState for injection: get and newInstance build a new state on every
 * call, and create hands out the one factory held by InstanceHolder.
 */
package ru.cyvatix.screen.calendar.view;

import dagger.internal.Factory;

public final class SearchFormValidatorState_Factory implements Factory<SearchFormValidatorState> {

  @Override
  public SearchFormValidatorState get() {
    // No caching here, so two reads never share a state.
    return newInstance();
  }

  public static SearchFormValidatorState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchFormValidatorState newInstance() {
    return new SearchFormValidatorState();
  }

  public static final class InstanceHolder {
    public static final SearchFormValidatorState_Factory INSTANCE = new SearchFormValidatorState_Factory();
  }
}
