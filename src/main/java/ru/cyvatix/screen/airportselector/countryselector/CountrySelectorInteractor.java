/*
 * Bundles four collaborators for the country selector into one object. The constructor stores each
 * argument in a public final field, and the class has no behavior of its own, so callers read the
 * fields directly.
 */
package ru.cyvatix.screen.airportselector.countryselector;

import cyvatix.common.places.service.repository.PlacesRepository;

import com.onesignal.CountrySelectorTextComposer;

import ru.cyvatix.api.minprices.CountrySelectorRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsStorage;

public class CountrySelectorInteractor {

	public final CountrySelectorRepository countrySelectorRepository;
	public final PlacesRepository placesRepository;
	public final CountrySelectorTextComposer composer;
	public final SearchParamsStorage searchParamsStorage;

	/**
	 * Arguments are not checked, so a null argument is stored as is and surfaces only when a
	 * caller uses that field.
	 */
	public CountrySelectorInteractor(CountrySelectorRepository countrySelectorRepository,
			PlacesRepository placesRepository,
			CountrySelectorTextComposer composer,
			SearchParamsStorage searchParamsStorage) {
		this.countrySelectorRepository = countrySelectorRepository;
		this.placesRepository = placesRepository;
		this.composer = composer;
		this.searchParamsStorage = searchParamsStorage;
	}
}
