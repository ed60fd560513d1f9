package com.calbelor.ui.screen.filters.chain

/**
 * Component of the hotel chains filter row (DaggerChainsFilterComponent).
 */
interface ChainsFilterComponent
