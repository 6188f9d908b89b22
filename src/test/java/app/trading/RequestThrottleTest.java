/*
 * Checks RequestThrottle's static allowRequest: a key passes once, is refused when repeated at
 * once, and a different key still passes.
 */
package app.trading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestThrottleTest {

    @Test
    public void repeatsOfTheSameOrderWithinThreeSecondsAreRefused() {
        assertTrue(RequestThrottle.allowRequest("TLKM_3500"));
        assertFalse(RequestThrottle.allowRequest("TLKM_3500"));
        assertTrue(RequestThrottle.allowRequest("TLKM_3510"));
    }
}
