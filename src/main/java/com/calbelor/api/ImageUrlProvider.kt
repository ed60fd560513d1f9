package com.calbelor.api

/**
 * Parts of the image addresses of the hotels image server.
 */
object ImageUrlProvider {

    /**
     * Which side of the box a gate logo keeps to.
     */
    enum class Gravity { WEST, NORTH, EAST, SOUTH, CENTER }

    /**
     * How a photo fills the requested size.
     */
    enum class FitType { CROP }
}
