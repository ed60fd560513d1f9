/*
 * RxJava predicate that ignores its input and passes only while the given recognizer's inProgress
 * flag is set, read fresh on each call.
 */
package ru.cyvatix.repositories.documents.mrz;

import io.reactivex.functions.Predicate;

public final class MrzRecognizerInProgressPredicate implements Predicate {
    public final MrzRecognizer recognizer;

    public MrzRecognizerInProgressPredicate(MrzRecognizer mrzRecognizer) {
        this.recognizer = mrzRecognizer;
    }

    @Override
    public final boolean test(Object obj) {
        return this.recognizer.inProgress;
    }
}
