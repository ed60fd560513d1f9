package com.calbelor.api.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class ProposalOptions extends GeneratedMessageLite<ProposalOptions, ProposalOptions.Builder> implements ProposalOptionsOrBuilder {
    public static final int AIR_CONDITIONER_FIELD_NUMBER = 15;
    public static final int ALL_INCLUSIVE_FIELD_NUMBER = 13;
    public static final int AVAILABLE_FIELD_NUMBER = 9;
    public static final int BALCONY_FIELD_NUMBER = 17;
    public static final int BEDROOMS_FIELD_NUMBER = 1;
    public static final int BEDS_FIELD_NUMBER = 8;
    public static final int BREAKFAST_FIELD_NUMBER = 2;
    public static final int CARD_REQUIRED_FIELD_NUMBER = 3;
    public static final int DEPOSIT_FIELD_NUMBER = 4;
    public static final int DORMITORY_FIELD_NUMBER = 19;
    public static final int FAN_FIELD_NUMBER = 16;
    public static final int FREE_WIFI_FIELD_NUMBER = 5;
    public static final int FULL_BOARD_FIELD_NUMBER = 26;
    public static final int HALF_BOARD_FIELD_NUMBER = 25;
    public static final int HOTEL_WEBSITE_FIELD_NUMBER = 10;
    private static volatile Parser<ProposalOptions> PARSER = null;
    public static final int PAY_LATER_FIELD_NUMBER = 28;
    public static final int PAY_NOW_FIELD_NUMBER = 29;
    public static final int PENTHOUSE_FIELD_NUMBER = 12;
    public static final int PRICE_TYPE_FIELD_NUMBER = 14;
    public static final int PRIVATE_BATHROOM_FIELD_NUMBER = 20;
    public static final int PRIVATE_POOL_FIELD_NUMBER = 30;
    public static final int PRIVATE_PRICE_FIELD_NUMBER = 11;
    public static final int REFUNDABLE_FIELD_NUMBER = 6;
    public static final int SMOKING_FIELD_NUMBER = 7;
    public static final int TERRACE_FIELD_NUMBER = 18;
    public static final int ULTRA_ALL_INCLUSIVE_FIELD_NUMBER = 27;
    public static final int VIEW_FIELD_NUMBER = 21;
    public static final int VIEW_SENTENCE_FIELD_NUMBER = 22;
    public static final int WITHOUT_CARD_REQUIRED_FIELD_NUMBER = 23;
    public static final int WITHOUT_DEPOSIT_FIELD_NUMBER = 24;
    private static final ProposalOptions DEFAULT_INSTANCE = new ProposalOptions();
    private BoolOption airConditioner_;
    private BoolOption allInclusive_;
    private UintOption available_;
    private BoolOption balcony_;
    private UintOption bedrooms_;
    private StringUintMapOption beds_;
    private BoolOption breakfast_;
    private BoolOption cardRequired_;
    private BoolOption deposit_;
    private BoolOption dormitory_;
    private BoolOption fan_;
    private BoolOption freeWifi_;
    private BoolOption fullBoard_;
    private BoolOption halfBoard_;
    private BoolOption hotelWebsite_;
    private BoolOption payLater_;
    private BoolOption payNow_;
    private BoolOption penthouse_;
    private StringOption priceType_;
    private BoolOption privateBathroom_;
    private BoolOption privatePool_;
    private BoolOption privatePrice_;
    private BoolOption refundable_;
    private BoolOption smoking_;
    private BoolOption terrace_;
    private BoolOption ultraAllInclusive_;
    private StringOption viewSentence_;
    private StringOption view_;
    private BoolOption withoutCardRequired_;
    private BoolOption withoutDeposit_;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProposalOptions.class, DEFAULT_INSTANCE);
    }

    private ProposalOptions() {
    }

    private void clearAirConditioner() {
        this.airConditioner_ = null;
    }

    private void clearAllInclusive() {
        this.allInclusive_ = null;
    }

    private void clearAvailable() {
        this.available_ = null;
    }

    private void clearBalcony() {
        this.balcony_ = null;
    }

    private void clearBedrooms() {
        this.bedrooms_ = null;
    }

    private void clearBeds() {
        this.beds_ = null;
    }

    private void clearBreakfast() {
        this.breakfast_ = null;
    }

    private void clearCardRequired() {
        this.cardRequired_ = null;
    }

    private void clearDeposit() {
        this.deposit_ = null;
    }

    private void clearDormitory() {
        this.dormitory_ = null;
    }

    private void clearFan() {
        this.fan_ = null;
    }

    private void clearFreeWifi() {
        this.freeWifi_ = null;
    }

    private void clearFullBoard() {
        this.fullBoard_ = null;
    }

    private void clearHalfBoard() {
        this.halfBoard_ = null;
    }

    private void clearHotelWebsite() {
        this.hotelWebsite_ = null;
    }

    private void clearPayLater() {
        this.payLater_ = null;
    }

    private void clearPayNow() {
        this.payNow_ = null;
    }

    private void clearPenthouse() {
        this.penthouse_ = null;
    }

    private void clearPriceType() {
        this.priceType_ = null;
    }

    private void clearPrivateBathroom() {
        this.privateBathroom_ = null;
    }

    private void clearPrivatePool() {
        this.privatePool_ = null;
    }

    private void clearPrivatePrice() {
        this.privatePrice_ = null;
    }

    private void clearRefundable() {
        this.refundable_ = null;
    }

    private void clearSmoking() {
        this.smoking_ = null;
    }

    private void clearTerrace() {
        this.terrace_ = null;
    }

    private void clearUltraAllInclusive() {
        this.ultraAllInclusive_ = null;
    }

    private void clearView() {
        this.view_ = null;
    }

    private void clearViewSentence() {
        this.viewSentence_ = null;
    }

    private void clearWithoutCardRequired() {
        this.withoutCardRequired_ = null;
    }

    private void clearWithoutDeposit() {
        this.withoutDeposit_ = null;
    }

    public static ProposalOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAirConditioner(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.airConditioner_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.airConditioner_ = boolOption;
        } else {
            this.airConditioner_ = BoolOption.newBuilder(this.airConditioner_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeAllInclusive(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.allInclusive_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.allInclusive_ = boolOption;
        } else {
            this.allInclusive_ = BoolOption.newBuilder(this.allInclusive_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeAvailable(UintOption uintOption) {
        Objects.requireNonNull(uintOption);
        UintOption uintOption2 = this.available_;
        if (uintOption2 == null || uintOption2 == UintOption.getDefaultInstance()) {
            this.available_ = uintOption;
        } else {
            this.available_ = UintOption.newBuilder(this.available_).mergeFrom(uintOption).buildPartial();
        }
    }

    private void mergeBalcony(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.balcony_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.balcony_ = boolOption;
        } else {
            this.balcony_ = BoolOption.newBuilder(this.balcony_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeBedrooms(UintOption uintOption) {
        Objects.requireNonNull(uintOption);
        UintOption uintOption2 = this.bedrooms_;
        if (uintOption2 == null || uintOption2 == UintOption.getDefaultInstance()) {
            this.bedrooms_ = uintOption;
        } else {
            this.bedrooms_ = UintOption.newBuilder(this.bedrooms_).mergeFrom(uintOption).buildPartial();
        }
    }

    private void mergeBeds(StringUintMapOption stringUintMapOption) {
        Objects.requireNonNull(stringUintMapOption);
        StringUintMapOption stringUintMapOption2 = this.beds_;
        if (stringUintMapOption2 == null || stringUintMapOption2 == StringUintMapOption.getDefaultInstance()) {
            this.beds_ = stringUintMapOption;
        } else {
            this.beds_ = StringUintMapOption.newBuilder(this.beds_).mergeFrom(stringUintMapOption).buildPartial();
        }
    }

    private void mergeBreakfast(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.breakfast_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.breakfast_ = boolOption;
        } else {
            this.breakfast_ = BoolOption.newBuilder(this.breakfast_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeCardRequired(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.cardRequired_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.cardRequired_ = boolOption;
        } else {
            this.cardRequired_ = BoolOption.newBuilder(this.cardRequired_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeDeposit(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.deposit_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.deposit_ = boolOption;
        } else {
            this.deposit_ = BoolOption.newBuilder(this.deposit_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeDormitory(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.dormitory_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.dormitory_ = boolOption;
        } else {
            this.dormitory_ = BoolOption.newBuilder(this.dormitory_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeFan(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.fan_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.fan_ = boolOption;
        } else {
            this.fan_ = BoolOption.newBuilder(this.fan_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeFreeWifi(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.freeWifi_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.freeWifi_ = boolOption;
        } else {
            this.freeWifi_ = BoolOption.newBuilder(this.freeWifi_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeFullBoard(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.fullBoard_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.fullBoard_ = boolOption;
        } else {
            this.fullBoard_ = BoolOption.newBuilder(this.fullBoard_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeHalfBoard(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.halfBoard_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.halfBoard_ = boolOption;
        } else {
            this.halfBoard_ = BoolOption.newBuilder(this.halfBoard_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeHotelWebsite(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.hotelWebsite_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.hotelWebsite_ = boolOption;
        } else {
            this.hotelWebsite_ = BoolOption.newBuilder(this.hotelWebsite_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergePayLater(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.payLater_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.payLater_ = boolOption;
        } else {
            this.payLater_ = BoolOption.newBuilder(this.payLater_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergePayNow(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.payNow_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.payNow_ = boolOption;
        } else {
            this.payNow_ = BoolOption.newBuilder(this.payNow_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergePenthouse(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.penthouse_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.penthouse_ = boolOption;
        } else {
            this.penthouse_ = BoolOption.newBuilder(this.penthouse_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergePriceType(StringOption stringOption) {
        Objects.requireNonNull(stringOption);
        StringOption stringOption2 = this.priceType_;
        if (stringOption2 == null || stringOption2 == StringOption.getDefaultInstance()) {
            this.priceType_ = stringOption;
        } else {
            this.priceType_ = StringOption.newBuilder(this.priceType_).mergeFrom(stringOption).buildPartial();
        }
    }

    private void mergePrivateBathroom(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.privateBathroom_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.privateBathroom_ = boolOption;
        } else {
            this.privateBathroom_ = BoolOption.newBuilder(this.privateBathroom_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergePrivatePool(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.privatePool_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.privatePool_ = boolOption;
        } else {
            this.privatePool_ = BoolOption.newBuilder(this.privatePool_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergePrivatePrice(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.privatePrice_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.privatePrice_ = boolOption;
        } else {
            this.privatePrice_ = BoolOption.newBuilder(this.privatePrice_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeRefundable(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.refundable_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.refundable_ = boolOption;
        } else {
            this.refundable_ = BoolOption.newBuilder(this.refundable_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeSmoking(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.smoking_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.smoking_ = boolOption;
        } else {
            this.smoking_ = BoolOption.newBuilder(this.smoking_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeTerrace(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.terrace_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.terrace_ = boolOption;
        } else {
            this.terrace_ = BoolOption.newBuilder(this.terrace_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeUltraAllInclusive(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.ultraAllInclusive_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.ultraAllInclusive_ = boolOption;
        } else {
            this.ultraAllInclusive_ = BoolOption.newBuilder(this.ultraAllInclusive_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeView(StringOption stringOption) {
        Objects.requireNonNull(stringOption);
        StringOption stringOption2 = this.view_;
        if (stringOption2 == null || stringOption2 == StringOption.getDefaultInstance()) {
            this.view_ = stringOption;
        } else {
            this.view_ = StringOption.newBuilder(this.view_).mergeFrom(stringOption).buildPartial();
        }
    }

    private void mergeViewSentence(StringOption stringOption) {
        Objects.requireNonNull(stringOption);
        StringOption stringOption2 = this.viewSentence_;
        if (stringOption2 == null || stringOption2 == StringOption.getDefaultInstance()) {
            this.viewSentence_ = stringOption;
        } else {
            this.viewSentence_ = StringOption.newBuilder(this.viewSentence_).mergeFrom(stringOption).buildPartial();
        }
    }

    private void mergeWithoutCardRequired(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.withoutCardRequired_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.withoutCardRequired_ = boolOption;
        } else {
            this.withoutCardRequired_ = BoolOption.newBuilder(this.withoutCardRequired_).mergeFrom(boolOption).buildPartial();
        }
    }

    private void mergeWithoutDeposit(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        BoolOption boolOption2 = this.withoutDeposit_;
        if (boolOption2 == null || boolOption2 == BoolOption.getDefaultInstance()) {
            this.withoutDeposit_ = boolOption;
        } else {
            this.withoutDeposit_ = BoolOption.newBuilder(this.withoutDeposit_).mergeFrom(boolOption).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProposalOptions parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ProposalOptions) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProposalOptions parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ProposalOptions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAirConditioner(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.airConditioner_ = boolOption;
    }

    private void setAllInclusive(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.allInclusive_ = boolOption;
    }

    private void setAvailable(UintOption uintOption) {
        Objects.requireNonNull(uintOption);
        this.available_ = uintOption;
    }

    private void setBalcony(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.balcony_ = boolOption;
    }

    private void setBedrooms(UintOption uintOption) {
        Objects.requireNonNull(uintOption);
        this.bedrooms_ = uintOption;
    }

    private void setBeds(StringUintMapOption stringUintMapOption) {
        Objects.requireNonNull(stringUintMapOption);
        this.beds_ = stringUintMapOption;
    }

    private void setBreakfast(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.breakfast_ = boolOption;
    }

    private void setCardRequired(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.cardRequired_ = boolOption;
    }

    private void setDeposit(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.deposit_ = boolOption;
    }

    private void setDormitory(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.dormitory_ = boolOption;
    }

    private void setFan(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.fan_ = boolOption;
    }

    private void setFreeWifi(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.freeWifi_ = boolOption;
    }

    private void setFullBoard(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.fullBoard_ = boolOption;
    }

    private void setHalfBoard(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.halfBoard_ = boolOption;
    }

    private void setHotelWebsite(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.hotelWebsite_ = boolOption;
    }

    private void setPayLater(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.payLater_ = boolOption;
    }

    private void setPayNow(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.payNow_ = boolOption;
    }

    private void setPenthouse(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.penthouse_ = boolOption;
    }

    private void setPriceType(StringOption stringOption) {
        Objects.requireNonNull(stringOption);
        this.priceType_ = stringOption;
    }

    private void setPrivateBathroom(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.privateBathroom_ = boolOption;
    }

    private void setPrivatePool(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.privatePool_ = boolOption;
    }

    private void setPrivatePrice(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.privatePrice_ = boolOption;
    }

    private void setRefundable(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.refundable_ = boolOption;
    }

    private void setSmoking(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.smoking_ = boolOption;
    }

    private void setTerrace(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.terrace_ = boolOption;
    }

    private void setUltraAllInclusive(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.ultraAllInclusive_ = boolOption;
    }

    private void setView(StringOption stringOption) {
        Objects.requireNonNull(stringOption);
        this.view_ = stringOption;
    }

    private void setViewSentence(StringOption stringOption) {
        Objects.requireNonNull(stringOption);
        this.viewSentence_ = stringOption;
    }

    private void setWithoutCardRequired(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.withoutCardRequired_ = boolOption;
    }

    private void setWithoutDeposit(BoolOption boolOption) {
        Objects.requireNonNull(boolOption);
        this.withoutDeposit_ = boolOption;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ProposalOptions();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u001e\u0000\u0000\u0001\u001e\u001e\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e\t\u000f\t\u0010\t\u0011\t\u0012\t\u0013\t\u0014\t\u0015\t\u0016\t\u0017\t\u0018\t\u0019\t\u001a\t\u001b\t\u001c\t\u001d\t\u001e\t", new Object[]{"bedrooms_", "breakfast_", "cardRequired_", "deposit_", "freeWifi_", "refundable_", "smoking_", "beds_", "available_", "hotelWebsite_", "privatePrice_", "penthouse_", "allInclusive_", "priceType_", "airConditioner_", "fan_", "balcony_", "terrace_", "dormitory_", "privateBathroom_", "view_", "viewSentence_", "withoutCardRequired_", "withoutDeposit_", "halfBoard_", "fullBoard_", "ultraAllInclusive_", "payLater_", "payNow_", "privatePool_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ProposalOptions> parser = PARSER;
                if (parser == null) {
                    synchronized (ProposalOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public BoolOption getAirConditioner() {
        BoolOption boolOption = this.airConditioner_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getAllInclusive() {
        BoolOption boolOption = this.allInclusive_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public UintOption getAvailable() {
        UintOption uintOption = this.available_;
        return uintOption == null ? UintOption.getDefaultInstance() : uintOption;
    }

    @Override
    public BoolOption getBalcony() {
        BoolOption boolOption = this.balcony_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public UintOption getBedrooms() {
        UintOption uintOption = this.bedrooms_;
        return uintOption == null ? UintOption.getDefaultInstance() : uintOption;
    }

    @Override
    public StringUintMapOption getBeds() {
        StringUintMapOption stringUintMapOption = this.beds_;
        return stringUintMapOption == null ? StringUintMapOption.getDefaultInstance() : stringUintMapOption;
    }

    @Override
    public BoolOption getBreakfast() {
        BoolOption boolOption = this.breakfast_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getCardRequired() {
        BoolOption boolOption = this.cardRequired_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getDeposit() {
        BoolOption boolOption = this.deposit_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getDormitory() {
        BoolOption boolOption = this.dormitory_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getFan() {
        BoolOption boolOption = this.fan_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getFreeWifi() {
        BoolOption boolOption = this.freeWifi_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getFullBoard() {
        BoolOption boolOption = this.fullBoard_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getHalfBoard() {
        BoolOption boolOption = this.halfBoard_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getHotelWebsite() {
        BoolOption boolOption = this.hotelWebsite_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getPayLater() {
        BoolOption boolOption = this.payLater_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getPayNow() {
        BoolOption boolOption = this.payNow_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getPenthouse() {
        BoolOption boolOption = this.penthouse_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public StringOption getPriceType() {
        StringOption stringOption = this.priceType_;
        return stringOption == null ? StringOption.getDefaultInstance() : stringOption;
    }

    @Override
    public BoolOption getPrivateBathroom() {
        BoolOption boolOption = this.privateBathroom_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getPrivatePool() {
        BoolOption boolOption = this.privatePool_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getPrivatePrice() {
        BoolOption boolOption = this.privatePrice_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getRefundable() {
        BoolOption boolOption = this.refundable_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getSmoking() {
        BoolOption boolOption = this.smoking_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getTerrace() {
        BoolOption boolOption = this.terrace_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getUltraAllInclusive() {
        BoolOption boolOption = this.ultraAllInclusive_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public StringOption getView() {
        StringOption stringOption = this.view_;
        return stringOption == null ? StringOption.getDefaultInstance() : stringOption;
    }

    @Override
    public StringOption getViewSentence() {
        StringOption stringOption = this.viewSentence_;
        return stringOption == null ? StringOption.getDefaultInstance() : stringOption;
    }

    @Override
    public BoolOption getWithoutCardRequired() {
        BoolOption boolOption = this.withoutCardRequired_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public BoolOption getWithoutDeposit() {
        BoolOption boolOption = this.withoutDeposit_;
        return boolOption == null ? BoolOption.getDefaultInstance() : boolOption;
    }

    @Override
    public boolean hasAirConditioner() {
        return this.airConditioner_ != null;
    }

    @Override
    public boolean hasAllInclusive() {
        return this.allInclusive_ != null;
    }

    @Override
    public boolean hasAvailable() {
        return this.available_ != null;
    }

    @Override
    public boolean hasBalcony() {
        return this.balcony_ != null;
    }

    @Override
    public boolean hasBedrooms() {
        return this.bedrooms_ != null;
    }

    @Override
    public boolean hasBeds() {
        return this.beds_ != null;
    }

    @Override
    public boolean hasBreakfast() {
        return this.breakfast_ != null;
    }

    @Override
    public boolean hasCardRequired() {
        return this.cardRequired_ != null;
    }

    @Override
    public boolean hasDeposit() {
        return this.deposit_ != null;
    }

    @Override
    public boolean hasDormitory() {
        return this.dormitory_ != null;
    }

    @Override
    public boolean hasFan() {
        return this.fan_ != null;
    }

    @Override
    public boolean hasFreeWifi() {
        return this.freeWifi_ != null;
    }

    @Override
    public boolean hasFullBoard() {
        return this.fullBoard_ != null;
    }

    @Override
    public boolean hasHalfBoard() {
        return this.halfBoard_ != null;
    }

    @Override
    public boolean hasHotelWebsite() {
        return this.hotelWebsite_ != null;
    }

    @Override
    public boolean hasPayLater() {
        return this.payLater_ != null;
    }

    @Override
    public boolean hasPayNow() {
        return this.payNow_ != null;
    }

    @Override
    public boolean hasPenthouse() {
        return this.penthouse_ != null;
    }

    @Override
    public boolean hasPriceType() {
        return this.priceType_ != null;
    }

    @Override
    public boolean hasPrivateBathroom() {
        return this.privateBathroom_ != null;
    }

    @Override
    public boolean hasPrivatePool() {
        return this.privatePool_ != null;
    }

    @Override
    public boolean hasPrivatePrice() {
        return this.privatePrice_ != null;
    }

    @Override
    public boolean hasRefundable() {
        return this.refundable_ != null;
    }

    @Override
    public boolean hasSmoking() {
        return this.smoking_ != null;
    }

    @Override
    public boolean hasTerrace() {
        return this.terrace_ != null;
    }

    @Override
    public boolean hasUltraAllInclusive() {
        return this.ultraAllInclusive_ != null;
    }

    @Override
    public boolean hasView() {
        return this.view_ != null;
    }

    @Override
    public boolean hasViewSentence() {
        return this.viewSentence_ != null;
    }

    @Override
    public boolean hasWithoutCardRequired() {
        return this.withoutCardRequired_ != null;
    }

    @Override
    public boolean hasWithoutDeposit() {
        return this.withoutDeposit_ != null;
    }

    public static Builder newBuilder(ProposalOptions proposalOptions) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(proposalOptions);
    }

    public static ProposalOptions parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ProposalOptions parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProposalOptions) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProposalOptions parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ProposalOptions parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ProposalOptions parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ProposalOptions parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ProposalOptions parseFrom(InputStream inputStream) throws IOException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ProposalOptions parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ProposalOptions parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ProposalOptions parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ProposalOptions) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class BoolOption extends GeneratedMessageLite<BoolOption, BoolOption.Builder> implements BoolOptionOrBuilder {
        private static final BoolOption DEFAULT_INSTANCE = new BoolOption();
        private static volatile Parser<BoolOption> PARSER = null;
        public static final int VAL_FIELD_NUMBER = 1;
        private boolean val_;

        static {
            GeneratedMessageLite.registerDefaultInstance(BoolOption.class, DEFAULT_INSTANCE);
        }

        private BoolOption() {
        }

        private void clearVal() {
            this.val_ = false;
        }

        public static BoolOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static BoolOption parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (BoolOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BoolOption parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<BoolOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setVal(boolean value) {
            this.val_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BoolOption();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"val_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BoolOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (BoolOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public boolean getVal() {
            return this.val_;
        }

        public static Builder newBuilder(BoolOption boolOption) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(boolOption);
        }

        public static BoolOption parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BoolOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BoolOption parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static BoolOption parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static BoolOption parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static BoolOption parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static BoolOption parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static BoolOption parseFrom(InputStream inputStream) throws IOException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BoolOption parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BoolOption parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static BoolOption parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BoolOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BoolOption, BoolOption.Builder> implements BoolOptionOrBuilder {
            private Builder() {
                super(BoolOption.DEFAULT_INSTANCE);
            }

            public Builder clearVal() {
                copyOnWrite();
                ((BoolOption) this.instance).clearVal();
                return this;
            }

            @Override
            public boolean getVal() {
                return ((BoolOption) this.instance).getVal();
            }

            public Builder setVal(boolean value) {
                copyOnWrite();
                ((BoolOption) this.instance).setVal(value);
                return this;
            }
        }
    }

    public interface BoolOptionOrBuilder extends MessageLiteOrBuilder {
        boolean getVal();
    }

    public static final class UintOption extends GeneratedMessageLite<UintOption, UintOption.Builder> implements UintOptionOrBuilder {
        private static final UintOption DEFAULT_INSTANCE = new UintOption();
        private static volatile Parser<UintOption> PARSER = null;
        public static final int VAL_FIELD_NUMBER = 1;
        private int val_;

        static {
            GeneratedMessageLite.registerDefaultInstance(UintOption.class, DEFAULT_INSTANCE);
        }

        private UintOption() {
        }

        private void clearVal() {
            this.val_ = 0;
        }

        public static UintOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UintOption parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (UintOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static UintOption parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<UintOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setVal(int value) {
            this.val_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new UintOption();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[]{"val_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UintOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (UintOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public int getVal() {
            return this.val_;
        }

        public static Builder newBuilder(UintOption uintOption) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(uintOption);
        }

        public static UintOption parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UintOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static UintOption parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static UintOption parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static UintOption parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static UintOption parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static UintOption parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static UintOption parseFrom(InputStream inputStream) throws IOException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static UintOption parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static UintOption parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static UintOption parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (UintOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UintOption, UintOption.Builder> implements UintOptionOrBuilder {
            private Builder() {
                super(UintOption.DEFAULT_INSTANCE);
            }

            public Builder clearVal() {
                copyOnWrite();
                ((UintOption) this.instance).clearVal();
                return this;
            }

            @Override
            public int getVal() {
                return ((UintOption) this.instance).getVal();
            }

            public Builder setVal(int value) {
                copyOnWrite();
                ((UintOption) this.instance).setVal(value);
                return this;
            }
        }
    }

    public interface UintOptionOrBuilder extends MessageLiteOrBuilder {
        int getVal();
    }

    public static final class StringUintMapOption extends GeneratedMessageLite<StringUintMapOption, StringUintMapOption.Builder> implements StringUintMapOptionOrBuilder {
        private static final StringUintMapOption DEFAULT_INSTANCE = new StringUintMapOption();
        private static volatile Parser<StringUintMapOption> PARSER = null;
        public static final int VAL_FIELD_NUMBER = 1;
        private MapFieldLite<String, Integer> val_ = MapFieldLite.emptyMapField();

        static {
            GeneratedMessageLite.registerDefaultInstance(StringUintMapOption.class, DEFAULT_INSTANCE);
        }

        public static final class ValDefaultEntryHolder {
            public static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, 0);
        }

        private StringUintMapOption() {
        }

        public static StringUintMapOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private Map<String, Integer> getMutableValMap() {
            return internalGetMutableVal();
        }

        private MapFieldLite<String, Integer> internalGetMutableVal() {
            if (!this.val_.isMutable()) {
                this.val_ = this.val_.mutableCopy();
            }
            return this.val_;
        }

        private MapFieldLite<String, Integer> internalGetVal() {
            return this.val_;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static StringUintMapOption parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (StringUintMapOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StringUintMapOption parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<StringUintMapOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public boolean containsVal(String key) {
            Objects.requireNonNull(key);
            return internalGetVal().containsKey(key);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new StringUintMapOption();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"val_", ValDefaultEntryHolder.defaultEntry});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<StringUintMapOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (StringUintMapOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
        @Deprecated
        public Map<String, Integer> getVal() {
            return getValMap();
        }

        @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
        public int getValCount() {
            return internalGetVal().size();
        }

        @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
        public Map<String, Integer> getValMap() {
            return Collections.unmodifiableMap(internalGetVal());
        }

        @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
        public int getValOrDefault(String key, int defaultValue) {
            Objects.requireNonNull(key);
            MapFieldLite<String, Integer> internalGetVal = internalGetVal();
            return internalGetVal.containsKey(key) ? internalGetVal.get(key).intValue() : defaultValue;
        }

        @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
        public int getValOrThrow(String key) {
            Objects.requireNonNull(key);
            MapFieldLite<String, Integer> internalGetVal = internalGetVal();
            if (internalGetVal.containsKey(key)) {
                return internalGetVal.get(key).intValue();
            }
            throw new IllegalArgumentException();
        }

        public static Builder newBuilder(StringUintMapOption stringUintMapOption) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(stringUintMapOption);
        }

        public static StringUintMapOption parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (StringUintMapOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static StringUintMapOption parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static StringUintMapOption parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static StringUintMapOption parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static StringUintMapOption parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static StringUintMapOption parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static StringUintMapOption parseFrom(InputStream inputStream) throws IOException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StringUintMapOption parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static StringUintMapOption parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static StringUintMapOption parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (StringUintMapOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StringUintMapOption, StringUintMapOption.Builder> implements StringUintMapOptionOrBuilder {
            private Builder() {
                super(StringUintMapOption.DEFAULT_INSTANCE);
            }

            public Builder clearVal() {
                copyOnWrite();
                ((StringUintMapOption) this.instance).getMutableValMap().clear();
                return this;
            }

            @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
            public boolean containsVal(String key) {
                Objects.requireNonNull(key);
                return ((StringUintMapOption) instance).getValMap().containsKey(key);
            }

            @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
            @Deprecated
            public Map<String, Integer> getVal() {
                return getValMap();
            }

            @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
            public int getValCount() {
                return ((StringUintMapOption) instance).getValMap().size();
            }

            @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
            public Map<String, Integer> getValMap() {
                return Collections.unmodifiableMap(((StringUintMapOption) instance).getValMap());
            }

            @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
            public int getValOrDefault(String key, int defaultValue) {
                Objects.requireNonNull(key);
                Map<String, Integer> valMap = ((StringUintMapOption) instance).getValMap();
                return valMap.containsKey(key) ? valMap.get(key).intValue() : defaultValue;
            }

            @Override // com.calbelor.api.proto.ProposalOptions.StringUintMapOptionOrBuilder
            public int getValOrThrow(String key) {
                Objects.requireNonNull(key);
                Map<String, Integer> valMap = ((StringUintMapOption) instance).getValMap();
                if (valMap.containsKey(key)) {
                    return valMap.get(key).intValue();
                }
                throw new IllegalArgumentException();
            }

            public Builder putAllVal(Map<String, Integer> map) {
                copyOnWrite();
                ((StringUintMapOption) this.instance).getMutableValMap().putAll(map);
                return this;
            }

            public Builder putVal(String key, int value) {
                Objects.requireNonNull(key);
                copyOnWrite();
                ((StringUintMapOption) this.instance).getMutableValMap().put(key, Integer.valueOf(value));
                return this;
            }

            public Builder removeVal(String key) {
                Objects.requireNonNull(key);
                copyOnWrite();
                ((StringUintMapOption) this.instance).getMutableValMap().remove(key);
                return this;
            }
        }
    }

    public interface StringUintMapOptionOrBuilder extends MessageLiteOrBuilder {
        boolean containsVal(String key);

        @Deprecated
        Map<String, Integer> getVal();

        int getValCount();

        Map<String, Integer> getValMap();

        int getValOrDefault(String key, int defaultValue);

        int getValOrThrow(String key);
    }

    public static final class StringOption extends GeneratedMessageLite<StringOption, StringOption.Builder> implements StringOptionOrBuilder {
        private static final StringOption DEFAULT_INSTANCE = new StringOption();
        private static volatile Parser<StringOption> PARSER = null;
        public static final int VAL_FIELD_NUMBER = 1;
        private String val_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(StringOption.class, DEFAULT_INSTANCE);
        }

        private StringOption() {
        }

        private void clearVal() {
            this.val_ = getDefaultInstance().getVal();
        }

        public static StringOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static StringOption parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (StringOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StringOption parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<StringOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setVal(String value) {
            Objects.requireNonNull(value);
            this.val_ = value;
        }

        private void setValBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.val_ = byteString.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new StringOption();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"val_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<StringOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (StringOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getVal() {
            return this.val_;
        }

        @Override
        public ByteString getValBytes() {
            return ByteString.copyFromUtf8(this.val_);
        }

        public static Builder newBuilder(StringOption stringOption) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(stringOption);
        }

        public static StringOption parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (StringOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static StringOption parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static StringOption parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static StringOption parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static StringOption parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static StringOption parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static StringOption parseFrom(InputStream inputStream) throws IOException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static StringOption parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static StringOption parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static StringOption parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (StringOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<StringOption, StringOption.Builder> implements StringOptionOrBuilder {
            private Builder() {
                super(StringOption.DEFAULT_INSTANCE);
            }

            public Builder clearVal() {
                copyOnWrite();
                ((StringOption) this.instance).clearVal();
                return this;
            }

            @Override
            public String getVal() {
                return ((StringOption) this.instance).getVal();
            }

            @Override
            public ByteString getValBytes() {
                return ((StringOption) this.instance).getValBytes();
            }

            public Builder setVal(String value) {
                copyOnWrite();
                ((StringOption) this.instance).setVal(value);
                return this;
            }

            public Builder setValBytes(ByteString byteString) {
                copyOnWrite();
                ((StringOption) this.instance).setValBytes(byteString);
                return this;
            }
        }
    }

    public interface StringOptionOrBuilder extends MessageLiteOrBuilder {
        String getVal();

        ByteString getValBytes();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ProposalOptions, ProposalOptions.Builder> implements ProposalOptionsOrBuilder {
        private Builder() {
            super(ProposalOptions.DEFAULT_INSTANCE);
        }

        public Builder clearAirConditioner() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearAirConditioner();
            return this;
        }

        public Builder clearAllInclusive() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearAllInclusive();
            return this;
        }

        public Builder clearAvailable() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearAvailable();
            return this;
        }

        public Builder clearBalcony() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearBalcony();
            return this;
        }

        public Builder clearBedrooms() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearBedrooms();
            return this;
        }

        public Builder clearBeds() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearBeds();
            return this;
        }

        public Builder clearBreakfast() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearBreakfast();
            return this;
        }

        public Builder clearCardRequired() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearCardRequired();
            return this;
        }

        public Builder clearDeposit() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearDeposit();
            return this;
        }

        public Builder clearDormitory() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearDormitory();
            return this;
        }

        public Builder clearFan() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearFan();
            return this;
        }

        public Builder clearFreeWifi() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearFreeWifi();
            return this;
        }

        public Builder clearFullBoard() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearFullBoard();
            return this;
        }

        public Builder clearHalfBoard() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearHalfBoard();
            return this;
        }

        public Builder clearHotelWebsite() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearHotelWebsite();
            return this;
        }

        public Builder clearPayLater() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearPayLater();
            return this;
        }

        public Builder clearPayNow() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearPayNow();
            return this;
        }

        public Builder clearPenthouse() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearPenthouse();
            return this;
        }

        public Builder clearPriceType() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearPriceType();
            return this;
        }

        public Builder clearPrivateBathroom() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearPrivateBathroom();
            return this;
        }

        public Builder clearPrivatePool() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearPrivatePool();
            return this;
        }

        public Builder clearPrivatePrice() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearPrivatePrice();
            return this;
        }

        public Builder clearRefundable() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearRefundable();
            return this;
        }

        public Builder clearSmoking() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearSmoking();
            return this;
        }

        public Builder clearTerrace() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearTerrace();
            return this;
        }

        public Builder clearUltraAllInclusive() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearUltraAllInclusive();
            return this;
        }

        public Builder clearView() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearView();
            return this;
        }

        public Builder clearViewSentence() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearViewSentence();
            return this;
        }

        public Builder clearWithoutCardRequired() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearWithoutCardRequired();
            return this;
        }

        public Builder clearWithoutDeposit() {
            copyOnWrite();
            ((ProposalOptions) this.instance).clearWithoutDeposit();
            return this;
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getAirConditioner() {
            return ((ProposalOptions) this.instance).getAirConditioner();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getAllInclusive() {
            return ((ProposalOptions) this.instance).getAllInclusive();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public UintOption getAvailable() {
            return ((ProposalOptions) this.instance).getAvailable();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getBalcony() {
            return ((ProposalOptions) this.instance).getBalcony();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public UintOption getBedrooms() {
            return ((ProposalOptions) this.instance).getBedrooms();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public StringUintMapOption getBeds() {
            return ((ProposalOptions) this.instance).getBeds();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getBreakfast() {
            return ((ProposalOptions) this.instance).getBreakfast();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getCardRequired() {
            return ((ProposalOptions) this.instance).getCardRequired();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getDeposit() {
            return ((ProposalOptions) this.instance).getDeposit();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getDormitory() {
            return ((ProposalOptions) this.instance).getDormitory();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getFan() {
            return ((ProposalOptions) this.instance).getFan();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getFreeWifi() {
            return ((ProposalOptions) this.instance).getFreeWifi();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getFullBoard() {
            return ((ProposalOptions) this.instance).getFullBoard();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getHalfBoard() {
            return ((ProposalOptions) this.instance).getHalfBoard();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getHotelWebsite() {
            return ((ProposalOptions) this.instance).getHotelWebsite();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getPayLater() {
            return ((ProposalOptions) this.instance).getPayLater();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getPayNow() {
            return ((ProposalOptions) this.instance).getPayNow();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getPenthouse() {
            return ((ProposalOptions) this.instance).getPenthouse();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public StringOption getPriceType() {
            return ((ProposalOptions) this.instance).getPriceType();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getPrivateBathroom() {
            return ((ProposalOptions) this.instance).getPrivateBathroom();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getPrivatePool() {
            return ((ProposalOptions) this.instance).getPrivatePool();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getPrivatePrice() {
            return ((ProposalOptions) this.instance).getPrivatePrice();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getRefundable() {
            return ((ProposalOptions) this.instance).getRefundable();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getSmoking() {
            return ((ProposalOptions) this.instance).getSmoking();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getTerrace() {
            return ((ProposalOptions) this.instance).getTerrace();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getUltraAllInclusive() {
            return ((ProposalOptions) this.instance).getUltraAllInclusive();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public StringOption getView() {
            return ((ProposalOptions) this.instance).getView();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public StringOption getViewSentence() {
            return ((ProposalOptions) this.instance).getViewSentence();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getWithoutCardRequired() {
            return ((ProposalOptions) this.instance).getWithoutCardRequired();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public BoolOption getWithoutDeposit() {
            return ((ProposalOptions) this.instance).getWithoutDeposit();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasAirConditioner() {
            return ((ProposalOptions) this.instance).hasAirConditioner();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasAllInclusive() {
            return ((ProposalOptions) this.instance).hasAllInclusive();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasAvailable() {
            return ((ProposalOptions) this.instance).hasAvailable();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasBalcony() {
            return ((ProposalOptions) this.instance).hasBalcony();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasBedrooms() {
            return ((ProposalOptions) this.instance).hasBedrooms();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasBeds() {
            return ((ProposalOptions) this.instance).hasBeds();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasBreakfast() {
            return ((ProposalOptions) this.instance).hasBreakfast();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasCardRequired() {
            return ((ProposalOptions) this.instance).hasCardRequired();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasDeposit() {
            return ((ProposalOptions) this.instance).hasDeposit();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasDormitory() {
            return ((ProposalOptions) this.instance).hasDormitory();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasFan() {
            return ((ProposalOptions) this.instance).hasFan();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasFreeWifi() {
            return ((ProposalOptions) this.instance).hasFreeWifi();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasFullBoard() {
            return ((ProposalOptions) this.instance).hasFullBoard();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasHalfBoard() {
            return ((ProposalOptions) this.instance).hasHalfBoard();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasHotelWebsite() {
            return ((ProposalOptions) this.instance).hasHotelWebsite();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasPayLater() {
            return ((ProposalOptions) this.instance).hasPayLater();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasPayNow() {
            return ((ProposalOptions) this.instance).hasPayNow();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasPenthouse() {
            return ((ProposalOptions) this.instance).hasPenthouse();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasPriceType() {
            return ((ProposalOptions) this.instance).hasPriceType();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasPrivateBathroom() {
            return ((ProposalOptions) this.instance).hasPrivateBathroom();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasPrivatePool() {
            return ((ProposalOptions) this.instance).hasPrivatePool();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasPrivatePrice() {
            return ((ProposalOptions) this.instance).hasPrivatePrice();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasRefundable() {
            return ((ProposalOptions) this.instance).hasRefundable();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasSmoking() {
            return ((ProposalOptions) this.instance).hasSmoking();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasTerrace() {
            return ((ProposalOptions) this.instance).hasTerrace();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasUltraAllInclusive() {
            return ((ProposalOptions) this.instance).hasUltraAllInclusive();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasView() {
            return ((ProposalOptions) this.instance).hasView();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasViewSentence() {
            return ((ProposalOptions) this.instance).hasViewSentence();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasWithoutCardRequired() {
            return ((ProposalOptions) this.instance).hasWithoutCardRequired();
        }

        @Override // com.calbelor.api.proto.ProposalOptionsOrBuilder
        public boolean hasWithoutDeposit() {
            return ((ProposalOptions) this.instance).hasWithoutDeposit();
        }

        public Builder mergeAirConditioner(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeAirConditioner(boolOption);
            return this;
        }

        public Builder mergeAllInclusive(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeAllInclusive(boolOption);
            return this;
        }

        public Builder mergeAvailable(UintOption uintOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeAvailable(uintOption);
            return this;
        }

        public Builder mergeBalcony(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeBalcony(boolOption);
            return this;
        }

        public Builder mergeBedrooms(UintOption uintOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeBedrooms(uintOption);
            return this;
        }

        public Builder mergeBeds(StringUintMapOption stringUintMapOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeBeds(stringUintMapOption);
            return this;
        }

        public Builder mergeBreakfast(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeBreakfast(boolOption);
            return this;
        }

        public Builder mergeCardRequired(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeCardRequired(boolOption);
            return this;
        }

        public Builder mergeDeposit(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeDeposit(boolOption);
            return this;
        }

        public Builder mergeDormitory(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeDormitory(boolOption);
            return this;
        }

        public Builder mergeFan(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeFan(boolOption);
            return this;
        }

        public Builder mergeFreeWifi(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeFreeWifi(boolOption);
            return this;
        }

        public Builder mergeFullBoard(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeFullBoard(boolOption);
            return this;
        }

        public Builder mergeHalfBoard(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeHalfBoard(boolOption);
            return this;
        }

        public Builder mergeHotelWebsite(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeHotelWebsite(boolOption);
            return this;
        }

        public Builder mergePayLater(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergePayLater(boolOption);
            return this;
        }

        public Builder mergePayNow(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergePayNow(boolOption);
            return this;
        }

        public Builder mergePenthouse(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergePenthouse(boolOption);
            return this;
        }

        public Builder mergePriceType(StringOption stringOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergePriceType(stringOption);
            return this;
        }

        public Builder mergePrivateBathroom(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergePrivateBathroom(boolOption);
            return this;
        }

        public Builder mergePrivatePool(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergePrivatePool(boolOption);
            return this;
        }

        public Builder mergePrivatePrice(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergePrivatePrice(boolOption);
            return this;
        }

        public Builder mergeRefundable(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeRefundable(boolOption);
            return this;
        }

        public Builder mergeSmoking(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeSmoking(boolOption);
            return this;
        }

        public Builder mergeTerrace(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeTerrace(boolOption);
            return this;
        }

        public Builder mergeUltraAllInclusive(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeUltraAllInclusive(boolOption);
            return this;
        }

        public Builder mergeView(StringOption stringOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeView(stringOption);
            return this;
        }

        public Builder mergeViewSentence(StringOption stringOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeViewSentence(stringOption);
            return this;
        }

        public Builder mergeWithoutCardRequired(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeWithoutCardRequired(boolOption);
            return this;
        }

        public Builder mergeWithoutDeposit(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).mergeWithoutDeposit(boolOption);
            return this;
        }

        public Builder setAirConditioner(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setAirConditioner(boolOption);
            return this;
        }

        public Builder setAllInclusive(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setAllInclusive(boolOption);
            return this;
        }

        public Builder setAvailable(UintOption uintOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setAvailable(uintOption);
            return this;
        }

        public Builder setBalcony(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setBalcony(boolOption);
            return this;
        }

        public Builder setBedrooms(UintOption uintOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setBedrooms(uintOption);
            return this;
        }

        public Builder setBeds(StringUintMapOption stringUintMapOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setBeds(stringUintMapOption);
            return this;
        }

        public Builder setBreakfast(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setBreakfast(boolOption);
            return this;
        }

        public Builder setCardRequired(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setCardRequired(boolOption);
            return this;
        }

        public Builder setDeposit(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setDeposit(boolOption);
            return this;
        }

        public Builder setDormitory(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setDormitory(boolOption);
            return this;
        }

        public Builder setFan(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setFan(boolOption);
            return this;
        }

        public Builder setFreeWifi(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setFreeWifi(boolOption);
            return this;
        }

        public Builder setFullBoard(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setFullBoard(boolOption);
            return this;
        }

        public Builder setHalfBoard(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setHalfBoard(boolOption);
            return this;
        }

        public Builder setHotelWebsite(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setHotelWebsite(boolOption);
            return this;
        }

        public Builder setPayLater(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPayLater(boolOption);
            return this;
        }

        public Builder setPayNow(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPayNow(boolOption);
            return this;
        }

        public Builder setPenthouse(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPenthouse(boolOption);
            return this;
        }

        public Builder setPriceType(StringOption stringOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPriceType(stringOption);
            return this;
        }

        public Builder setPrivateBathroom(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPrivateBathroom(boolOption);
            return this;
        }

        public Builder setPrivatePool(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPrivatePool(boolOption);
            return this;
        }

        public Builder setPrivatePrice(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPrivatePrice(boolOption);
            return this;
        }

        public Builder setRefundable(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setRefundable(boolOption);
            return this;
        }

        public Builder setSmoking(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setSmoking(boolOption);
            return this;
        }

        public Builder setTerrace(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setTerrace(boolOption);
            return this;
        }

        public Builder setUltraAllInclusive(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setUltraAllInclusive(boolOption);
            return this;
        }

        public Builder setView(StringOption stringOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setView(stringOption);
            return this;
        }

        public Builder setViewSentence(StringOption stringOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setViewSentence(stringOption);
            return this;
        }

        public Builder setWithoutCardRequired(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setWithoutCardRequired(boolOption);
            return this;
        }

        public Builder setWithoutDeposit(BoolOption boolOption) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setWithoutDeposit(boolOption);
            return this;
        }

        public Builder setAirConditioner(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setAirConditioner(builder.build());
            return this;
        }

        public Builder setAllInclusive(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setAllInclusive(builder.build());
            return this;
        }

        public Builder setAvailable(UintOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setAvailable(builder.build());
            return this;
        }

        public Builder setBalcony(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setBalcony(builder.build());
            return this;
        }

        public Builder setBedrooms(UintOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setBedrooms(builder.build());
            return this;
        }

        public Builder setBeds(StringUintMapOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setBeds(builder.build());
            return this;
        }

        public Builder setBreakfast(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setBreakfast(builder.build());
            return this;
        }

        public Builder setCardRequired(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setCardRequired(builder.build());
            return this;
        }

        public Builder setDeposit(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setDeposit(builder.build());
            return this;
        }

        public Builder setDormitory(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setDormitory(builder.build());
            return this;
        }

        public Builder setFan(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setFan(builder.build());
            return this;
        }

        public Builder setFreeWifi(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setFreeWifi(builder.build());
            return this;
        }

        public Builder setFullBoard(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setFullBoard(builder.build());
            return this;
        }

        public Builder setHalfBoard(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setHalfBoard(builder.build());
            return this;
        }

        public Builder setHotelWebsite(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setHotelWebsite(builder.build());
            return this;
        }

        public Builder setPayLater(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPayLater(builder.build());
            return this;
        }

        public Builder setPayNow(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPayNow(builder.build());
            return this;
        }

        public Builder setPenthouse(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPenthouse(builder.build());
            return this;
        }

        public Builder setPriceType(StringOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPriceType(builder.build());
            return this;
        }

        public Builder setPrivateBathroom(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPrivateBathroom(builder.build());
            return this;
        }

        public Builder setPrivatePool(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPrivatePool(builder.build());
            return this;
        }

        public Builder setPrivatePrice(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setPrivatePrice(builder.build());
            return this;
        }

        public Builder setRefundable(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setRefundable(builder.build());
            return this;
        }

        public Builder setSmoking(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setSmoking(builder.build());
            return this;
        }

        public Builder setTerrace(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setTerrace(builder.build());
            return this;
        }

        public Builder setUltraAllInclusive(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setUltraAllInclusive(builder.build());
            return this;
        }

        public Builder setView(StringOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setView(builder.build());
            return this;
        }

        public Builder setViewSentence(StringOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setViewSentence(builder.build());
            return this;
        }

        public Builder setWithoutCardRequired(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setWithoutCardRequired(builder.build());
            return this;
        }

        public Builder setWithoutDeposit(BoolOption.Builder builder) {
            copyOnWrite();
            ((ProposalOptions) this.instance).setWithoutDeposit(builder.build());
            return this;
        }
    }
}
