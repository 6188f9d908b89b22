/*
 * Robolectric tests of MarketData: getSideColor maps an order side character to a colour resource,
 * and a stock's permission letter grants some OrderSide permissions but not others. Resources come
 * from the application that Robolectric builds, so the expected colours are read the same way the
 * code reads them.
 */
package app.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.lorlalor.skytrade.winvest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderSideTest {
    @Test
    public void sideCharsOfTheOrderListsPickBuyAndSellColours() {
        // Order, trade and order-list records carry the side as 'B' or 'S'.
        Resources res = RuntimeEnvironment.getApplication().getResources();
        MarketData data = MarketData.getInstance();
        assertEquals(res.getColor(R.color.buySide), data.getSideColor(res, 'B'));
        assertEquals(res.getColor(R.color.sellSide), data.getSideColor(res, 'S'));
        // 'X' covers any character other than 'B' or 'S', which all get otherSide.
        assertEquals(res.getColor(R.color.otherSide), data.getSideColor(res, 'X'));
    }

    @Test
    public void permissionLetterGrantsTheIndexesOfItsGroup() {
        // Raw-code index 5 holds group 0; '6' grants its first two indexes.
        MarketData data = MarketData.getInstance();
        data.addStock(new String[] {"TLKM", "Telkom", "a", "b", "c", "1", "2", "3", "4", "5", "00M73101", "6", "000006"});
        // The first two indexes are 0 and 1, so PERMISSIONS[1] is granted and PERMISSIONS[2], the
        // third, is refused.
        assertTrue(data.checkPermission("TLKM", OrderSide.PERMISSIONS[1]));
        assertFalse(data.checkPermission("TLKM", OrderSide.PERMISSIONS[2]));
    }
}
