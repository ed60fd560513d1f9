/*
 * Reads a logout request's source, application and device token, each as a String or as its raw
 * UTF-8 ByteString.
 */
package com.calbelor.api.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface UserLogOutRequestOrBuilder extends MessageLiteOrBuilder {
    String getSource();

    ByteString getSourceBytes();

    String getApplication();

    ByteString getApplicationBytes();

    String getDeviceToken();

    ByteString getDeviceTokenBytes();
}
