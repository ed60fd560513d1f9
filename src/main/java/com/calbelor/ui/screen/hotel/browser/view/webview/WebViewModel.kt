/*
 * Both fields are nullable; BrowserWebView passes link straight to loadUrl.
 */
package com.calbelor.ui.screen.hotel.browser.view.webview

class WebViewModel(val link: String?, val additionalJs: List<String>?)
