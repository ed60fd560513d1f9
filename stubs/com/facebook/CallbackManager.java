// Stand-in for the Facebook Login SDK (not served here). Sign-in is not rebuilt: a login request
// is answered at once as cancelled, and no access token is ever issued.
package com.facebook;

import android.content.Intent;

/**
 * Routes activity results to the login callbacks.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
