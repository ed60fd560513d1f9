/*
 * Wires the profile component: two adapters expose the application and BuildInfo from
 * CoreProfileDependencies. A DoubleCheck-wrapped HostConfigModule_ProvideHostConfigFactory, built
 * from those adapters with id 2, supplies the object returned as ProfilePreferences. initialize
 * runs in the constructor, so the provider is ready before profilePreferences() can be called. The
 * first call builds the instance and later calls reuse it.
 */
package com.calbelor.core.profile.di;

import android.app.Application;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.profile.preferences.ProfilePreferencesImpl;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.HostConfigModule_ProvideHostConfigFactory;

public final class DaggerCoreProfileComponent implements CoreProfileComponent {
    public Provider<Application> applicationProvider;
    public Provider<BuildInfo> buildInfoProvider;
    public Provider<ProfilePreferencesImpl> profilePreferencesImplProvider;

    /**
     * The marker parameter is unused; only the dependencies are read.
     */
    public DaggerCoreProfileComponent(CoreProfileDependencies coreProfileDependencies, ConstructorMarker marker) {
        initialize(coreProfileDependencies);
    }

    // Marker type for the generated constructor; callers pass null.
    public static class ConstructorMarker {
    }

    /**
     * Both adapters are assigned before the factory is built because the factory stores their
     * current values; reversing the order would pass null.
     */
    private void initialize(CoreProfileDependencies coreProfileDependencies) {
        this.applicationProvider = new com_calbelor_core_profile_di_CoreProfileDependencies_application(coreProfileDependencies);
        this.buildInfoProvider = new com_calbelor_core_profile_di_CoreProfileDependencies_buildInfo(coreProfileDependencies);
        // Id 2 selects a branch of the shared factory. Because the provider is typed as
        // ProfilePreferencesImpl, the object that branch returns is cast to that type when the
        // accessor reads it.
        this.profilePreferencesImplProvider = DoubleCheck.provider(new HostConfigModule_ProvideHostConfigFactory(this.applicationProvider, this.buildInfoProvider, 2));
    }

    @Override // com.calbelor.core.profile.di.CoreProfileComponent
    public ProfilePreferences profilePreferences() {
        return this.profilePreferencesImplProvider.get();
    }

    public static final class com_calbelor_core_profile_di_CoreProfileDependencies_application implements Provider {
        public final CoreProfileDependencies coreProfileDependencies;

        public com_calbelor_core_profile_di_CoreProfileDependencies_application(CoreProfileDependencies coreProfileDependencies) {
            this.coreProfileDependencies = coreProfileDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            Application application = this.coreProfileDependencies.application();
            // Each call asks the dependencies again; a null result throws a NullPointerException
            // with this message.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    public static final class com_calbelor_core_profile_di_CoreProfileDependencies_buildInfo implements Provider {
        public final CoreProfileDependencies coreProfileDependencies;

        public com_calbelor_core_profile_di_CoreProfileDependencies_buildInfo(CoreProfileDependencies coreProfileDependencies) {
            this.coreProfileDependencies = coreProfileDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            BuildInfo info = this.coreProfileDependencies.buildInfo();
            Objects.requireNonNull(info, "Cannot return null from a non-@Nullable component method");
            return info;
        }
    }
}
