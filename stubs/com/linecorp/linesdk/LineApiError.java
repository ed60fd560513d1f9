// Stand-in for the LINE SDK (not served here). Sign-in is not rebuilt: the login screen answers
// at once that the login was cancelled.
package com.linecorp.linesdk;

/**
 * Why a LINE call failed.
 */
public final class LineApiError {

    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LineApiError{message='" + message + "'}";
    }
}
