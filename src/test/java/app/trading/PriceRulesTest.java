/*
 * Robolectric tests of MarketData's price helpers: tick steps up and down, upper and lower price
 * limits rounded onto the tick, and the colour chosen by comparing a price with a reference.
 */
package app.trading;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.lorlalor.skytrade.winvest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price rules the quote, ten-order and buy/sell screens rest on: tick sizes, price limits and colour by change. */
@RunWith(RobolectricTestRunner.class)
public class PriceRulesTest {
    private final MarketData market = MarketData.getInstance();

    @Test
    public void ticksStepByTheBandOfThePrice() {
        // Each pair is {price, next tick}. The step is 1 below 200, 2 up to 500, 5 up to 2000, 10
        // up to 5000 and 25 from there; for example, 500 goes to 505.
        int[][] up = {{199, 200}, {200, 202}, {498, 500}, {500, 505}, {1995, 2000}, {2000, 2010}, {4990, 5000}, {5000, 5025}};
        for (int[] p : up) assertEquals("next of " + p[0], p[1], market.nextTick(p[0]));
        // Going down, a boundary price takes the step of the band below it: 5000 drops by 10 to
        // 4990, not by 25. A price of 0 stays at 0.
        int[][] down = {{5025, 5000}, {5000, 4990}, {2010, 2000}, {2000, 1995}, {505, 500}, {500, 498}, {202, 200}, {200, 199}, {0, 0}};
        for (int[] p : down) assertEquals("previous of " + p[0], p[1], market.previousTick(p[0]));
    }

    @Test
    public void limitsAreThirtyFivePercentAwayRoundedDownOntoTheTick() {
        // 3400 × 1.35 = 4590 and 3400 × 0.65 = 2210, both already on the 10 step. 1234 × 1.35 =
        // 1665.9 rounds down to 1665, and 1234 × 0.65 = 802.1 rounds down to 800, both on the 5
        // step. 9800 × 1.35 = 13230 rounds down to 13225 on the 25 step.
        assertEquals(4590, market.getUpperLimitPrice(3400), 0);
        assertEquals(2210, market.getLowerLimitPrice(3400), 0);
        assertEquals(1665, market.getUpperLimitPrice(1234), 0);
        assertEquals(800, market.getLowerLimitPrice(1234), 0);
        assertEquals(13225, market.getUpperLimitPrice(9800), 0);
        // 5040 falls in the 25 band and rounds down to 5025. 199 is already a tick in the 1 band.
        assertEquals(5025, market.roundToTick(5040));
        assertEquals(199, market.roundToTick(199));
    }

    @Test
    public void colourIsGreenAboveRedBelowAndYellowOtherwise() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(res.getColor(R.color.green), market.getPriceChangeColor(res, 3410, 3400));
        assertEquals(res.getColor(R.color.red), market.getPriceChangeColor(res, 3390, 3400));
        assertEquals(res.getColor(R.color.yellow), market.getPriceChangeColor(res, 3400, 3400));
        // NaN is neither above nor below 3400, so it gets yellow like an unchanged price.
        assertEquals(res.getColor(R.color.yellow), market.getPriceChangeColor(res, Double.NaN, 3400));
    }
}
