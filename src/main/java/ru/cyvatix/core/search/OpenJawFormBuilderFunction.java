/*
 * Turns a list of route segments into an open-jaw search form builder, for use as an RxJava
 * mapping function. apply casts its input to a List and fills the builder with those segments. It
 * also adds the passengers and trip class read from the storage given to the constructor.
 */
package ru.cyvatix.core.search;

import io.reactivex.functions.Function;

import java.util.List;

import ru.cyvatix.repositories.searching.models.openjaw.OpenJawSearchFormViewModel;
import ru.cyvatix.repositories.searching.params.SearchParamsStorage;

public final class OpenJawFormBuilderFunction implements Function {
	private final SearchParamsStorage storage;

	public static OpenJawSearchFormViewModel.Builder buildFormBuilder(SearchParamsStorage storage, List segments) {
		OpenJawSearchFormViewModel.Builder builder = new OpenJawSearchFormViewModel.Builder();
		builder.segments = segments;
		builder.passengers = storage.loadPassengers();
		builder.tripClass = storage.loadTripClass();
		return builder;
	}

	public OpenJawFormBuilderFunction(SearchParamsStorage storage) {
		this.storage = storage;
	}

	@Override
	public final Object apply(Object segments) {
		return buildFormBuilder(storage, (List) segments);
	}
}
