// Stand-in for the Play Core library (not served here). The Play Store is not reached: an in-app
// review flow never starts here.
package com.google.android.play.core.tasks;

/**
 * The result of a Play Core request, once it completes.
 */
public abstract class Task<ResultT> {

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Exception getException();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
