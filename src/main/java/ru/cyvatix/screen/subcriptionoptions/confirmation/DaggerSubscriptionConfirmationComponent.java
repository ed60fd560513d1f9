/*
 * Holds the AppComponent for the subscription confirmation screen. The nested builder rejects a
 * null AppComponent both in its setter and again in build(), so build() only returns a component
 * that wraps a non-null one.
 */
package ru.cyvatix.screen.subcriptionoptions.confirmation;

import ru.cyvatix.di.AppComponent;

public final class DaggerSubscriptionConfirmationComponent implements SubscriptionConfirmationComponent {
	public final AppComponent appComponent;

	public DaggerSubscriptionConfirmationComponent(
			AppComponent appComponent
	) {
		this.appComponent = appComponent;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private AppComponent appComponent;

		private Builder() {
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = java.util.Objects.requireNonNull(appComponent);
			return this;
		}

		public SubscriptionConfirmationComponent build() {
			// Catches a build() call made before appComponent(...) was ever called; the
			// NullPointerException message names the required type.
			java.util.Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
			return new DaggerSubscriptionConfirmationComponent(appComponent);
		}
	}
}
