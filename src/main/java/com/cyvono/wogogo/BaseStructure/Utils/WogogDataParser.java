/*
 * Converts gender between server codes and the display labels in the app's string array, and
 * leaves unmatched input as it is.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import com.cyvono.wogogo.MyApplication;
import com.cyvono.wogogo.R;

import java.util.Arrays;

/**
 * The server "sex" code is the 1-based position in R.array.select_gender.
 */
public class WogogDataParser {

    private static String[] getGenders() {
        return MyApplication.getAppContext().getResources().getStringArray(R.array.select_gender);
    }

    public static String decodeGender(String code) {
        String[] genders = getGenders();
        int index = GeneralTools.parseToInteger(code) - 1;
        // Text that does not parse becomes 0, giving index -1, so it falls through and comes back
        // unchanged.
        return index >= 0 && index < genders.length ? genders[index] : code;
    }

    public static String encodeGender(String label) {
        int index = Arrays.asList(getGenders()).indexOf(label);
        return index < 0 ? label : String.valueOf(index + 1);
    }
}
