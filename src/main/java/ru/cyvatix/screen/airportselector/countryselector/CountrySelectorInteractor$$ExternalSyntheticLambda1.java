package ru.cyvatix.screen.airportselector.countryselector;

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.cyvatix.screen.airportselector.countryselector.model.CityCountryItem;

/**
 * Maps a list of PlaceAutocompleteItem to CityCountryItem built from city name and code, keeping
 * input order. An empty list gives an empty ArrayList.
 */
public final class CountrySelectorInteractor$$ExternalSyntheticLambda1 implements Function {
    public final CountrySelectorInteractor interactor;

    @Override
    public final Object apply(Object obj) {
        CountrySelectorInteractor countrySelectorInteractor = this.interactor;
        List list = (List) obj;
        // Throws NullPointerException when composer is null, even though this mapping never uses
        // it.
        Objects.requireNonNull(countrySelectorInteractor.composer);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PlaceAutocompleteItem placeAutocompleteItem = (PlaceAutocompleteItem) iterator.next();
            arrayList.add(new CityCountryItem(placeAutocompleteItem.getCityName(), placeAutocompleteItem.getCityCode()));
        }
        return arrayList;
    }

    public CountrySelectorInteractor$$ExternalSyntheticLambda1(CountrySelectorInteractor countrySelectorInteractor) {
        this.interactor = countrySelectorInteractor;
    }
}
