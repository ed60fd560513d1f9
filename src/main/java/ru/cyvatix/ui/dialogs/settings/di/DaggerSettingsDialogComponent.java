/*
 * Builds the settings dialog's injector from a fragment module and an app component. Calling
 * inject then hands the dialog a router built over the module's main activity provider.
 */
package ru.cyvatix.ui.dialogs.settings.di;

import java.util.Objects;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.FragmentModule;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.ui.dialogs.settings.SettingsDialog;
import ru.cyvatix.ui.dialogs.settings.SettingsDialogRouter;

/**
 * Gives the settings dialog its router, over the activity of the dialog's fragment module.
 */
public final class DaggerSettingsDialogComponent implements SettingsDialogComponent {

    /**
     * Kept for inject, which reads the main activity provider from it on each call.
     */
    public final FragmentModule fragmentModule;

    private DaggerSettingsDialogComponent(FragmentModule fragmentModule) {
        this.fragmentModule = fragmentModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SettingsDialog settingsDialog) {
        // Each inject call makes a new router, so the dialog never shares one with earlier
        // injections.
        settingsDialog.setRouter(new SettingsDialogRouter(
                FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(fragmentModule)));
    }

    public static final class Builder {
        private FragmentModule fragmentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // A null argument fails here at once with a NullPointerException, not later at build.
            this.fragmentModule = Objects.requireNonNull(fragmentModule);
            return this;
        }

        /** The app component the graph depends on; the dialog needs nothing from it yet. */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public SettingsDialogComponent build() {
            // Both modules must be given before build; a missing one throws a NullPointerException
            // that names its class.
            Objects.requireNonNull(fragmentModule, FragmentModule.class.getCanonicalName() + " must be set");
            Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerSettingsDialogComponent(fragmentModule);
        }
    }
}
