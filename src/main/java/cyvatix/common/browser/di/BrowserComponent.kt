package cyvatix.common.browser.di

/**
 * The browser screen's component, kept in the fragment's snapshot across configuration changes.
 */
interface BrowserComponent
