package com.smartlook.sdk.smartlook.integrations;

/**
 * Hears the dashboard links of the recorded session and visitor.
 */
public interface IntegrationListener {

    void onSessionReady(String dashboardSessionUrl);

    void onVisitorReady(String dashboardVisitorUrl);
}
