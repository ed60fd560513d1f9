// Stand-in for the LINE SDK (not served here). Sign-in is not rebuilt: the login screen answers
// at once that the login was cancelled.
package com.linecorp.linesdk.api;

public interface LineApiClient {

    /**
     * Ends the LINE session; there is none here.
     */
    void logout();
}
