package ru.cyvatix.screen.subcriptionoptions.options;

import ru.cyvatix.di.AppComponent;

/**
 * Only keeps the app component it is given. A null is stored unchecked.
 */
public final class DaggerSubscriptionOptionsComponent implements SubscriptionOptionsComponent {
	public final AppComponent appComponent;

	public DaggerSubscriptionOptionsComponent(
			AppComponent appComponent
			) {
		this.appComponent = appComponent;
	}
	
}
