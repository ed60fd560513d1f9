package com.calbelor.api.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A city or another place of the hotels search, as the server sends it in protobuf.
 */
public final class Location extends GeneratedMessageLite<Location, Location.Builder> implements LocationOrBuilder {
    private static final Location DEFAULT_INSTANCE = new Location();
    private static volatile Parser<Location> PARSER = null;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 3;
    public static final int LATIN_NAME_FIELD_NUMBER = 4;
    public static final int FULL_NAME_FIELD_NUMBER = 5;
    public static final int LATIN_FULL_NAME_FIELD_NUMBER = 6;
    public static final int PARENTS_NAMES_FIELD_NUMBER = 7;
    public static final int COUNTRY_ID_FIELD_NUMBER = 8;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 9;
    public static final int COUNTRY_NAME_FIELD_NUMBER = 10;
    public static final int LATIN_COUNTRY_NAME_FIELD_NUMBER = 11;
    public static final int CENTER_COORDS_FIELD_NUMBER = 12;
    public static final int PROPERTY_TYPES_COUNT_FIELD_NUMBER = 13;
    public static final int IATAS_FIELD_NUMBER = 14;
    public static final int SEASONS_FIELD_NUMBER = 15;
    private int id_ = 0;
    private String code_ = "";
    private String name_ = "";
    private String latinName_ = "";
    private String fullName_ = "";
    private String latinFullName_ = "";
    private String parentsNames_ = "";
    private int countryId_ = 0;
    private String countryCode_ = "";
    private String countryName_ = "";
    private String latinCountryName_ = "";
    private Coords centerCoords_;
    private PropertyTypesCount propertyTypesCount_;
    private Internal.ProtobufList<String> iatas_ = GeneratedMessageLite.emptyProtobufList();
    private MapFieldLite<String, SeasonDates> seasons_ = MapFieldLite.emptyMapField();

