/*
 * Shared stateless predicate that passes a place autocomplete item only when isEmpty() is false;
 * the history lookup applies it to drop empty results before checking the place type.
 */
package ru.cyvatix.repositories.history;

import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem;

import io.reactivex.functions.Predicate;

public final class HistorySearchRepositoryNotEmptyItemPredicate implements Predicate {
    public static final HistorySearchRepositoryNotEmptyItemPredicate INSTANCE = new HistorySearchRepositoryNotEmptyItemPredicate();

    private HistorySearchRepositoryNotEmptyItemPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return !((PlaceAutocompleteItem) obj).isEmpty();
    }
}
