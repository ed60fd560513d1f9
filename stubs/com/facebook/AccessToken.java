// Stand-in for the Facebook Login SDK (not served here). Sign-in is not rebuilt: a login request
// is answered at once as cancelled, and no access token is ever issued.
package com.facebook;

/**
 * A Facebook access token and the user it belongs to.
 */
public final class AccessToken {

    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
