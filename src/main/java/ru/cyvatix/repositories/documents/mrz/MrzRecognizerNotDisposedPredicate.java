/*
 * Stateless shared RxJava predicate that passes a CompositeDisposable only while it is not yet
 * disposed; any other input fails with ClassCastException.
 */
package ru.cyvatix.repositories.documents.mrz;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;

public final class MrzRecognizerNotDisposedPredicate implements Predicate {
    public static final MrzRecognizerNotDisposedPredicate INSTANCE = new MrzRecognizerNotDisposedPredicate();

    private MrzRecognizerNotDisposedPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return !((CompositeDisposable) obj).isDisposed();
    }
}
