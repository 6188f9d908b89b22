/*
 * Static checks that classify a code string by single characters at fixed zero-based indexes, with
 * no shared state and no required call order. Each group matcher scans one OrderSide array and
 * returns true on the first matching entry, or false when none matches or the array is empty.
 */
package app.trading;

// The group matchers compare the characters at positions 4 and 5 of a code
// with the first two characters of each entry of a group.
public class CodeMatcher {
    /**
     * True when index 3 holds '3', '4' or '5', so "ABC4" passes and "ABC6" does not; the code
     * needs at least four characters.
     */
    public static boolean isCategoryThreeToFive(String code) {
        if (code.charAt(3) == '3') {
            return true;
        }
        if (code.charAt(3) == '4') {
            return true;
        }
        return code.charAt(3) == '5';
    }

    /**
     * Reads index 7, so the code must have at least eight characters or charAt throws.
     */
    public static boolean hasTypeOneSuffix(String code) {
        return code.charAt(7) == '1';
    }

    public static boolean hasTypeTwoSuffix(String code) {
        return code.charAt(7) == '2';
    }

    /**
     * Both indexes must match the same entry, and each entry needs at least two characters.
     */
    public static boolean matchesFourthGroup(String code) {
        for (int i = 0; i < OrderSide.FOURTH_GROUP.length; i++) {
            if (code.charAt(4) == OrderSide.FOURTH_GROUP[i].charAt(0) && code.charAt(5) == OrderSide.FOURTH_GROUP[i].charAt(1)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesSecondGroup(String code) {
        for (int i = 0; i < OrderSide.SECOND_GROUP.length; i++) {
            if (code.charAt(4) == OrderSide.SECOND_GROUP[i].charAt(0) && code.charAt(5) == OrderSide.SECOND_GROUP[i].charAt(1)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesThirdGroup(String code) {
        for (int i = 0; i < OrderSide.THIRD_GROUP.length; i++) {
            if (code.charAt(4) == OrderSide.THIRD_GROUP[i].charAt(0) && code.charAt(5) == OrderSide.THIRD_GROUP[i].charAt(1)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesFirstGroup(String code) {
        for (int i = 0; i < OrderSide.FIRST_GROUP.length; i++) {
            if (code.charAt(4) == OrderSide.FIRST_GROUP[i].charAt(0) && code.charAt(5) == OrderSide.FIRST_GROUP[i].charAt(1)) {
                return true;
            }
        }
        return false;
    }
}
