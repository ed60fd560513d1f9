package com.calbelor.core.rateus.config

/**
 * What the rating scale of the rate-us dialog shows. value is the remote config string.
 */
enum class EmojiType(val value: String) {
    STARS("stars"),
    FACES("faces")
}
