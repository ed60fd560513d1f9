package com.calbelor.ui.screen.hotel

/**
 * Base of the models shown on the hotel screens (segments, browser, map).
 */
abstract class Model
