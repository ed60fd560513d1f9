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

    boolean hasCenterLocation.Coords();

    Location.Coords getCenterLocation.Coords();

    boolean hasLocation.PropertyTypesCount();

    Location.PropertyTypesCount getLocation.PropertyTypesCount();

    List<String> getIatasList();

    Map<String, Location.SeasonDates> getSeasonsMap();
}
