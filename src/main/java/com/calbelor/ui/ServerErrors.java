/*
 * Codes 500 through 599, plus 420 and 423, count as server errors; 600 returns false.
 */
package com.calbelor.ui;

public final class ServerErrors {

    public static final boolean isServerError_eP7w8HA(final int code) {
        return 500 <= code && 600 > code || code == 420 || code == 423;
    }
}
