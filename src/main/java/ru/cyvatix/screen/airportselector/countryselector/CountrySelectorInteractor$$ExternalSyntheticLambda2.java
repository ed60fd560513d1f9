package ru.cyvatix.screen.airportselector.countryselector;

import com.onesignal.OSInAppMessagePage;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.cyvatix.api.minprices.object.Price;
import ru.cyvatix.screen.airportselector.countryselector.model.CityCountryItem;

/**
 * Turns a list of Price into display items. The header always comes first, so an empty price list
 * still yields a one-element list.
 */
public final class CountrySelectorInteractor$$ExternalSyntheticLambda2 implements Function {
    public final CountrySelectorInteractor interactor;

    @Override
    public final Object apply(Object obj) {
        CountrySelectorInteractor countrySelectorInteractor = this.interactor;
        List list = (List) obj;
        OSInAppMessagePage composer = countrySelectorInteractor.composer;
        Objects.requireNonNull(composer);
        ArrayList arrayList = new ArrayList();
        arrayList.add(composer.createHeader());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Price price = (Price) iterator.next();
            // Each item carries the formatted price, the city name and the destination taken
            // directly from the Price.
            arrayList.add(new CityCountryItem(composer.getPriceString(price), composer.getCityName(price), price.getDestination()));
        }
        return arrayList;
    }

    public CountrySelectorInteractor$$ExternalSyntheticLambda2(CountrySelectorInteractor countrySelectorInteractor) {
        this.interactor = countrySelectorInteractor;
    }
}
