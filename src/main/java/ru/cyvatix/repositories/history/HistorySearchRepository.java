package ru.cyvatix.repositories.history;

import android.content.SharedPreferences;

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem;
import cyvatix.common.places.service.repository.PlacesRepository;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HistorySearchRepository {
	public final SharedPreferences sharedPreferences;
	public final PlacesRepository placesRepository;

	public HistorySearchRepository(PlacesRepository placesRepository, SharedPreferences sharedPreferences) {
		this.placesRepository = placesRepository;
		this.sharedPreferences = sharedPreferences;
	}

	/**
	 * The new code goes first, older entries keep their order, repeats are dropped and at most ten
	 * are kept. For example, stored "A,B,C" plus "B" becomes "B,A,C".
	 */
	public void addPlaceToHistory(PlaceAutocompleteItem item) {
		String history = sharedPreferences.getString("select_airport", "");
		String[] array = history.split(",");
		Set<String> newHistory = new LinkedHashSet<>();
		newHistory.add(item.getCode());
		newHistory.addAll(Arrays.asList(array));
		StringBuilder builder = new StringBuilder();
		List<String> list = new ArrayList<>(newHistory);
		for (int i = 0; i < list.size(); i++) {
			builder.append(list.get(i));
			// Need calculate up to 10 items only
			if (i == 9) {
				break;
			}
			// A comma follows every item except the tenth, so stored text can end in ",".
			// String.split drops trailing empty strings, so readers never see them.
			builder.append(",");
		}
		sharedPreferences.edit().putString("select_airport", builder.toString()).apply();
	}

	/**
	 * The codes of the places picked last in the airport picker, newest first; null while none
	 * was picked.
	 */
	public List<String> getHistoryItems() {
		String stored = (String) new HistorySearchRepositorySelectedAirportsCallable(this).call();
		if (stored == null) {
			return null;
		}
		@SuppressWarnings("unchecked")
		List<String> codes = (List<String>) HistorySearchRepositorySplitToListFunction.INSTANCE.apply(stored);
		return codes;
	}

	/**
	 * Looks a history code up as a place of one of [placeTypes]; a code that is no longer known,
	 * of another type or (with [inSearchableOnly]) not searchable gives nothing.
	 */
	public Function<String, MaybeSource<PlaceAutocompleteItem>> mapHistoryItemToAutocomplete(
			boolean inSearchableOnly, String[] placeTypes) {
		List<String> types = Arrays.asList(placeTypes);
		return code -> (inSearchableOnly
				? placesRepository.getPlaceByCityIataInSearchable(code)
				: placesRepository.getPlaceForIata(code))
				.filter(item -> HistorySearchRepositoryNotEmptyItemPredicate.INSTANCE.test(item)
						&& (types.contains(item.getType())
						|| (types.contains("selectable_country") && "country".equals(item.getType()))));
	}
}
