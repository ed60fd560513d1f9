/*
 * Dagger component for the document creation screen. Its builder requires a FragmentModule and an
 * AppComponent before it constructs the component. Both values are kept in public final fields,
 * and the class declares no methods other than the builder.
 */
package ru.cyvatix.screen.documents.dependencies;

import java.util.Objects;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.FragmentModule;

/**
 * Only stores the module and app component; the fragment builds its graph from them.
 */
public final class DaggerDocumentCreationComponent implements DocumentCreationComponent {
    public final AppComponent appComponent;

    public final FragmentModule fragmentModule;

    private DaggerDocumentCreationComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.fragmentModule = fragmentModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FragmentModule fragmentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // Null is rejected right away; build only detects setters that were never called.
            this.fragmentModule = Objects.requireNonNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public DaggerDocumentCreationComponent build() {
            // The fragment module is checked before the app component, so if both are missing the
            // error names FragmentModule.
            Objects.requireNonNull(fragmentModule, FragmentModule.class.getCanonicalName() + " must be set");
            Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerDocumentCreationComponent(fragmentModule, appComponent);
        }
    }
}
