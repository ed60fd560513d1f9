// Stand-in for the Facebook Login SDK (not served here). Sign-in is not rebuilt: a login request
// is answered at once as cancelled, and no access token is ever issued.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
