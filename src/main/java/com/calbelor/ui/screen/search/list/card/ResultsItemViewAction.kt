/*
 * Carries the results item model for a card removal action.
 */
package com.calbelor.ui.screen.search.list.card

import com.calbelor.ui.screen.search.list.ResultsItemModel

object ResultsItemViewAction {
    data class RemoveCard(val model: ResultsItemModel)
}
