package ru.cyvatix.repositories.review

import ru.cyvatix.api.buyreview.BuyReviewApi

/**
 * The review of a purchase the user made at an agency.
 */
class BuyReviewRepository(private val afterBuyService: BuyReviewApi.Service)
