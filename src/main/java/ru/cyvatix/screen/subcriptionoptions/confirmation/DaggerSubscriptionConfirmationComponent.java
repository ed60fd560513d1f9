package ru.cyvatix.screen.subcriptionoptions.confirmation;

import ru.cyvatix.di.AppComponent;

/**
 * Only keeps the app component it is given. A null is stored unchecked.
 */
public final class DaggerSubscriptionConfirmationComponent implements SubscriptionConfirmationComponent {
	public final AppComponent appComponent;

	public DaggerSubscriptionConfirmationComponent(
			AppComponent appComponent
	) {
		this.appComponent = appComponent;
	}
	
}
