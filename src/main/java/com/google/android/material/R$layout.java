package com.google.android.material;

import android.content.res.Resources;

import com.calbelor.api.model.PropertyType;
import com.ixdelia.utils.resources.StringProvider;

/**
 * App code the app calls through Material's R.layout; the build merges it into the R class that
 * aapt writes for com.google.android.material. Names a hotel's detailed property type.
 */
public final class R$layout {

    /** The property type's display name, e.g. "Guest house". */
    public static String propertyName(PropertyType.Extended type, Resources resources) {
        return resources.getString(propertyNameRes(type));
    }

    /** The property type's display name, e.g. "Guest house". */
    public static String propertyName(PropertyType.Extended type, StringProvider stringProvider) {
        return stringProvider.getString(propertyNameRes(type));
    }

    private static int propertyNameRes(PropertyType.Extended type) {
        switch (type) {
            case APARTHOTEL: return ru.bruimafia.officialtickets.R.string.hl_property_type_aparthotel;
            case APARTMENT: return ru.bruimafia.officialtickets.R.string.hl_property_type_apartment;
            case BB: return ru.bruimafia.officialtickets.R.string.hl_property_type_bb;
            case FARM: return ru.bruimafia.officialtickets.R.string.hl_property_type_farm;
            case GUEST: return ru.bruimafia.officialtickets.R.string.hl_property_type_guest;
            case HOSTEL: return ru.bruimafia.officialtickets.R.string.hl_property_type_hostel;
            case HOTEL: return ru.bruimafia.officialtickets.R.string.hl_property_type_hotel;
            case LODGE: return ru.bruimafia.officialtickets.R.string.hl_property_type_lodge;
            case MOTEL: return ru.bruimafia.officialtickets.R.string.hl_property_type_motel;
            case RESORT: return ru.bruimafia.officialtickets.R.string.hl_property_type_resort;
            case ROOM: return ru.bruimafia.officialtickets.R.string.hl_property_type_room;
            case VACATION: return ru.bruimafia.officialtickets.R.string.hl_property_type_vacation;
            case VILLA: return ru.bruimafia.officialtickets.R.string.hl_property_type_villa;
            case OTHER:
            default: return ru.bruimafia.officialtickets.R.string.hl_property_type_other;
        }
    }
}
