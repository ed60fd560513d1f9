package com.calbelor.ui.screen.hotel.browser.view.appbar

/**
 * Whether the booking page is loaded over a secure connection.
 */
enum class SecurityLevel { SECURE, INSECURE, UNKNOWN }
