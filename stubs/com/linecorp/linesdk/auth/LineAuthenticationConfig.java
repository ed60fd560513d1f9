// Stand-in for the LINE SDK (not served here). Sign-in is not rebuilt: the login screen answers
// at once that the login was cancelled.
package com.linecorp.linesdk.auth;

public final class LineAuthenticationConfig {

    private final String channelId;
    private final boolean lineAppAuthenticationDisabled;

    private LineAuthenticationConfig(String channelId, boolean lineAppAuthenticationDisabled) {
        this.channelId = channelId;
        this.lineAppAuthenticationDisabled = lineAppAuthenticationDisabled;
    }

    public String getChannelId() {
        return channelId;
    }

    public static final class Builder {

        private final String channelId;
        private boolean lineAppAuthenticationDisabled;

        public Builder(String channelId) {
            this.channelId = channelId;
        }

        public Builder disableLineAppAuthentication() {
            lineAppAuthenticationDisabled = true;
            return this;
        }

        public LineAuthenticationConfig build() {
            return new LineAuthenticationConfig(channelId, lineAppAuthenticationDisabled);
        }
    }
}
