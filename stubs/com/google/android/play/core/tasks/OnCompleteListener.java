// Stand-in for the Play Core library (not served here). The Play Store is not reached: an in-app
// review flow never starts here.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {

    void onComplete(Task<ResultT> task);
}
