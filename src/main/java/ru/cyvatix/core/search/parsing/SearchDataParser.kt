package ru.cyvatix.core.search.parsing

/**
 * Where the search results reading reports the proposals it had to drop as incorrect.
 */
object SearchDataParser {

    @Volatile
    private var incorrectProposalListener: IncorrectProposalListener? = null

    @JvmStatic
    fun setIncorrectProposalListener(listener: IncorrectProposalListener?) {
        incorrectProposalListener = listener
    }

    /**
     * Tells the listener, if any, the number of proposals of the search dropped so far.
     */
    @JvmStatic
    fun reportIncorrectProposals(searchId: String?, incorrectProposalsCount: Int) {
        if (searchId == null) return
        incorrectProposalListener?.onIncorrectProposalCountUpdated(searchId, incorrectProposalsCount)
    }
}
