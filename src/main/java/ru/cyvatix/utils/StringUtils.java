/*
 * Static helpers that build display text. They capitalize a string, join passenger counts into one
 * comma-separated line of plural forms, and format a minute count as hours and minutes.
 */
package ru.cyvatix.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.PluralsRes;

import ru.cyvatix.core.R;

public class StringUtils {

    /**
     * Upper-cases only the first character, using the default locale. An empty string is returned
     * unchanged, and null throws.
     */
    public static String capitalizeFirstLetter(String input) {
        if (input.length() == 0) {
            return input;
        } else {
            return input.substring(0, 1).toUpperCase() + input.substring(1);
        }
    }

    /**
     * Each count above zero adds its plural text, in adult, child, infant order, with ", " only
     * between parts. For example, 2 adults, 0 children and 1 infant give the adult text, then ",
     * ", then the infant text. If all counts are zero the result is an empty string.
     */
    public static String getDetailPassengersText(Context context, int adultCount, int childCount, int infantCount, @PluralsRes int adultFormatRes, @PluralsRes int childFormatRes, @PluralsRes int infantFormatRes) {
        String detailPasssengerText = "";
        if (adultCount > 0) {
            detailPasssengerText += context.getResources().getQuantityString(adultFormatRes, adultCount, new Object[]{Integer.valueOf(adultCount)});
        }
        if (childCount > 0) {
            if (detailPasssengerText.length() > 0) {
                detailPasssengerText = detailPasssengerText + ", ";
            }
            detailPasssengerText = detailPasssengerText + context.getResources().getQuantityString(childFormatRes, childCount, new Object[]{Integer.valueOf(childCount)});
        }
        // With no infants, the text built so far is returned.
        if (infantCount <= 0) {
            return detailPasssengerText;
        }
        if (detailPasssengerText.length() > 0) {
            detailPasssengerText = detailPasssengerText + ", ";
        }
        return detailPasssengerText + context.getResources().getQuantityString(infantFormatRes, infantCount, new Object[]{Integer.valueOf(infantCount)});
    }

    public static String getDurationString(Context context, int durationMin) {
        Resources resources = context.getResources();
        // Splits the minutes into whole hours and the remainder. For example, 135 passes 2 and 15
        // to the format string.
        return String.format(resources.getString(R.string.flight_duration_format), Integer.valueOf(durationMin / 60), Integer.valueOf(durationMin % 60));
    }

}
