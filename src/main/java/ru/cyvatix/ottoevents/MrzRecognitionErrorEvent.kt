package ru.cyvatix.ottoevents

/**
 * The document scan (MRZ recognition) failed.
 */
class MrzRecognitionErrorEvent
