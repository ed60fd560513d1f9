/*
 * Wraps another Retrofit call adapter factory so that each Rx stream its adapters make turns a
 * failure into an ApiRequestError and reports it to the error handler before the subscriber sees
 * it. get first asks the delegate. If the delegate has no adapter, this factory returns null too,
 * so Retrofit moves on to its next factory. adapt decorates what the delegate returns according to
 * its Rx type.
 */
package com.calbelor.api.error

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps the Rx call adapters of [delegate] so that a failed call ends in an [ApiRequestError],
 * which [errorHandler] hears about first.
 */
class ApiErrorCallAdapterFactory(
    private val delegate: CallAdapter.Factory,
    private val errorHandler: NetworkErrorHandler,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        // responseType comes from the delegate, so Retrofit still converts the body to the type
        // the delegate expects.
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            @Suppress("UNCHECKED_CAST")
            override fun adapt(call: Call<Any>): Any = when (val adapted = adapter.adapt(call)) {
                is Single<*> -> (adapted as Single<Any>)
                    .onErrorResumeNext(Function { error: Throwable -> Single.error<Any>(handle(error)) })
                is Observable<*> -> (adapted as Observable<Any>)
                    .onErrorResumeNext(Function { error: Throwable -> Observable.error<Any>(handle(error)) })
                is Maybe<*> -> (adapted as Maybe<Any>)
                    .onErrorResumeNext(Function { error: Throwable -> Maybe.error<Any>(handle(error)) })
                is Completable -> adapted
                    .onErrorResumeNext(Function { error: Throwable -> Completable.error(handle(error)) })
                is Flowable<*> -> (adapted as Flowable<Any>)
                    .onErrorResumeNext(Function { error: Throwable -> Flowable.error<Any>(handle(error)) })
                else -> adapted
            }
        }
    }

    /**
     * For example, an HttpException with code 451 becomes HTTP_UNAVAILABLE_FOR_LEGAL_REASONS and a
     * timeout IOException becomes NETWORK. An error that is already an ApiRequestError is kept as
     * it is, but it is still reported again.
     */
    private fun handle(error: Throwable): ApiRequestError =
        ApiRequestError.from(error).also(errorHandler::handleApiError)
}
