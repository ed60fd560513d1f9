// Stand-in for the LINE SDK (not served here). Sign-in is not rebuilt: the login screen answers
// at once that the login was cancelled.
package com.linecorp.linesdk;

public final class LineAccessToken {

    private final String accessToken;

    public LineAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
