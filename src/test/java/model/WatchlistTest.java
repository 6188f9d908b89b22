package model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import storage.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {
    @Test
    public void storedWatchlistsComeBackWhole() {
        List<Watchlist> lists = new ArrayList<>();
        lists.add(new Watchlist(0, "Recent Stock View", new ArrayList<ContactProfile>()));
        lists.add(new Watchlist(1, "Banks", new ArrayList<>(Arrays.asList(
                new ContactProfile("BBCA", "Bank Central Asia"), new ContactProfile("BBRI", "Bank Rakyat")))));
        PrefStore.put("watchlist", lists);

        List<Watchlist> stored = PrefStore.get("watchlist");
        assertEquals(2, stored.size());
        Watchlist banks = stored.get(1);
        assertEquals(1, banks.getId());
        assertEquals("Banks", banks.getName());
        assertEquals("BBRI", banks.getStocks().get(1).getFirstName());
        assertEquals("Bank Rakyat", banks.getStocks().get(1).getLastName());
    }
}
