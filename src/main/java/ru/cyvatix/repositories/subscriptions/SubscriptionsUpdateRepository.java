/*
 * Runs a flight search for a subscribed direction and writes its results into the subscriptions
 * database, reporting progress as SubscriptionsUpdateEvent values on updateEventsRelay.
 * startSearch cancels any earlier search and DB job, then subscribes to the new search. Each
 * search event emits UpdateRemotelyStart. An event of type 0 also refreshes currency rates, runs
 * updateFavourites on the io scheduler, and stores the search hash and time in SharedPreferences.
 * The DB job reports UpdateSuccess or UpdateError on the main thread. The fields searching and
 * updatingSearchParams describe the running search, and onSearchFinished resets them.
 */
package ru.cyvatix.repositories.subscriptions;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import cyvatix.common.currencies.CurrencyRatesRepository;
import cyvatix.common.database.exceptions.DatabaseException;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import ru.cyvatix.api.AsDns;
import ru.cyvatix.api.HostsConfig;
import ru.cyvatix.core.search.Search;
import ru.cyvatix.core.search.object.SearchData;
import ru.cyvatix.core.search.params.SearchParams;
import ru.cyvatix.db.objects.subscriptions.DirectionSubscriptionDBModel;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.search.GetOfferSelectionRuleUseCase;
import ru.cyvatix.subscriptions.SubscriptionsDBHandler;

import timber.log.Timber;

public class SubscriptionsUpdateRepository {
    public final Application application;
    public final CurrencyRatesRepository currencyRatesRepository;
    public final AsDns dns;
    public final DevSettings devSettings;
    public final Interceptor dnsInterceptor;
    public final SharedPreferences sharedPreferences;
    public final HostsConfig hostsConfig;
    public final GetOfferSelectionRuleUseCase getOfferSelectionRule;
    public final ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder;
    public final SubscriptionsDBHandler subscriptionsDBHandler;

    /**
     * Set by startSearch and cleared to null by onSearchFinished. The DB job's callbacks read it
     * to fill their success or error event.
     */
    public SearchParams updatingSearchParams;

    /**
     * Starts as an empty, non-null disposable, so the first startSearch can check isDisposed
     * without a null guard.
     */
    public Disposable searchDisposable = Disposables.empty();
    /**
     * Background DB job; it stays null until the first type-0 search event.
     */
    public Disposable updatingDisposable;
    /**
     * True from startSearch until onSearchFinished runs, either on success or on either error
     * path.
     */
    public boolean searching = false;

    /**
     * A PublishRelay gives subscribers only the events sent after they subscribe and never sends a
     * terminal event, so the stream stays open after a failed search.
     */
    public final Relay<SubscriptionsUpdateEvent> updateEventsRelay = PublishRelay.create();
    @NonNull
    public Observable<SubscriptionsUpdateEvent> updateEventsObservable;

    public SubscriptionsUpdateRepository(
            AsDns dns,
            Application application,
            ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder,
            SubscriptionsDBHandler subscriptionsDBHandler,
            CurrencyRatesRepository currencyRatesRepository,
            Interceptor dnsInterceptor,
            DevSettings devSettings,
            SharedPreferences sharedPreferences,
            HostsConfig hostsConfig,
            GetOfferSelectionRuleUseCase getOfferSelectionRule
    ) {
        this.dns = dns;
        this.application = application;
        this.clientDeviceInfoHeaderBuilder = clientDeviceInfoHeaderBuilder;
        this.subscriptionsDBHandler = subscriptionsDBHandler;
        this.currencyRatesRepository = currencyRatesRepository;
        this.dnsInterceptor = dnsInterceptor;
        this.devSettings = devSettings;
        // Exposes the same relay as an Observable, so callers can listen but cannot call accept.
        this.updateEventsObservable = updateEventsRelay;
        this.sharedPreferences = sharedPreferences;
        this.hostsConfig = hostsConfig;
        this.getOfferSelectionRule = getOfferSelectionRule;
    }

