/*
 * Builds the rate-us feature's object graph and hands out a single RateUsPresenter through
 * screenPresenter(). The constructor wraps each accessor of RateUsFeatureDependencies in a small
 * forwarding Provider, then passes those into RateUsAnalytics_Factory and RateUsPresenter_Factory,
 * and wraps both factories in DoubleCheck. The first screenPresenter() call triggers the whole
 * chain: the tracker is read, the analytics object is built, and then the presenter is built with
 * its other dependencies. Nothing is read from the dependencies object at construction, so a null
 * accessor result only fails when the presenter is first requested.
 */
package com.calbelor.rateus;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.rateus.config.RateUsConfig;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.rateus.analytics.RateUsAnalytics;
import com.calbelor.rateus.analytics.RateUsAnalytics_Factory;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerRateUsFeatureComponent implements RateUsFeatureComponent {
    /**
     * Every field is assigned once in the constructor. Only rateUsAnalyticsProvider and
     * rateUsPresenterProvider cache their result; the others forward each get() to the
     * dependencies object.
     */
    public Provider<RateUsAnalytics> rateUsAnalyticsProvider;
    public Provider<RateUsConfig> configProvider;
    public Provider<AppRouter> appRouterProvider;
    public Provider<FeedbackEmailComposer> feedbackEmailComposerProvider;
    public Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<StringProvider> stringProvider;
    public Provider<StatisticsTracker> statisticsTrackerProvider;
    public Provider<RateUsPresenter> rateUsPresenterProvider;

    /**
     * The second argument is never read; all providers are derived from rateUsFeatureDependencies.
     */
    public DaggerRateUsFeatureComponent(RateUsFeatureDependencies rateUsFeatureDependencies, DaggerRateUsFeatureComponent$1 unused) {
        // Assigned before the analytics factory because that factory captures the field's current
        // value; reordering would hand it a null provider and fail on first get().
        statisticsTrackerProvider = new com_calbelor_rateus_RateUsFeatureDependencies_statisticsTracker(rateUsFeatureDependencies);
        // Class id 0 makes the shared factory build RateUsAnalytics from the tracker. DoubleCheck
        // keeps the first instance, so every presenter built here shares one analytics object.
        rateUsAnalyticsProvider = DoubleCheck.provider(new RateUsAnalytics_Factory(statisticsTrackerProvider, 0));
        this.appRouterProvider = new com_calbelor_rateus_RateUsFeatureDependencies_appRouter(rateUsFeatureDependencies);
        configProvider = new com_calbelor_rateus_RateUsFeatureDependencies_config(rateUsFeatureDependencies);
        feedbackEmailComposerProvider = new com_calbelor_rateus_RateUsFeatureDependencies_feedbackEmailComposer(rateUsFeatureDependencies);
        rateUsConditionsTrackerProvider = new com_calbelor_rateus_RateUsFeatureDependencies_rateUsConditionsTracker(rateUsFeatureDependencies);
        rxSchedulersProvider = new com_calbelor_rateus_RateUsFeatureDependencies_rxSchedulers(rateUsFeatureDependencies);
        stringProvider = new com_calbelor_rateus_RateUsFeatureDependencies_stringProvider(rateUsFeatureDependencies);
        // Comes last because the factory captures all seven provider fields as they are now. Each
        // of them must already be assigned, or the presenter's build would hit a null provider.
        // DoubleCheck makes the presenter a per-component single instance.
        rateUsPresenterProvider = DoubleCheck.provider(new RateUsPresenter_Factory(this.rateUsAnalyticsProvider, this.appRouterProvider, this.configProvider, this.feedbackEmailComposerProvider, this.rateUsConditionsTrackerProvider, this.rxSchedulersProvider, stringProvider, 0));
    }

    @Override // com.calbelor.rateus.RateUsFeatureComponent
    public RateUsPresenter screenPresenter() {
        // The first call constructs the presenter and its analytics; later calls return that same
        // presenter object.
        return rateUsPresenterProvider.get();
    }

    /**
     * Each adapter calls the matching dependencies accessor on every get() and keeps nothing. A
     * null result throws a NullPointerException carrying the message below, at the moment the
     * value is pulled.
     */
    public static final class com_calbelor_rateus_RateUsFeatureDependencies_stringProvider implements Provider<StringProvider> {
        public final RateUsFeatureDependencies rateUsFeatureDependencies;

        public com_calbelor_rateus_RateUsFeatureDependencies_stringProvider(RateUsFeatureDependencies rateUsFeatureDependencies) {
            this.rateUsFeatureDependencies = rateUsFeatureDependencies;
        }

        @Override // javax.inject.Provider
        public StringProvider get() {
            StringProvider stringProvider = rateUsFeatureDependencies.stringProvider();
            // The null check moves the failure to the exact accessor that returned null, instead
            // of letting a null slip into the presenter's constructor.
            Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
            return stringProvider;
        }
    }

    public static final class com_calbelor_rateus_RateUsFeatureDependencies_rxSchedulers implements Provider<RxSchedulers> {
        public final RateUsFeatureDependencies rateUsFeatureDependencies;

        public com_calbelor_rateus_RateUsFeatureDependencies_rxSchedulers(RateUsFeatureDependencies rateUsFeatureDependencies) {
            this.rateUsFeatureDependencies = rateUsFeatureDependencies;
        }

        @Override // javax.inject.Provider
        public RxSchedulers get() {
            RxSchedulers rxSchedulers = rateUsFeatureDependencies.rxSchedulers();
            Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
            return rxSchedulers;
        }
    }

    public static final class com_calbelor_rateus_RateUsFeatureDependencies_rateUsConditionsTracker implements Provider<RateUsConditionsTracker> {
        public final RateUsFeatureDependencies rateUsFeatureDependencies;

        public com_calbelor_rateus_RateUsFeatureDependencies_rateUsConditionsTracker(RateUsFeatureDependencies rateUsFeatureDependencies) {
            this.rateUsFeatureDependencies = rateUsFeatureDependencies;
        }

        @Override // javax.inject.Provider
        public RateUsConditionsTracker get() {
            RateUsConditionsTracker rateUsConditionsTracker = rateUsFeatureDependencies.rateUsConditionsTracker();
            Objects.requireNonNull(rateUsConditionsTracker, "Cannot return null from a non-@Nullable component method");
            return rateUsConditionsTracker;
        }
    }

    public static final class com_calbelor_rateus_RateUsFeatureDependencies_feedbackEmailComposer implements Provider<FeedbackEmailComposer> {
        public final RateUsFeatureDependencies rateUsFeatureDependencies;

        public com_calbelor_rateus_RateUsFeatureDependencies_feedbackEmailComposer(RateUsFeatureDependencies rateUsFeatureDependencies) {
            this.rateUsFeatureDependencies = rateUsFeatureDependencies;
        }

        @Override // javax.inject.Provider
        public FeedbackEmailComposer get() {
            FeedbackEmailComposer feedbackEmailComposer = rateUsFeatureDependencies.feedbackEmailComposer();
            Objects.requireNonNull(feedbackEmailComposer, "Cannot return null from a non-@Nullable component method");
            return feedbackEmailComposer;
        }
    }

    public static final class com_calbelor_rateus_RateUsFeatureDependencies_config implements Provider<RateUsConfig> {
        public final RateUsFeatureDependencies rateUsFeatureDependencies;

        public com_calbelor_rateus_RateUsFeatureDependencies_config(RateUsFeatureDependencies rateUsFeatureDependencies) {
            this.rateUsFeatureDependencies = rateUsFeatureDependencies;
        }

        @Override // javax.inject.Provider
        public RateUsConfig get() {
            RateUsConfig rateUsConfig = rateUsFeatureDependencies.config();
            Objects.requireNonNull(rateUsConfig, "Cannot return null from a non-@Nullable component method");
            return rateUsConfig;
        }
    }

    public static final class com_calbelor_rateus_RateUsFeatureDependencies_appRouter implements Provider<AppRouter> {
        public final RateUsFeatureDependencies rateUsFeatureDependencies;

        public com_calbelor_rateus_RateUsFeatureDependencies_appRouter(RateUsFeatureDependencies rateUsFeatureDependencies) {
            this.rateUsFeatureDependencies = rateUsFeatureDependencies;
        }

        @Override // javax.inject.Provider
        public AppRouter get() {
            AppRouter appRouter = rateUsFeatureDependencies.appRouter();
            Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
            return appRouter;
        }
    }

    /**
     * Within this component, only the cached analytics provider reads this adapter, so
     * statisticsTracker() is called at most once through that path.
     */
    public static final class com_calbelor_rateus_RateUsFeatureDependencies_statisticsTracker implements Provider<StatisticsTracker> {
        public final RateUsFeatureDependencies rateUsFeatureDependencies;

        public com_calbelor_rateus_RateUsFeatureDependencies_statisticsTracker(RateUsFeatureDependencies rateUsFeatureDependencies) {
            this.rateUsFeatureDependencies = rateUsFeatureDependencies;
        }

        @Override // javax.inject.Provider
        public StatisticsTracker get() {
            StatisticsTracker statisticsTracker = rateUsFeatureDependencies.statisticsTracker();
            Objects.requireNonNull(statisticsTracker, "Cannot return null from a non-@Nullable component method");
            return statisticsTracker;
        }
    }
}
