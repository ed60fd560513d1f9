package ru.cyvatix.screen.documents.dependencies;

import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.FragmentModule;

/**
 * Only stores the module and app component. The last constructor argument is never read.
 */
public final class DaggerDocumentCreationComponent implements DocumentCreationComponent {
    public final AppComponent appComponent;

    public final FragmentModule fragmentModule;

    public DaggerDocumentCreationComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam, DaggerDocumentCreationComponent$1 unused) {
        this.appComponent = appComponentParam;
        this.fragmentModule = fragmentModuleParam;
    }
}
