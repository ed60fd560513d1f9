// Stand-in for the LINE SDK (not served here). Sign-in is not rebuilt: the login screen answers
// at once that the login was cancelled.
package com.linecorp.linesdk;

public final class LineCredential {

    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
