package com.ixdelia.ui.calendar.model

/**
 * What one day cell of the calendar shows.
 */
interface BaseCalendarDayModel
