/*
 * Dagger provider whose two fields change meaning with classId. In mode 0, set by the two-argument
 * constructor, module is a HostConfigModule and forceHostProvider supplies an optional host
 * string. get() builds a HostsConfig from that string, or from a built-in default when it is null.
 * In other modes, set by the three-argument constructor, forceHostProvider supplies the first
 * dependency and module the second. They build an AgencyFiltersPickerInteractorV1 for 1 or a
 * ProfilePreferencesImpl for any other value. Each call creates a new object.
 */
package ru.cyvatix.di;

import android.app.Application;

import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.filters.presentation.agencies.picker.AgencyFiltersPickerInteractorV1;

import com.calbelor.core.profile.preferences.ProfilePreferencesImpl;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.api.HostsConfig;
import ru.cyvatix.preferences.DevSettings;

public final class HostConfigModule_ProvideHostConfigFactory implements Factory {
    public final Object module;
    /**
     * Despite its name and type, in modes 1 and above this provider yields a FiltersRepository or
     * an Application through raw casts.
     */
    public final Provider<String> forceHostProvider;
    // Selects which of the merged factories this instance acts as.
    public final int classId;

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                HostConfigModule hostConfigModule = (HostConfigModule) this.module;
                // The host is read before the module null check, so the provider is called even
                // when the module is null.
                String host = this.forceHostProvider.get();
                Objects.requireNonNull(hostConfigModule);
                // Only null selects the default; an empty string is not null and passes through
                // unchanged.
                if (host == null) {
                    host = "https://mobile-api.example/";
                }
                return new HostsConfig(host);
            case 1:
                FiltersRepository filtersRepository = (FiltersRepository) ((Provider) this.forceHostProvider).get();
                DevSettings devSettings = (DevSettings) ((Provider) this.module).get();
                return new AgencyFiltersPickerInteractorV1(filtersRepository, devSettings);
            default:
                // Covers classId 2 and every other value besides 0 and 1.
                Application application = (Application) ((Provider) forceHostProvider).get();
                BuildInfo buildInfo = (BuildInfo) ((Provider) module).get();
                return new ProfilePreferencesImpl(application, buildInfo);
        }
    }

    public HostConfigModule_ProvideHostConfigFactory(HostConfigModule hostConfigModule, Provider provider) {
        this.classId = 0;
        this.module = hostConfigModule;
        this.forceHostProvider = provider;
    }

    /**
     * The first provider is stored in forceHostProvider and the second in module; for i = 1 that
     * means FiltersRepository first and DevSettings second.
     */
    public HostConfigModule_ProvideHostConfigFactory(Provider provider, Provider provider2, int i) {
        this.classId = i;
        this.forceHostProvider = provider;
        this.module = provider2;
    }
}
