/*
 * Read-only view shared by the activity report container message and its builder, holding one
 * nested report.
 */
package com.calbelor.api.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ActivityReportContainerOrBuilder extends MessageLiteOrBuilder {

    /**
     * Lets callers tell an unset report apart from a set one before reading it.
     */
    boolean hasActivityReport();

    ActivityReportContainer.ActivityReport getActivityReport();
}
