package com.ixdelia.ui.calendar.model

/**
 * An item of the calendar's list.
 */
interface CalendarViewItem
