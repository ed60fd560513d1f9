package com.calbelor.core.rateus.config

/**
 * How the user gives a rating in the rate-us dialog. value is the remote config string.
 */
enum class ControlType(val value: String) {
    BUTTONS("buttons"),
    SLIDER("slider")
}
