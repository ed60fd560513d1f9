package ru.cyvatix.core.search.parsing

/**
 * Told how many proposals of a search had to be dropped as incorrect.
 */
fun interface IncorrectProposalListener {
    fun onIncorrectProposalCountUpdated(searchId: String, incorrectProposalsCount: Int)
}
