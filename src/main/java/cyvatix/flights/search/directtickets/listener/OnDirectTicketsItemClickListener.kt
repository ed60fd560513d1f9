package cyvatix.flights.search.directtickets.listener

/**
 * Clicks in the direct tickets block of the results.
 */
interface OnDirectTicketsItemClickListener {
    /**
     * isExceptionItem is true for the cheapest ticket shown next to the schedules.
     */
    fun onDirectTicketsScheduleItemClicked(ticketSign: String, index: Int, isExceptionItem: Boolean)
    fun onDirectTicketsLayoverItemClicked(ticketSign: String, index: Int)
    fun onDirectTicketsExpandButtonClicked()
}
