/*
 * Contract of the search SDK. There are two init overloads, which differ only in the extra
 * AppRegistrationParams. There are two search overloads, which differ only in an optional Dns.
 * Searches return a Flowable of SearchEvent items, and badges are returned as a Single of a map
 * from a string key to lists of BadgeDto.
 */
package ru.cyvatix.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.identification.IdentificationData;
import ru.cyvatix.core.registration.params.AppRegistrationParams;
import ru.cyvatix.core.search.object.BadgeDto;
import ru.cyvatix.core.search.params.SearchParams;
import ru.cyvatix.core.search.processing.offerselectionrule.OfferSelectionRule;
import ru.cyvatix.core.search.searching.SearchEvent;

/**
 * The flight search SDK: set up once with who the app is, then starts searches and fetches the
 * tickets' badges.
 */
public interface CyvatixSDKInterface {

    /**
     * Takes the context, the builder of the client device info header, the identification data and
     * the A/B test repository, each marked non-null.
     */
    void init(@NonNull Context context,
              @NonNull ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder,
              @NonNull IdentificationData identificationData,
              @NonNull AbTestRepository abTestRepository);

    /**
     * Same as the other init, plus the app registration parameters.
     */
    void init(@NonNull Context context,
              @NonNull ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder,
              @NonNull IdentificationData identificationData,
              @NonNull AppRegistrationParams appRegistrationParams,
              @NonNull AbTestRepository abTestRepository);

    /**
     * interceptors may be null; urlBase and offerSelectionRule are required. This overload has no
     * Dns argument.
     */
    @NonNull
    Flowable<SearchEvent> startTicketSearch(@NonNull SearchParams searchParams,
                                            @Nullable List<Interceptor> interceptors,
                                            @NonNull String urlBase,
                                            @NonNull OfferSelectionRule offerSelectionRule);

    /**
     * hostToPerformSearch is an OkHttp Dns and may be null; the remaining arguments match the
     * overload above.
     */
    @NonNull
    Flowable<SearchEvent> startTicketSearch(@NonNull SearchParams searchParams,
                                            @Nullable Dns hostToPerformSearch,
                                            @Nullable List<Interceptor> interceptors,
                                            @NonNull String urlBase,
                                            @NonNull OfferSelectionRule offerSelectionRule);

    /**
     * Null until the first search.
     */
    SearchParams getSearchParamsOfLastSearch();

    /**
     * The caller supplies the OkHttpClient and the DNS host for this request, so it does not
     * depend on a search having run.
     */
    @NonNull
    Single<Map<String, List<BadgeDto>>> getBadges(@NonNull String markerCore,
                                                  @NonNull OkHttpClient okHttpClient,
                                                  @NonNull String dnsHost);
}
