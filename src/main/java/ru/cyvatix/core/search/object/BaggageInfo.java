/*
 * Holds one baggage allowance as an immutable value. Instances come only from Builder, whose
 * defaults mean unknown baggage, an empty code, zero pieces and kilograms, no dimensions and not
 * relative. BaggageComposer uses it to build one allowance per flight and the combined ones per
 * segment and offer. The constructor copies the builder's state, so a builder can be changed and
 * built again without touching earlier results. equals and hashCode cover the same ten fields, so
 * allowances compare by value.
 */
package ru.cyvatix.core.search.object;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Baggage and hand baggage allowance of one segment of an offer (or the smallest one over all
 * segments). Counts are pieces per passenger, weights are kilograms per piece (or in total, when
 * relative).
 */
public class BaggageInfo implements Serializable {

    /**
     * BAGGAGE_INCLUDED and BAGGAGE_NOT_INCLUDED tell a known allowance; NO_BAGGAGE_INFO that the
     * seller gave none. The description and flight screens use the same three states under the
     * names INCLUDED_BAGGAGE / BAGGAGE, NO_INCLUDED_BAGGAGE / NO_BAGGAGE.
     */
    public enum Type {
        /**
         * BaggageComposer produces only the first three constants. Its combining step turns any
         * other constant into NO_BAGGAGE_INFO, because it checks only for BAGGAGE_NOT_INCLUDED and
         * BAGGAGE_INCLUDED.
         */
        BAGGAGE_INCLUDED,
        BAGGAGE_NOT_INCLUDED,
        NO_BAGGAGE_INFO,
        INCLUDED_BAGGAGE,
        NO_INCLUDED_BAGGAGE,
        BAGGAGE,
        NO_BAGGAGE
    }

    private final Type bagsType;
    /**
     * The baggage code(s) as the agency gave them, e.g. "1PC23".
     */
    private final String bagsString;
    /**
     * This is zero when there is no baggage or nothing is known. The code "2PC23" gives 2 pieces
     * of 23 kg, and the weight code "20" gives 1 piece and 20 kg with relative set.
     */
    private final int maxBags;
    private final int maxBagsKg;
    /**
     * This list stays empty unless the builder was given dimensions, and BaggageComposer never
     * sets them.
     */
    private final List<Integer> bagsDimensions;
    private final Type handbagsType;
    private final int maxHandbags;
    private final int maxHandbagsKg;
    private final List<Integer> handbagsDimensions;
    /**
     * True when the weights are a total for all pieces rather than per piece.
     */
    private final boolean relative;

    private BaggageInfo(Builder builder) {
        this.bagsType = builder.bagsType;
        this.bagsString = builder.bagsString;
        this.maxBags = builder.maxBags;
        this.maxBagsKg = builder.maxBagsKg;
        // The list is copied and then wrapped, so the getters hand out lists that throw on any
        // change and do not follow later edits of the builder's list.
        this.bagsDimensions = Collections.unmodifiableList(new ArrayList<>(builder.bagsDimensions));
        this.handbagsType = builder.handbagsType;
        this.maxHandbags = builder.maxHandbags;
        this.maxHandbagsKg = builder.maxHandbagsKg;
        this.handbagsDimensions = Collections.unmodifiableList(new ArrayList<>(builder.handbagsDimensions));
        this.relative = builder.relative;
    }

    @NonNull
    public Type getBagsType() {
        return bagsType;
    }

    @NonNull
    public String getBagsString() {
        return bagsString;
    }

    public int getMaxBags() {
        return maxBags;
    }

    public int getMaxBagsKg() {
        return maxBagsKg;
    }

    @NonNull
    public List<Integer> getBagsDimensions() {
        return bagsDimensions;
    }

    @NonNull
    public Type getHandbagsType() {
        return handbagsType;
    }

    public int getMaxHandbags() {
        return maxHandbags;
    }

    public int getMaxHandbagsKg() {
        return maxHandbagsKg;
    }

    @NonNull
    public List<Integer> getHandbagsDimensions() {
        return handbagsDimensions;
    }

    public boolean isRelative() {
        return relative;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check uses instanceof, an instance of a subclass can compare equal on these
        // fields.
        if (!(o instanceof BaggageInfo)) return false;
        BaggageInfo that = (BaggageInfo) o;
        return maxBags == that.maxBags
                && maxBagsKg == that.maxBagsKg
                && maxHandbags == that.maxHandbags
                && maxHandbagsKg == that.maxHandbagsKg
                && relative == that.relative
                && bagsType == that.bagsType
                && bagsString.equals(that.bagsString)
                && handbagsType == that.handbagsType
                && bagsDimensions.equals(that.bagsDimensions)
                && handbagsDimensions.equals(that.handbagsDimensions);
    }

    @Override
    public int hashCode() {
        // This uses exactly the fields equals compares, so equal objects always get equal hashes.
        return Objects.hash(bagsType, bagsString, maxBags, maxBagsKg, bagsDimensions, handbagsType, maxHandbags,
                maxHandbagsKg, handbagsDimensions, relative);
    }

    /**
     * Starts with no information about either kind of baggage.
     */
    public static class Builder {
        private Type bagsType = Type.NO_BAGGAGE_INFO;
        private String bagsString = "";
        private int maxBags;
        private int maxBagsKg;
        private List<Integer> bagsDimensions = new ArrayList<>();
        private Type handbagsType = Type.NO_BAGGAGE_INFO;
        private int maxHandbags;
        private int maxHandbagsKg;
        private List<Integer> handbagsDimensions = new ArrayList<>();
        private boolean relative;

        public Builder bagsType(Type type) {
            this.bagsType = type;
            return this;
        }

        public Builder bagsString(String bagsString) {
            // Null becomes an empty string, which keeps getBagsString non-null and lets equals
            // call bagsString.equals without a null check.
            this.bagsString = bagsString != null ? bagsString : "";
            return this;
        }

        public Builder maxBags(int maxBags) {
            this.maxBags = maxBags;
            return this;
        }

        public Builder maxBagsKg(int maxBagsKg) {
            this.maxBagsKg = maxBagsKg;
            return this;
        }

        public Builder bagsDimensions(List<Integer> dimensions) {
            // The given list is held by reference until build copies it, so changes made to it
            // before build() still show. Null becomes a new empty list.
            this.bagsDimensions = dimensions != null ? dimensions : new ArrayList<>();
            return this;
        }

        public Builder handbagsType(Type type) {
            this.handbagsType = type;
            return this;
        }

        public Builder maxHandbags(int maxHandbags) {
            this.maxHandbags = maxHandbags;
            return this;
        }

        public Builder maxHandbagsKg(int maxHandbagsKg) {
            this.maxHandbagsKg = maxHandbagsKg;
            return this;
        }

        public Builder handbagsDimensions(List<Integer> dimensions) {
            this.handbagsDimensions = dimensions != null ? dimensions : new ArrayList<>();
            return this;
        }

        public Builder relative(boolean relative) {
            this.relative = relative;
            return this;
        }

        /**
         * Each call makes a new, independent BaggageInfo from the builder's current values.
         */
        public BaggageInfo build() {
            return new BaggageInfo(this);
        }
    }
}
