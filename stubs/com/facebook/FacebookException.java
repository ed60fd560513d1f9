// Stand-in for the Facebook Login SDK (not served here). Sign-in is not rebuilt: a login request
// is answered at once as cancelled, and no access token is ever issued.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
