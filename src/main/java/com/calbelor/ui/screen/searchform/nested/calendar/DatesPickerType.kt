package com.calbelor.ui.screen.searchform.nested.calendar

/**
 * Which dates the picker asks for: both, or only the check-in or check-out date.
 */
enum class DatesPickerType { FULL, CHECK_IN, CHECK_OUT }
