/*
 * Supplies the subscription options screen with five dependencies. Nothing is stored here: each
 * accessor asks the wrapped AppComponent again on every call and hands the result straight back.
 * Each result passes through Objects.requireNonNull, so a null from the AppComponent fails at the
 * point of the request rather than later in the screen. Instances come from the nested builder,
 * which rejects a null AppComponent in its setter and again in build().
 */
package ru.cyvatix.screen.subcriptionoptions.options;

import ru.cyvatix.di.AppComponent;

public final class DaggerSubscriptionOptionsComponent implements SubscriptionOptionsComponent {
	public final AppComponent appComponent;

	public DaggerSubscriptionOptionsComponent(
			AppComponent appComponent
			) {
		this.appComponent = appComponent;
	}

	@Override
	public ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository directionSubscriptionsRepository() {
		// A null from the AppComponent throws here with the message below instead of reaching the
		// caller; the four accessors that follow work the same way.
		return java.util.Objects.requireNonNull(appComponent.directionSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public com.ixdelia.utils.rx.RxSchedulers rxSchedulers() {
		return java.util.Objects.requireNonNull(appComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ru.cyvatix.source.DeviceDataProvider deviceDataProvider() {
		return java.util.Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public ru.cyvatix.statistics.AsAppStatistics asAppStatistics() {
		return java.util.Objects.requireNonNull(appComponent.asAppStatistics(), "Cannot return null from a non-@Nullable component method");
	}

	@Override
	public cyvatix.common.navigation.AppRouter appRouter() {
		return java.util.Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Fails at once on null; calling it twice keeps the last value given.
		 */
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = java.util.Objects.requireNonNull(appComponent);
			return this;
		}

		public SubscriptionOptionsComponent build() {
			// Fails if the setter was never called.
			java.util.Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
			return new DaggerSubscriptionOptionsComponent(appComponent);
		}
	}
}
