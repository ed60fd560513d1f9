package com.ixdelia.ui.calendar.model

import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem

/**
 * An item of the calendar's list. CalendarAdapter lists the calendar's months and the ticket
 * screen's rows alike, so the two share one item type.
 */
typealias CalendarViewItem = TicketItem
