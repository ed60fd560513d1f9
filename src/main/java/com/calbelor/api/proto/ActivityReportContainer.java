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
 * The state of the user's data report (GDPR), as the account server sends it in protobuf.
 */
public final class ActivityReportContainer extends GeneratedMessageLite<ActivityReportContainer, ActivityReportContainer.Builder> implements ActivityReportContainerOrBuilder {
    private static final ActivityReportContainer DEFAULT_INSTANCE = new ActivityReportContainer();
    private static volatile Parser<ActivityReportContainer> PARSER = null;
    public static final int ACTIVITY_REPORT_FIELD_NUMBER = 1;
    private ActivityReport activityReport_;

    private ActivityReportContainer() {
    }

    @Override
    public boolean hasActivityReport() {
        return activityReport_ != null;
    }

    @Override
    public ActivityReport getActivityReport() {
        return activityReport_ == null ? ActivityReport.getDefaultInstance() : activityReport_;
    }

    public static ActivityReportContainer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ActivityReportContainer parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ActivityReportContainer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ActivityReportContainer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ActivityReportContainer();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"activityReport_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ActivityReportContainer> parser = PARSER;
                if (parser == null) {
                    synchronized (ActivityReportContainer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<ActivityReportContainer>(DEFAULT_INSTANCE);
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

    public static final class Builder extends GeneratedMessageLite.Builder<ActivityReportContainer, Builder> implements ActivityReportContainerOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasActivityReport() {
            return instance.hasActivityReport();
        }

        @Override
        public ActivityReport getActivityReport() {
            return instance.getActivityReport();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ActivityReportContainer.class, DEFAULT_INSTANCE);
    }

    public static interface ActivityReportOrBuilder extends MessageLiteOrBuilder {

        String getState();

        long getCreationTimestamp();

        String getFileId();
    }

    public static final class ActivityReport extends GeneratedMessageLite<ActivityReport, ActivityReport.Builder> implements ActivityReportOrBuilder {
        private static final ActivityReport DEFAULT_INSTANCE = new ActivityReport();
        private static volatile Parser<ActivityReport> PARSER = null;
        public static final int STATE_FIELD_NUMBER = 1;
        public static final int CREATION_TIMESTAMP_FIELD_NUMBER = 2;
        public static final int FILE_ID_FIELD_NUMBER = 3;
        private String state_ = "";
        private long creationTimestamp_ = 0L;
        private String fileId_ = "";

        private ActivityReport() {
        }

        @Override
        public String getState() {
            return state_;
        }

        @Override
        public long getCreationTimestamp() {
            return creationTimestamp_;
        }

        @Override
        public String getFileId() {
            return fileId_;
        }

        public static ActivityReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActivityReport parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ActivityReport getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ActivityReport> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ActivityReport();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0002\u0003\u0208", new Object[]{"state_", "creationTimestamp_", "fileId_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ActivityReport> parser = PARSER;
                    if (parser == null) {
                        synchronized (ActivityReport.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ActivityReport>(DEFAULT_INSTANCE);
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

        public static final class Builder extends GeneratedMessageLite.Builder<ActivityReport, Builder> implements ActivityReportOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getState() {
                return instance.getState();
            }

            @Override
            public long getCreationTimestamp() {
                return instance.getCreationTimestamp();
            }

            @Override
            public String getFileId() {
                return instance.getFileId();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(ActivityReport.class, DEFAULT_INSTANCE);
        }
    }
}
