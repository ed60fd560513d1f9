/*
 * Accessors shared by Location and its Builder; the Builder passes each call to the message it
 * builds, so both report the same values.
 */
package com.calbelor.api.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;
import java.util.Map;

public interface LocationOrBuilder extends MessageLiteOrBuilder {

    int getId();

    String getCode();

    String getName();

    String getLatinName();

    String getFullName();

    String getLatinFullName();

    String getParentsNames();

    int getCountryId();

    String getCountryCode();

    String getCountryName();

    String getLatinCountryName();

    /**
     * Needed because getCenterCoords never returns null: when unset, Location gives the default
     * Coords at 0.0, 0.0.
     */
    boolean hasCenterCoords();

    Location.Coords getCenterCoords();

    boolean hasPropertyTypesCount();

    Location.PropertyTypesCount getPropertyTypesCount();

    List<String> getIatasList();

    Map<String, Location.SeasonDates> getSeasonsMap();
}
