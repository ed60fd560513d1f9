package ru.cyvatix.ottoevents

import ru.cyvatix.db.objects.PersonalInfo

/**
 * The document scan (MRZ recognition) succeeded; the builder holds the recognized data.
 */
class MrzRecognitionSuccessEvent(val personalInfoBuilder: PersonalInfo.Builder)
