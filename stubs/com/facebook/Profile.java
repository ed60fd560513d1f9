// Stand-in for the Facebook Login SDK (not served here). Sign-in is not rebuilt: a login request
// is answered at once as cancelled, and no access token is ever issued.
package com.facebook;

/**
 * The logged-in user's profile; there is none here.
 */
public final class Profile {

    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getName() {
        return name;
    }
}
