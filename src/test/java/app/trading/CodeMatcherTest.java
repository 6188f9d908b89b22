/*
 * Checks that the four CodeMatcher group tests are decided by the membership digits of a sector
 * code, and that a code with those digits zeroed fails the first group.
 */
package app.trading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CodeMatcherTest {
    @Test
    public void membershipDigitsOfTheSectorCodePickTheGroups() {
        // Digit 4 = 3 (JII and LQ45), digit 5 = 1 (KOMPAS100 only).
        String sectorCode = "00M73101";
        assertTrue(CodeMatcher.matchesFirstGroup(sectorCode));
        assertTrue(CodeMatcher.matchesSecondGroup(sectorCode));
        assertTrue(CodeMatcher.matchesThirdGroup(sectorCode));
        assertFalse(CodeMatcher.matchesFourthGroup(sectorCode));
        // Zeroing the two membership digits and keeping the rest of the code, as in "00M70001",
        // makes the first group fail.
        assertFalse(CodeMatcher.matchesFirstGroup("00M70001"));
    }
}
