/*
 * Process-wide entry point of the SDK: a lazily created singleton that is set up through init and
 * then starts ticket searches and badge requests. init stores the context and device-info header
 * builder that each startTicketSearch passes to Search.from, so init has to run before any search.
 * Identification data is validated and persisted only on the first successful init, while the
 * context, header builder and A/B test repository are replaced on every call. Each search also
 * records its parameters so they can be read back later.
 */
package ru.cyvatix.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.identification.IdentificationData;
import ru.cyvatix.core.identification.IdentificationDataValidator;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.core.registration.params.AppRegistrationParams;
import ru.cyvatix.core.search.Search;
import ru.cyvatix.core.search.SearchApi;
import ru.cyvatix.core.search.object.BadgeDto;
import ru.cyvatix.core.search.params.SearchParams;
import ru.cyvatix.core.search.processing.offerselectionrule.OfferSelectionRule;
import ru.cyvatix.core.search.searching.SearchEvent;
import ru.cyvatix.core.utils.CoreCyvatixUtils;

public class
CyvatixSDK implements CyvatixSDKInterface {

    private static CyvatixSDK sInstance;

    private Context context;
    private ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder;
    private SearchParams searchParamsOfLastSearch;

    private AbTestRepository abTestRepository;

    /**
     * Set at the end of the first init run that completes; later init calls skip validation and
     * saving of identification data.
     */
    private boolean isInitialized = false;

    //region "just singleton"

    private CyvatixSDK() {
    }

    ///
    /// Use method getInstance()
    /// for obtaining an instance.
    ///

    public static CyvatixSDK getInstance() {
        // The unlocked check avoids synchronizing on every call once the instance exists; the
        // second check inside the lock keeps two threads that both saw null from creating two
        // instances.
        if (sInstance==null) {
            synchronized (CyvatixSDK.class) {
                if (sInstance==null) {
                    sInstance = new CyvatixSDK();
                }
            }
        }
        return sInstance;
    }

    //endregion

    public AbTestRepository getAbTestRepository() {
        return abTestRepository;
    }

    @Override
    @NonNull
    public Single<Map<String, List<BadgeDto>>> getBadges(@NonNull String markerCore, @NonNull OkHttpClient okHttpClient, @NonNull String dnsHost) {
        // The badge request fails with a timeout error if no response arrives within 3 seconds,
        // and it is subscribed on the IO scheduler so network work stays off the calling thread.
        return SearchApi
                .getBadgesService(okHttpClient, dnsHost)
                .getBadges(markerCore)
                .timeout(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    public ClientDeviceInfoHeaderBuilder getClientDeviceInfoHeaderBuilder() {
        return clientDeviceInfoHeaderBuilder;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public SearchParams getSearchParamsOfLastSearch() {
        return searchParamsOfLastSearch;
    }

    @Override
    public void init(@NonNull Context context,
                     @NonNull ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder,
                     @NonNull IdentificationData identificationData,
                     @NonNull AbTestRepository abTestRepository) {
        this.context = context;
        this.clientDeviceInfoHeaderBuilder = clientDeviceInfoHeaderBuilder;
        // Delegates with AppRegistrationParams built from the same context; the delegate stores
        // context and header builder again before its one-time setup.
        init(context, clientDeviceInfoHeaderBuilder, identificationData, new AppRegistrationParams(context), abTestRepository);
    }

    @Override
    @NonNull
    public Flowable<SearchEvent> startTicketSearch(@NonNull SearchParams searchParams,
                                                   @Nullable List<Interceptor> interceptors,
                                                   @NonNull String urlBase,
                                                   @NonNull OfferSelectionRule offerSelectionRule) {
        // Recorded before the search starts, so getSearchParamsOfLastSearch reflects this call
        // even if the returned Flowable is never subscribed.
        searchParamsOfLastSearch = searchParams;
        return Search.from(getContext(), getClientDeviceInfoHeaderBuilder(), searchParams, null, interceptors, urlBase, offerSelectionRule)
                .observe();
    }

    @Override
    public void init(@NonNull Context context, @NonNull ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder, @NonNull IdentificationData identificationData, @NonNull AppRegistrationParams appRegistrationParams, @NonNull AbTestRepository abTestRepository) {
        this.context = context;
        this.clientDeviceInfoHeaderBuilder = clientDeviceInfoHeaderBuilder;
        // If anything in this block throws, isInitialized stays false, so a later init call runs
        // the whole block again.
        if (!isInitialized) {
            CoreCyvatixUtils.initApplicationName(context);

            final IdentificationDataValidator identificationDataValidator = new IdentificationDataValidator();
            identificationDataValidator.validate(identificationData);

            final UserIdentificationPrefs userIdentificationPrefs = new UserIdentificationPrefs(context);
            // Persists the referrer, the auth token and, when present, the sub-referrer; the
            // referrer values later shape the marker built by UserIdentificationPrefs.
            userIdentificationPrefs.saveIdentificationData(identificationData);
            isInitialized = true;
        }
        // Assigned outside the guard, so every init call replaces the repository returned by
        // getAbTestRepository.
        this.abTestRepository = abTestRepository;
    }

    @NonNull
    @Override
    public Flowable<SearchEvent> startTicketSearch(@NonNull SearchParams searchParams, @Nullable Dns hostToPerformSearch, @Nullable List<Interceptor> interceptors, @NonNull String urlBase, @NonNull OfferSelectionRule offerSelectionRule) {
        // Same as the other overload, except that hostToPerformSearch reaches both search services
        // built by Search.from instead of null.
        searchParamsOfLastSearch = searchParams;
        return Search.from(getContext(), getClientDeviceInfoHeaderBuilder(), searchParams, hostToPerformSearch, interceptors, urlBase, offerSelectionRule)
                .observe();
    }
}