    public void startSearch(@NonNull SearchParams searchParams) {
        // Cancels the previous search and its pending DB job, so their callbacks cannot emit
        // events or clear updatingSearchParams during the new search.
        if (!searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        if (updatingDisposable != null) {
            updatingDisposable.dispose();
        }
        final List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(dnsInterceptor);
        // A non-empty custom host from DevSettings takes priority; an empty string falls back to
        // the configured flight engine host.
        String searchHost = devSettings.getCustomSearchHost().get();
        if (searchHost.isEmpty()) {
            searchHost = hostsConfig.getFlightEngineHost();
        }
        searchDisposable = Search.from(
                application,
                clientDeviceInfoHeaderBuilder,
                searchParams, dns,
                interceptors,
                searchHost,
                getOfferSelectionRule.invoke()
        )
                .observe()
                .subscribe(searchEvent -> {
                    final SearchData searchData = searchEvent.getSearchData();
                    updateEventsRelay.accept(new SubscriptionsUpdateEvent.UpdateRemotelyStart(searchParams, searchData));
                    // Other event types only emit UpdateRemotelyStart. Type 0 also triggers the
                    // currency update, the DB job and the stored hash.
                    if (searchEvent.getType() == 0) {
                        currencyRatesRepository.updateCurrencyRates(searchData.getCurrencies());

                        // Update DB in background
                        if (updatingDisposable != null) {
                            // A later type-0 event disposes the earlier DB job before starting its
                            // own, so only the latest job's callbacks report.
                            updatingDisposable.dispose();
                        }
                        //noinspection CodeBlock2Expr
                        updatingDisposable = Completable.fromAction(() -> {
                            updateFavourites(searchData, searchParams);
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        () -> {
                                            // Fill updating params from database
                                            if (updatingSearchParams == null) {
                                                // If updatingSearchParams was already cleared, for
                                                // example by a search error before this job
                                                // finished, the params are reloaded from the
                                                // direction stored under this search hash. With no
                                                // stored direction, the success event carries null.
                                                final DirectionSubscriptionDBModel model = subscriptionsDBHandler.getDirectionBySearchParamsHash(searchParams.getHashString());
                                                if (model != null) {
                                                    updatingSearchParams = model.getParsedSearchParams();
                                                }
                                            }

                                            Timber.tag("Subscriptions Update").i("Direction updated");
                                            // Read before onSearchFinished sets the field to null,
                                            // so the event still carries the params.
                                            SearchParams succeededSearchParams = updatingSearchParams;
                                            onSearchFinished();
                                            updateEventsRelay.accept(new SubscriptionsUpdateEvent.UpdateSuccess(succeededSearchParams));
                                        },
                                        e -> {
                                            // Same read-before-clear order as the success path.
                                            // Any exception that escapes updateFavourites ends up
                                            // here.
                                            SearchParams failedSearchParams = updatingSearchParams;
                                            onSearchFinished();
                                            Timber.tag("Subscriptions Update").e(e);
                                            updateEventsRelay.accept(new SubscriptionsUpdateEvent.UpdateError(failedSearchParams));
                                        });


                        // Saved from the search callback rather than after the DB job, so the hash
                        // and time are stored even if the DB update later fails.
                        long currentTimestamp = System.currentTimeMillis();
                        sharedPreferences
                                .edit()
                                .putString("search_hash", searchParams.getHashString())
                                .putLong("search_time", currentTimestamp)
                                .apply();
                    }
                }, e -> {
                    // Unlike the DB error path, this reports the params passed to startSearch, not
                    // updatingSearchParams.
                    Timber.tag("Subscriptions Update").e(e, "Core");
                    updateEventsRelay.accept(new SubscriptionsUpdateEvent.UpdateError(searchParams));
                    onSearchFinished();
                });
        searching = true;
        updatingSearchParams = searchParams;
        updateEventsRelay.accept(new SubscriptionsUpdateEvent.UpdateStart(searchParams));
    }

    /**
     * Only resets state; neither subscription is disposed here.
     */
    public final void onSearchFinished() {
        searching = false;
        updatingSearchParams = null;
    }

    public final void updateFavourites(@NonNull SearchData searchData, @NonNull SearchParams searchParams) throws DatabaseException {
        // Locks on the handler, so these writes do not interleave with other code that locks the
        // same handler, such as the price update below.
        synchronized (subscriptionsDBHandler) {
            try {
                // Update gates & airlines
                subscriptionsDBHandler.updateGatesAndAirlines(searchData.getGatesInfo(), searchData.getAirlines());
                // Update tickets of the direction
                subscriptionsDBHandler.updateAllTicketsWithSearchParams(
                        searchData,
                        searchParams
                );
            } catch (DatabaseException e) {
                // Only logged, so the min-price update below still runs and the job can still
                // complete successfully.
                Timber.e(e);
            }
        }
        // With no proposals, the stored min price is left unchanged.
        if (!searchData.getProposals().isEmpty()) {
            String hashString = searchParams.getHashString();
            long newPrice = searchData
                    .getCheapestProposal()
                    .getPurePrice();
            synchronized (subscriptionsDBHandler) {
                DirectionSubscriptionDBModel direction = subscriptionsDBHandler.directionsModel.getDirectionBySearchHash(hashString);
                if (direction != null) {
                    // For example, if the cheapest proposal's pure price is 12000, that value goes
                    // to setMinPriceAndDelta on the direction with the matching hash. A hash with
                    // no stored direction skips the update.
                    direction.setMinPriceAndDelta(newPrice);
                    subscriptionsDBHandler.directionsModel.createOrUpdate(direction);
                }
            }
        }
    }
}
