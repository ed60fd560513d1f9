package ru.cyvatix.core.search.object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Baggage of an offer: the smallest allowance over all segments and the allowance of each segment,
 * in segment order.
 */
public class ProposalBaggageInfo implements Serializable {

    @Nullable
    private final BaggageInfo baggageInfo;
    @NonNull
    private final List<ProposalSegmentBaggageInfo> proposalSegmentBaggageInfoList;

    public ProposalBaggageInfo(@Nullable BaggageInfo baggageInfo,
                               @Nullable List<ProposalSegmentBaggageInfo> proposalSegmentBaggageInfoList) {
        this.baggageInfo = baggageInfo;
        this.proposalSegmentBaggageInfoList = proposalSegmentBaggageInfoList != null
                ? proposalSegmentBaggageInfoList
                : new ArrayList<>();
    }

    /**
     * The smallest allowance over all segments, or null when unknown.
     */
    @Nullable
    public BaggageInfo getBaggageInfo() {
        return baggageInfo;
    }

    @NonNull
    public List<ProposalSegmentBaggageInfo> getProposalSegmentBaggageInfoList() {
        return proposalSegmentBaggageInfoList;
    }
}
