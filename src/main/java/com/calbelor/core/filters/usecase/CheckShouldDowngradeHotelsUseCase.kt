package com.calbelor.core.filters.usecase

/**
 * Handed to the filters repository, which itself moves hotels without rooms to the end of the
 * results when too many of the first ones have none.
 */
class CheckShouldDowngradeHotelsUseCase