    private static final class SeasonsDefaultEntryHolder {
        static final MapEntryLite<String, SeasonDates> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, SeasonDates.getDefaultInstance());
    }

    private Location() {
    }

    @Override
    public int getId() {
        return id_;
    }

    @Override
    public String getCode() {
        return code_;
    }

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public String getLatinName() {
        return latinName_;
    }

    @Override
    public String getFullName() {
        return fullName_;
    }

    @Override
    public String getLatinFullName() {
        return latinFullName_;
    }

    @Override
    public String getParentsNames() {
        return parentsNames_;
    }

    @Override
    public int getCountryId() {
        return countryId_;
    }

    @Override
    public String getCountryCode() {
        return countryCode_;
    }

    @Override
    public String getCountryName() {
        return countryName_;
    }

    @Override
    public String getLatinCountryName() {
        return latinCountryName_;
    }

    @Override
    public boolean hasCenterCoords() {
        return centerCoords_ != null;
    }

    @Override
    public Coords getCenterCoords() {
        return centerCoords_ == null ? Coords.getDefaultInstance() : centerCoords_;
    }

    @Override
    public boolean hasPropertyTypesCount() {
        return propertyTypesCount_ != null;
    }

    @Override
    public PropertyTypesCount getPropertyTypesCount() {
        return propertyTypesCount_ == null ? PropertyTypesCount.getDefaultInstance() : propertyTypesCount_;
    }

    @Override
    public List<String> getIatasList() {
        return iatas_;
    }

    @Override
    public Map<String, SeasonDates> getSeasonsMap() {
        return Collections.unmodifiableMap(seasons_);
    }

    public static Location parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Location parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Location getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Location> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Location();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0001\u0001\u0000\u0001\u0004\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0004\u0009\u0208\n\u0208\u000b\u0208\u000c\t\r\t\u000e\u021a\u000f2", new Object[]{"id_", "code_", "name_", "latinName_", "fullName_", "latinFullName_", "parentsNames_", "countryId_", "countryCode_", "countryName_", "latinCountryName_", "centerCoords_", "propertyTypesCount_", "iatas_", "seasons_", SeasonsDefaultEntryHolder.defaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Location> parser = PARSER;
                if (parser == null) {
                    synchronized (Location.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Location>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Location, Builder> implements LocationOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getId() {
            return instance.getId();
        }

        @Override
        public String getCode() {
            return instance.getCode();
        }

        @Override
        public String getName() {
            return instance.getName();
        }

        @Override
        public String getLatinName() {
            return instance.getLatinName();
        }

        @Override
        public String getFullName() {
            return instance.getFullName();
        }

        @Override
        public String getLatinFullName() {
            return instance.getLatinFullName();
        }

        @Override
        public String getParentsNames() {
            return instance.getParentsNames();
        }

        @Override
        public int getCountryId() {
            return instance.getCountryId();
        }

        @Override
        public String getCountryCode() {
            return instance.getCountryCode();
        }

        @Override
        public String getCountryName() {
            return instance.getCountryName();
        }

        @Override
        public String getLatinCountryName() {
            return instance.getLatinCountryName();
        }

        @Override
        public boolean hasCenterCoords() {
            return instance.hasCenterCoords();
        }

        @Override
        public Coords getCenterCoords() {
            return instance.getCenterCoords();
        }

        @Override
        public boolean hasPropertyTypesCount() {
            return instance.hasPropertyTypesCount();
        }

        @Override
        public PropertyTypesCount getPropertyTypesCount() {
            return instance.getPropertyTypesCount();
        }

        @Override
        public List<String> getIatasList() {
            return instance.getIatasList();
        }

        @Override
        public Map<String, SeasonDates> getSeasonsMap() {
            return instance.getSeasonsMap();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Location.class, DEFAULT_INSTANCE);
    }

    public static interface CoordsOrBuilder extends MessageLiteOrBuilder {

        double getLat();

        double getLon();
    }

    public static final class Coords extends GeneratedMessageLite<Coords, Coords.Builder> implements CoordsOrBuilder {
        private static final Coords DEFAULT_INSTANCE = new Coords();
        private static volatile Parser<Coords> PARSER = null;
        public static final int LAT_FIELD_NUMBER = 1;
        public static final int LON_FIELD_NUMBER = 2;
        private double lat_ = 0.0;
        private double lon_ = 0.0;

        private Coords() {
        }

        @Override
        public double getLat() {
            return lat_;
        }

        @Override
        public double getLon() {
            return lon_;
        }

        public static Coords parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Coords parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Coords getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Coords> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Coords();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000", new Object[]{"lat_", "lon_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Coords> parser = PARSER;
                    if (parser == null) {
                        synchronized (Coords.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<Coords>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Coords, Builder> implements CoordsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public double getLat() {
                return instance.getLat();
            }

            @Override
            public double getLon() {
                return instance.getLon();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Coords.class, DEFAULT_INSTANCE);
        }
    }

    public static interface PropertyTypesCountOrBuilder extends MessageLiteOrBuilder {

        int getTotal();
    }

    public static final class PropertyTypesCount extends GeneratedMessageLite<PropertyTypesCount, PropertyTypesCount.Builder> implements PropertyTypesCountOrBuilder {
        private static final PropertyTypesCount DEFAULT_INSTANCE = new PropertyTypesCount();
        private static volatile Parser<PropertyTypesCount> PARSER = null;
        public static final int TOTAL_FIELD_NUMBER = 1;
        private int total_ = 0;

        private PropertyTypesCount() {
        }

        @Override
        public int getTotal() {
            return total_;
        }

        public static PropertyTypesCount parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PropertyTypesCount parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static PropertyTypesCount getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PropertyTypesCount> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PropertyTypesCount();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", new Object[]{"total_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PropertyTypesCount> parser = PARSER;
                    if (parser == null) {
                        synchronized (PropertyTypesCount.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<PropertyTypesCount>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PropertyTypesCount, Builder> implements PropertyTypesCountOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getTotal() {
                return instance.getTotal();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(PropertyTypesCount.class, DEFAULT_INSTANCE);
        }
    }

    public static interface SeasonDateOrBuilder extends MessageLiteOrBuilder {

        String getFrom();

        String getTo();
    }

    public static final class SeasonDate extends GeneratedMessageLite<SeasonDate, SeasonDate.Builder> implements SeasonDateOrBuilder {
        private static final SeasonDate DEFAULT_INSTANCE = new SeasonDate();
        private static volatile Parser<SeasonDate> PARSER = null;
        public static final int FROM_FIELD_NUMBER = 1;
        public static final int TO_FIELD_NUMBER = 2;
        private String from_ = "";
        private String to_ = "";

        private SeasonDate() {
        }

        @Override
        public String getFrom() {
            return from_;
        }

        @Override
        public String getTo() {
            return to_;
        }

        public static SeasonDate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SeasonDate parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static SeasonDate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SeasonDate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SeasonDate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"from_", "to_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<SeasonDate> parser = PARSER;
                    if (parser == null) {
                        synchronized (SeasonDate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<SeasonDate>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SeasonDate, Builder> implements SeasonDateOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getFrom() {
                return instance.getFrom();
            }

            @Override
            public String getTo() {
                return instance.getTo();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(SeasonDate.class, DEFAULT_INSTANCE);
        }
    }

    public static interface SeasonDatesOrBuilder extends MessageLiteOrBuilder {

        boolean hasCurrentSeason();

        SeasonDate getCurrentSeason();

        boolean hasNextSeason();

        SeasonDate getNextSeason();
    }

    public static final class SeasonDates extends GeneratedMessageLite<SeasonDates, SeasonDates.Builder> implements SeasonDatesOrBuilder {
        private static final SeasonDates DEFAULT_INSTANCE = new SeasonDates();
        private static volatile Parser<SeasonDates> PARSER = null;
        public static final int CURRENT_SEASON_FIELD_NUMBER = 1;
        public static final int NEXT_SEASON_FIELD_NUMBER = 2;
        private SeasonDate currentSeason_;
        private SeasonDate nextSeason_;

        private SeasonDates() {
        }

        @Override
        public boolean hasCurrentSeason() {
            return currentSeason_ != null;
        }

        @Override
        public SeasonDate getCurrentSeason() {
            return currentSeason_ == null ? SeasonDate.getDefaultInstance() : currentSeason_;
        }

        @Override
        public boolean hasNextSeason() {
            return nextSeason_ != null;
        }

        @Override
        public SeasonDate getNextSeason() {
            return nextSeason_ == null ? SeasonDate.getDefaultInstance() : nextSeason_;
        }

        public static SeasonDates parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SeasonDates parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static SeasonDates getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SeasonDates> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SeasonDates();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"currentSeason_", "nextSeason_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<SeasonDates> parser = PARSER;
                    if (parser == null) {
                        synchronized (SeasonDates.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<SeasonDates>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SeasonDates, Builder> implements SeasonDatesOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasCurrentSeason() {
                return instance.hasCurrentSeason();
            }

            @Override
            public SeasonDate getCurrentSeason() {
                return instance.getCurrentSeason();
            }

            @Override
            public boolean hasNextSeason() {
                return instance.hasNextSeason();
            }

            @Override
            public SeasonDate getNextSeason() {
                return instance.getNextSeason();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(SeasonDates.class, DEFAULT_INSTANCE);
        }
    }
}
