/*
 * Account record pairing a number with a display name, where only the name has a getter.
 * sampleAccounts builds a new one-item list of fixed sample data on each call.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class BrokerAccount extends BaseModel {
    private String accountName;
    private int accountNo;

    public BrokerAccount(int accountNo, String accountName) {
        this.accountNo = accountNo;
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public static List<BrokerAccount> sampleAccounts() {
        List<BrokerAccount> items = new ArrayList<>();
        items.add(new BrokerAccount(1,"001234 - JANE DOE"));
        return items;
    }
}
