package com.calbelor.ui.screen.filters.price.chart;

import com.google.android.gms.internal.ads.zzaqr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps a slider position in [0, 1] to a price and back, piecewise-linearly, with every slice
 * between pivot prices getting equal slider width.
 */
@Deprecated
public class PriceSliderCalculator {
    private static final int TARGET_SLICES_COUNT = 10;

    /**
     * List of pivot price points for building slices
     * priceValue(0.0) -> pivots.get(0) -> Slice -> pivots.get(1) -> Slice -> pivots.get(2) -> ...
     */
    public final List<Double> pivots;

    public PriceSliderCalculator(List<Double> prices) {
        // An empty list yields a single pivot at 0.0.
        if (prices.isEmpty()) {
            pivots = Collections.singletonList(0.0);
            return;
        }

        /*
            Prices may be distributed non-uniformly, so pivots are picked from the sorted prices
            with a step that adapts to the number of prices left, limited to TARGET_SLICES_COUNT slices.
         */

        // Get offer prices positions and sort them
        List<Double> offersPrices = new ArrayList<>(prices);
        Collections.sort(offersPrices);

        int pricesSize = offersPrices.size();
        int targetSlicesCount = Math.min(pricesSize, TARGET_SLICES_COUNT);
        pivots = new ArrayList<>(targetSlicesCount);

        int remaining = pricesSize;
        int nSteps = targetSlicesCount;
        int price = 0;
        // Yields at most TARGET_SLICES_COUNT + 1 pivots, starting at the lowest price. For 25
        // prices the picked indexes are 0, 2, 4, 6, 8, 10, 13, 16, 19, 22 and 24, so there are 11
        // pivots.
        for (int slice = 0; slice < targetSlicesCount + 1; slice++) {
            if (price >= pricesSize) {
                // just in case
                price = pricesSize - 1;
            }
            pivots.add(offersPrices.get(price));
            if (price >= pricesSize - 1 || nSteps <= 0) {
                // reached the end of distribution or used all slices
                return;
            }

            // Integer division of what is left means early steps round down and later steps grow
            // (2, 2, ... then 3, 3, ...).
            int step = Math.max(1, remaining / nSteps);
            remaining -= step;

            // next value index (in source data)
            price += step;

            nSteps -= 1;
        }
    }

    /*
        Given a slider position [0.0, 1.0] returns matching price value
     */
    public double priceValue(double sliderValue) {
        // Positions outside [0, 1] clamp to the end prices.
        sliderValue = Math.max(0, Math.min(sliderValue, 1.0));

        SliderPoint firstPointInSlice;
        SliderPoint lastPointInSlice;

        zzaqr slice = sliderRange(sliderValue, true);

        lastPointInSlice = (SliderPoint) slice.zzb;
        firstPointInSlice = (SliderPoint) slice.zza;

        float sliceLength = lastPointInSlice.sliderValue - firstPointInSlice.sliderValue;
        double sliceLengthPrice = lastPointInSlice.priceValue - firstPointInSlice.priceValue;

        double positionInSlice = sliderValue - firstPointInSlice.sliderValue;

        // With pivots [100, 200, 400], slider 0.75 falls in the slice (200 at 0.5, 400 at 1.0),
        // giving 0.25 * 200 / 0.5 + 200 = 300.
        return positionInSlice * sliceLengthPrice / sliceLength + firstPointInSlice.priceValue;
    }

    /*
        Finds the slice (lower and upper pivot points) that the given slider or price value falls within.
     */
    public final zzaqr sliderRange(double value, boolean bySlider) {
        double min = pivots.get(0);
        double max = pivots.get(pivots.size() - 1);

        // Equal slider width per slice, for example 11 pivots give 0.1.
        float step = 1.0f / (pivots.size() - 1);

        // If value is at or below the start, the loop exits at once and returns (max, 1.0) then
        // (min, 0.0); interpolating over that reversed pair still gives min.
        SliderPoint lastPointInSlice = new SliderPoint(max, 1.0f);
        SliderPoint firstPointInSlice = new SliderPoint(min, 0.0f);

        // Walks the pivots until the current point reaches value. The first constructor argument
        // ends as the lower point and the second as the upper, which is how callers read zza and
        // zzb.
        for (int p = 0; p < pivots.size(); ++p) {

            double sliderMinValue = bySlider ? firstPointInSlice.sliderValue : firstPointInSlice.priceValue;

            if (sliderMinValue >= value) {
                // reached pivot:
                break;
            }

            double price = pivots.get(p);
            float position = step * p;

            // strictly ascending order:
            if (firstPointInSlice.sliderValue < position) {
                lastPointInSlice = firstPointInSlice;
                firstPointInSlice = new SliderPoint(price, position);
            }
        }

        // previous pivot is the lower bound, current pivot is the upper bound
        return new zzaqr(lastPointInSlice, firstPointInSlice);
    }

    /*
         price -> sliderValue
   */
    public double sliderValue(double priceValue) {
        double min = pivots.get(0);
        double max = pivots.get(pivots.size() - 1);
        // Prices outside the pivot range clamp to its ends.
        double clampedPrice = Math.max(min, Math.min(priceValue, max));

        SliderPoint firstPointInSlice;
        SliderPoint lastPointInSlice;

        zzaqr slice = sliderRange(clampedPrice, false);
        firstPointInSlice = (SliderPoint) slice.zza;
        lastPointInSlice = (SliderPoint) slice.zzb;


        double sliceLengthPrice = lastPointInSlice.priceValue - firstPointInSlice.priceValue;
        double priceValueInSlice = clampedPrice - firstPointInSlice.priceValue;

        double result = priceValueInSlice * (lastPointInSlice.sliderValue - firstPointInSlice.sliderValue) / sliceLengthPrice + firstPointInSlice.sliderValue;

        // Within 0.0001 of an end the result snaps to exactly 0 or 1, so float error in positions
        // does not leave it just short of the ends.
        if (Math.abs(priceValue - min) < 0.0001 || Math.abs(result - 0.0) < 0.0001) {
            return 0;
        } else if (Math.abs(priceValue - max) < 0.0001 || Math.abs(result - 1.0) < 0.0001) {
            return 1;
        } else {
            return result;
        }
    }

    public double priceValue(double sliderValue, SliderCalculator.RoundingRule roundingRule) {
        double rawPriceValue = priceValue(sliderValue);
        // rounding rules in declaration order: floor, ceil, none
        switch (roundingRule.ordinal()) {
            // Reordering the RoundingRule constants changes which branch runs.
            case 0:
                rawPriceValue = Math.floor(rawPriceValue);
                break;
            case 1:
                rawPriceValue = Math.ceil(rawPriceValue);
                break;
            case 2:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Floor or ceil can step past the end pivots, so the result is clamped again.
        return Math.max(pivots.get(0), Math.min(rawPriceValue, pivots.get(pivots.size() - 1)));
    }
}
