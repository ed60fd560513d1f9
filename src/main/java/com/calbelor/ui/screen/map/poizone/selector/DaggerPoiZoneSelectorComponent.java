/*
 * Keeps the router, interactor and schedulers passed to factory().create and builds presenters
 * from them. The private constructor leaves the factory as the way to get an instance.
 */
package com.calbelor.ui.screen.map.poizone.selector;

import cyvatix.common.navigation.AppRouter;

import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

/**
 * Dagger component of the POI zone selector. Each presenter() call builds a new presenter from the
 * instances given to the factory.
 */
public final class DaggerPoiZoneSelectorComponent implements PoiZoneSelectorComponent {
  public final AppRouter appRouter;

  public final PoiZoneSelectorInteractor interactor;

  public final RxSchedulers rxSchedulers;

  private DaggerPoiZoneSelectorComponent(AppRouter appRouterParam,
      PoiZoneSelectorInteractor interactorParam, RxSchedulers rxSchedulersParam) {
    this.appRouter = appRouterParam;
    this.interactor = interactorParam;
    this.rxSchedulers = rxSchedulersParam;
  }

  public static PoiZoneSelectorComponent.Factory factory() {
    return new Factory();
  }

  @Override
  public PoiZoneSelectorPresenter presenter() {
    // The argument order differs from the field order: router, schedulers, interactor. Every
    // presenter built here shares the one interactor instance.
    return new PoiZoneSelectorPresenter(appRouter, rxSchedulers, interactor);
  }

  private static final class Factory implements PoiZoneSelectorComponent.Factory {
    @Override
    public PoiZoneSelectorComponent create(AppRouter appRouter, PoiZoneSelectorInteractor interactor,
        RxSchedulers rxSchedulers) {
      // Null arguments fail here with NullPointerException instead of later inside a presenter.
      Objects.requireNonNull(appRouter);
      Objects.requireNonNull(interactor);
      Objects.requireNonNull(rxSchedulers);
      return new DaggerPoiZoneSelectorComponent(appRouter, interactor, rxSchedulers);
    }
  }
}
