/*
 * Builds a HotelGroupPresenter each time presenter() is called. Eleven of its twelve arguments
 * come from the slots of the dependencies holder, and the twelfth is the initial data. Each slot
 * value is cast to its expected type and null-checked before the presenter is built. Both inputs
 * are fixed at construction, and no presenter is cached.
 */
package com.calbelor.ui.screen.search.map.hotelgroup;

import com.google.android.gms.internal.ads.HotelGroupDependencies;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.search.SearchRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

public final class DaggerHotelGroupComponent implements HotelGroupComponent {
    /**
     * This is the only presenter argument not read from the holder, and it is never null-checked,
     * so a null value reaches the presenter unchanged.
     */
    public final HotelGroupComponent.InitialData initialData;

    // Generic holder whose slots carry the component's dependencies
    public final HotelGroupDependencies hotelGroupDependencies;

    /**
     * Stores both arguments without checking them; a null holder fails only later, with a
     * NullPointerException when presenter() reads its first slot.
     */
    public DaggerHotelGroupComponent(HotelGroupDependencies hotelGroupDependenciesParam,
        HotelGroupComponent.InitialData initialDataParam, DaggerHotelGroupComponent$1 unused) {
        this.hotelGroupDependencies = hotelGroupDependenciesParam;
        this.initialData = initialDataParam;
    }

    @Override
    public HotelGroupPresenter presenter() {
        // The casts run one slot at a time, in the order zzi, zzb, zzd, zzk, zze, zzj, zzf, zzg,
        // zzh, zza, zzc; a slot holding an object of another type throws ClassCastException at its
        // cast.
        SearchAnalyticsInteractor searchAnalyticsInteractor =
                (SearchAnalyticsInteractor) hotelGroupDependencies.zzi;
        // Each requireNonNull throws NullPointerException with this message on a null slot, so the
        // first null in read order is the one reported and no presenter is built.
        Objects.requireNonNull(searchAnalyticsInteractor,
                "Cannot return null from a non-@Nullable component method");
        BuildInfo buildInfo = (BuildInfo) hotelGroupDependencies.zzb;
        Objects.requireNonNull(buildInfo,
                "Cannot return null from a non-@Nullable component method");
        FavoritesRepository favoritesRepository = (FavoritesRepository) hotelGroupDependencies.zzd;
        Objects.requireNonNull(favoritesRepository,
                "Cannot return null from a non-@Nullable component method");
        SearchRepository searchRepository = (SearchRepository) hotelGroupDependencies.zzk;
        Objects.requireNonNull(searchRepository,
                "Cannot return null from a non-@Nullable component method");
        FiltersRepository filtersRepository = (FiltersRepository) hotelGroupDependencies.zze;
        Objects.requireNonNull(filtersRepository,
                "Cannot return null from a non-@Nullable component method");
        SearchParams searchParams = (SearchParams) hotelGroupDependencies.zzj;
        Objects.requireNonNull(searchParams,
                "Cannot return null from a non-@Nullable component method");
        // Copied into a local only so that all twelve arguments can be passed together below.
        HotelGroupComponent.InitialData initialData = this.initialData;
        ProfilePreferences profilePreferences = (ProfilePreferences) hotelGroupDependencies.zzf;
        Objects.requireNonNull(profilePreferences,
                "Cannot return null from a non-@Nullable component method");
        SearchRouter searchRouter = (SearchRouter) hotelGroupDependencies.zzg;
        Objects.requireNonNull(searchRouter,
                "Cannot return null from a non-@Nullable component method");
        RxSchedulers rxSchedulers = (RxSchedulers) hotelGroupDependencies.zzh;
        Objects.requireNonNull(rxSchedulers,
                "Cannot return null from a non-@Nullable component method");
        AppAnalyticsData appAnalyticsData = (AppAnalyticsData) hotelGroupDependencies.zza;
        Objects.requireNonNull(appAnalyticsData,
                "Cannot return null from a non-@Nullable component method");
        FavoritesAnalytics favoritesAnalytics = (FavoritesAnalytics) hotelGroupDependencies.zzc;
        Objects.requireNonNull(favoritesAnalytics,
                "Cannot return null from a non-@Nullable component method");
        // Arguments follow the presenter constructor's parameter order, not the slot read order
        // above, and every call returns a new instance.
        return new HotelGroupPresenter(searchAnalyticsInteractor, buildInfo, favoritesRepository,
                searchRepository, filtersRepository, searchParams, initialData, profilePreferences,
                searchRouter, rxSchedulers, appAnalyticsData, favoritesAnalytics);
    }
}
