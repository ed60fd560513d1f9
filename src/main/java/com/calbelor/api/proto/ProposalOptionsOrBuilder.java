/*
 * Read-only accessors for a proposal's options, each wrapped in a small option message, with one
 * getter and one presence check per option; the thirty getters and thirty has methods list the
 * same options in the same alphabetical order.
 */
package com.calbelor.api.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProposalOptionsOrBuilder extends MessageLiteOrBuilder {
    /**
     * Each value sits inside an option message, so use the matching has method to learn whether an
     * option was sent at all, rather than reading a false, zero or empty value as absence.
     */
    ProposalOptions.BoolOption getAirConditioner();

    ProposalOptions.BoolOption getAllInclusive();

    ProposalOptions.UintOption getAvailable();

    ProposalOptions.BoolOption getBalcony();

    ProposalOptions.UintOption getBedrooms();

    /**
     * Beds is the only option typed as StringUintMapOption; the others use BoolOption, UintOption
     * or StringOption.
     */
    ProposalOptions.StringUintMapOption getBeds();

    ProposalOptions.BoolOption getBreakfast();

    ProposalOptions.BoolOption getCardRequired();

    ProposalOptions.BoolOption getDeposit();

    ProposalOptions.BoolOption getDormitory();

    ProposalOptions.BoolOption getFan();

    ProposalOptions.BoolOption getFreeWifi();

    ProposalOptions.BoolOption getFullBoard();

    ProposalOptions.BoolOption getHalfBoard();

    ProposalOptions.BoolOption getHotelWebsite();

    ProposalOptions.BoolOption getPayLater();

    ProposalOptions.BoolOption getPayNow();

    ProposalOptions.BoolOption getPenthouse();

    ProposalOptions.StringOption getPriceType();

    ProposalOptions.BoolOption getPrivateBathroom();

    ProposalOptions.BoolOption getPrivatePool();

    ProposalOptions.BoolOption getPrivatePrice();

    ProposalOptions.BoolOption getRefundable();

    ProposalOptions.BoolOption getSmoking();

    ProposalOptions.BoolOption getTerrace();

    ProposalOptions.BoolOption getUltraAllInclusive();

    ProposalOptions.StringOption getView();

    ProposalOptions.StringOption getViewSentence();

    /**
     * WithoutCardRequired and WithoutDeposit are options of their own, separate from CardRequired
     * and Deposit, so each one of a pair can be present or absent independently.
     */
    ProposalOptions.BoolOption getWithoutCardRequired();

    ProposalOptions.BoolOption getWithoutDeposit();

    /**
     * Presence checks start here, one for each getter above, in the same order.
     */
    boolean hasAirConditioner();

    boolean hasAllInclusive();

    boolean hasAvailable();

    boolean hasBalcony();

    boolean hasBedrooms();

    boolean hasBeds();

    boolean hasBreakfast();

    boolean hasCardRequired();

    boolean hasDeposit();

    boolean hasDormitory();

    boolean hasFan();

    boolean hasFreeWifi();

    boolean hasFullBoard();

    boolean hasHalfBoard();

    boolean hasHotelWebsite();

    boolean hasPayLater();

    boolean hasPayNow();

    boolean hasPenthouse();

    boolean hasPriceType();

    boolean hasPrivateBathroom();

    boolean hasPrivatePool();

    boolean hasPrivatePrice();

    boolean hasRefundable();

    boolean hasSmoking();

    boolean hasTerrace();

    boolean hasUltraAllInclusive();

    boolean hasView();

    boolean hasViewSentence();

    boolean hasWithoutCardRequired();

    boolean hasWithoutDeposit();
}
