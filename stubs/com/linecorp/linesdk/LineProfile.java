// Stand-in for the LINE SDK (not served here). Sign-in is not rebuilt: the login screen answers
// at once that the login was cancelled.
package com.linecorp.linesdk;

public final class LineProfile {

    private final String userId;
    private final String displayName;

    public LineProfile(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
