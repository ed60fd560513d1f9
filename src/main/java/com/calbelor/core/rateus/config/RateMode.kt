package com.calbelor.core.rateus.config

/**
 * When the rate-us dialog is offered: never, right away, or once the conditions tracker allows it.
 * value is the remote config string.
 */
enum class RateMode(val value: String) {
    OFF("off"),
    DIRECT("direct"),
    SMART("smart")
}
