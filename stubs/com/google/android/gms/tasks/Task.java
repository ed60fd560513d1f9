// Stand-in for Google Play services tasks (play-services-tasks, not served here), written from the
// app's calls: results of asynchronous work and listeners of them.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation, once it completes: a result or an exception.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /**
     * The result; fails with RuntimeExecutionException when the task failed.
     */
    public abstract TResult getResult();

    /**
     * The result; rethrows the task's exception when it is of the given type.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    /**
     * Runs the listener on the main thread once the task is complete.
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    /**
     * A task that completes with the task the continuation makes from this one.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);
}
