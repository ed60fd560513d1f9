package com.calbelor.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserLogOutRequest extends GeneratedMessageLite<UserLogOutRequest, UserLogOutRequest.Builder> implements UserLogOutRequestOrBuilder {
    public static final int APPLICATION_FIELD_NUMBER = 2;
    private static final UserLogOutRequest DEFAULT_INSTANCE = new UserLogOutRequest();
    public static final int DEVICE_TOKEN_FIELD_NUMBER = 3;
    private static volatile Parser<UserLogOutRequest> PARSER = null;
    public static final int SOURCE_FIELD_NUMBER = 1;
    private String application_ = "";
    private String deviceToken_ = "";
    private String source_ = "";

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UserLogOutRequest, Builder> implements UserLogOutRequestOrBuilder {
        private Builder() {
            super(UserLogOutRequest.DEFAULT_INSTANCE);
        }

        public String getSource() {
            return ((UserLogOutRequest) this.instance).getSource();
        }

        public ByteString getSourceBytes() {
            return ((UserLogOutRequest) this.instance).getSourceBytes();
        }

        public Builder setSource(String value) {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).setSource(value);
            return this;
        }

        public Builder setSourceBytes(ByteString value) {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).setSourceBytes(value);
            return this;
        }

        public Builder clearSource() {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).clearSource();
            return this;
        }

        public String getApplication() {
            return ((UserLogOutRequest) this.instance).getApplication();
        }

        public ByteString getApplicationBytes() {
            return ((UserLogOutRequest) this.instance).getApplicationBytes();
        }

        public Builder setApplication(String value) {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).setApplication(value);
            return this;
        }

        public Builder setApplicationBytes(ByteString value) {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).setApplicationBytes(value);
            return this;
        }

        public Builder clearApplication() {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).clearApplication();
            return this;
        }

        public String getDeviceToken() {
            return ((UserLogOutRequest) this.instance).getDeviceToken();
        }

        public ByteString getDeviceTokenBytes() {
            return ((UserLogOutRequest) this.instance).getDeviceTokenBytes();
        }

        public Builder setDeviceToken(String value) {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).setDeviceToken(value);
            return this;
        }

        public Builder setDeviceTokenBytes(ByteString value) {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).setDeviceTokenBytes(value);
            return this;
        }

        public Builder clearDeviceToken() {
            copyOnWrite();
            ((UserLogOutRequest) this.instance).clearDeviceToken();
            return this;
        }
    }

    private UserLogOutRequest() {
    }

    public String getSource() {
        return this.source_;
    }

    public ByteString getSourceBytes() {
        return ByteString.copyFromUtf8(this.source_);
    }

    private void setSource(String value) {
        if (value != null) {
            this.source_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setSourceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.source_ = value.toStringUtf8();
    }

    private void clearSource() {
        this.source_ = getDefaultInstance().getSource();
    }

    public String getApplication() {
        return this.application_;
    }

    public ByteString getApplicationBytes() {
        return ByteString.copyFromUtf8(this.application_);
    }

    private void setApplication(String value) {
        if (value != null) {
            this.application_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setApplicationBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.application_ = value.toStringUtf8();
    }

    private void clearApplication() {
        this.application_ = getDefaultInstance().getApplication();
    }

    public String getDeviceToken() {
        return this.deviceToken_;
    }

    public ByteString getDeviceTokenBytes() {
        return ByteString.copyFromUtf8(this.deviceToken_);
    }

    private void setDeviceToken(String value) {
        if (value != null) {
            this.deviceToken_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setDeviceTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.deviceToken_ = value.toStringUtf8();
    }

    private void clearDeviceToken() {
        this.deviceToken_ = getDefaultInstance().getDeviceToken();
    }

    public static UserLogOutRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserLogOutRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserLogOutRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserLogOutRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserLogOutRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserLogOutRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserLogOutRequest parseFrom(InputStream input) throws IOException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserLogOutRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserLogOutRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (UserLogOutRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserLogOutRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserLogOutRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserLogOutRequest parseFrom(CodedInputStream input) throws IOException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserLogOutRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserLogOutRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserLogOutRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserLogOutRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"source_", "application_", "deviceToken_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserLogOutRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UserLogOutRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UserLogOutRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(UserLogOutRequest.class, DEFAULT_INSTANCE);
    }

    public static UserLogOutRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserLogOutRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
