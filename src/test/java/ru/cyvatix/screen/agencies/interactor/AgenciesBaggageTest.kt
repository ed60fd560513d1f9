/*
 * Builds the composer from the app's dependency graph and feeds it offers whose baggage is set per
 * segment. Row texts are compared with strings resolved from the same resources, so the checks
 * hold in any locale. Offer models from createOfferViewModels are wrapped in gate models and
 * passed through filterByBaggage to check which gates and offers remain.
 */
package ru.cyvatix.screen.agencies.interactor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.BaggageInfo.Type.BAGGAGE_INCLUDED
import ru.cyvatix.core.search.`object`.BaggageInfo.Type.BAGGAGE_NOT_INCLUDED
import ru.cyvatix.core.search.`object`.Offer
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.`object`.ProposalBaggageInfo
import ru.cyvatix.core.search.`object`.ProposalSegment
import ru.cyvatix.core.search.`object`.ProposalSegmentBaggageInfo
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.repositories.autofill.AutofillRepository
import ru.cyvatix.test.AppTestRunner

/**
 * Agencies list (buying): the baggage rows of each agency's offer, read from the app's strings, and the
 * "only with baggage" filter. The composer is put together as AgenciesFragment does, from the app's graph.
 */
@RunWith(AppTestRunner::class)
class AgenciesBaggageTest {

    /**
     * Shared graph; the composer and resources below both come from it, so their strings match.
     */
    private val deps = CyvatixDependencies.dependencies
    private val composer = AgenciesViewModelComposer(
        deps.deviceDataProvider(),
        AutofillRepository(deps.sharedPreferences(), deps.mobileInfoService()),
        deps.appBuildInfo(),
    )
    private val res = deps.resources()

    /**
     * Checked baggage of the given type and weight, with hand baggage always included at handKg;
     * relative is passed through unchanged.
     */
    private fun bags(type: BaggageInfo.Type, kg: Int = 0, handKg: Int = 0, relative: Boolean = false) =
        BaggageInfo.Builder().bagsType(type).maxBagsKg(kg).handbagsType(BAGGAGE_INCLUDED).maxHandbagsKg(handKg)
            .relative(relative).build()

    /**
     * One segment entry per argument, in order, so the first matches the outbound segment and the
     * second the inbound one.
     */
    private fun offer(vararg perSegment: BaggageInfo) = Offer().apply {
        setBaggageInfo(ProposalBaggageInfo(null, perSegment.map { ProposalSegmentBaggageInfo(it, null) }))
    }

    /**
     * Only the segment count matters here; each segment is left empty.
     */
    private fun proposal(segments: Int) = Proposal().apply { this.segments = List(segments) { ProposalSegment() } }

    @Test
    fun oneWayRelativeAllowanceIsOneTotalWeight() {
        // With a relative allowance the summary shows a single total: 20 kg checked plus 7 kg hand
        // baggage gives 27.
        val row = composer.createOfferViewModels(linkedMapOf("o" to offer(bags(BAGGAGE_INCLUDED, 20, 7, relative = true))),
            "g", proposal(1), false, 1).single()
        val only = row.baggageList!!.single()
        assertEquals(res.getString(ru.cyvatix.core.R.string.baggage_summary_weight, 27), only.baggageDescription.baggageInfo)
        assertTrue(row.definitelyHasBaggage)
    }

    @Test
    fun returnTripWithDifferentBaggageShowsBothWaysAndFilterDropsOffersWithout() {
        val offers = linkedMapOf(
            "none" to offer(bags(BAGGAGE_NOT_INCLUDED), bags(BAGGAGE_NOT_INCLUDED)),
            "back" to offer(bags(BAGGAGE_NOT_INCLUDED), bags(BAGGAGE_INCLUDED, 23)),
        )
        // Keyed by offerKey, which must equal the map key given above ("none" or "back").
        val rows = composer.createOfferViewModels(offers, "g", proposal(2), false, 1).associateBy { it.offerKey }
        val back = rows.getValue("back").baggageList!!
        assertEquals(
            listOf(res.getString(ru.cyvatix.core.R.string.baggage_agencies_title_outbound), res.getString(ru.cyvatix.core.R.string.baggage_agencies_title_inbound)),
            back.map { it.title })
        assertEquals(res.getString(ru.cyvatix.core.R.string.baggage_not_included), back[0].baggageDescription.baggageInfo)
        // Only the prefix is compared, since the rest carries the formatted 23 kg allowance.
        assertTrue(back[1].baggageDescription.baggageInfo!!.startsWith(res.getString(ru.cyvatix.core.R.string.baggage_start)))
        assertFalse(rows.getValue("none").definitelyHasBaggage)

        // Gate 0 holds both offers and gate 1 only "none". The filter keeps gate 0 with just
        // "back" and drops gate 1 entirely, because it has no offer with baggage.
        val withBags = composer.filterByBaggage(listOf(
            composer.createGateViewModel(null, 0, rows.values.toList(), false),
            composer.createGateViewModel(null, 1, listOf(rows.getValue("none")), false),
        ))
        assertEquals(listOf(0), withBags.map { it.listIndex })
        assertEquals(listOf("back"), withBags.single().offerViewModels!!.map { it.offerKey })
    }
}
