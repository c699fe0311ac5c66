package com.sky.rider.util;

/**
 * Checks on text the user typed or the server sent.
 */
public class GeneralUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    public static boolean verifyPhone(String phone) {
        // matches needs the whole string, e.g. 12345678901 passes but 2345678901 fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean verifyEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * Real name in Chinese characters, at least two, with a middle dot allowed inside.
     */
    public static boolean isLegalName(String name) {
        // Needs two or more characters with no dot at either end, so a single character fails.
        return name != null && name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]*[\\u4e00-\\u9fa5]");
    }

    /**
     * Bank card number: 16 to 19 digits.
     */
    public static boolean isBankCard(String card) {
        // Digits only: a card typed with spaces between groups fails.
        return card != null && card.matches("\\d{16,19}");
    }
}
