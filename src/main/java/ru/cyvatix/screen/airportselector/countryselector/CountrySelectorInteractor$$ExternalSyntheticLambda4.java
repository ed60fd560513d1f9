package ru.cyvatix.screen.airportselector.countryselector;

import io.reactivex.functions.Function;

import java.util.Collections;

public final class CountrySelectorInteractor$$ExternalSyntheticLambda4 implements Function {
    public static final CountrySelectorInteractor$$ExternalSyntheticLambda4 INSTANCE = new CountrySelectorInteractor$$ExternalSyntheticLambda4();

    @Override
    public final Object apply(Object obj) {
        // Any error is dropped and replaced by an immutable empty list, so adding to the result
        // throws.
        Throwable error = (Throwable) obj;
        return Collections.emptyList();
    }
}
