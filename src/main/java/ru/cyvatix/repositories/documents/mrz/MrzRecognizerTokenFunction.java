/*
 * Shared stateless RxJava function that takes a Retrofit Response and returns its X-Token header,
 * or null when that header is absent.
 */
package ru.cyvatix.repositories.documents.mrz;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class MrzRecognizerTokenFunction implements Function {
    public static final MrzRecognizerTokenFunction INSTANCE = new MrzRecognizerTokenFunction();

    private MrzRecognizerTokenFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((Response) obj).headers().get("X-Token");
    }
}
