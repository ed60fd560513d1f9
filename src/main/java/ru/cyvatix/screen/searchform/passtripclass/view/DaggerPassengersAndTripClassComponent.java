/*
 * Builds one PassTripClassPresenter when the component is constructed and returns that same
 * instance from getPresenter(). Everyone holding this component shares one presenter. A null app
 * router fails construction at once with a NullPointerException.
 */
package ru.cyvatix.screen.searchform.passtripclass.view;

import java.util.Objects;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.screen.searchform.passtripclass.presenter.PassTripClassPresenter;

/**
 * Makes the sheet's presenter once, from the app's router.
 */
final class DaggerPassengersAndTripClassComponent implements PassengersAndTripClassComponent {

    /**
     * Made once in the constructor; getPresenter() never replaces it.
     */
    private final PassTripClassPresenter presenter;

    private DaggerPassengersAndTripClassComponent(AppComponent appComponent) {
        this.presenter = new PassTripClassPresenter(
            Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    static Factory factory() {
        return new Factory();
    }

    @Override
    public PassTripClassPresenter getPresenter() {
        return presenter;
    }

    static final class Factory {
        /**
         * A null app component throws here, before any presenter is built.
         */
        PassengersAndTripClassComponent create(AppComponent appComponent) {
            return new DaggerPassengersAndTripClassComponent(Objects.requireNonNull(appComponent));
        }
    }
}
