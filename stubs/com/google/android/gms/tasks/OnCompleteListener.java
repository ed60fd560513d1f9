// Stand-in for Google Play services tasks (play-services-tasks, not served here), written from the
// app's calls: results of asynchronous work and listeners of them.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
