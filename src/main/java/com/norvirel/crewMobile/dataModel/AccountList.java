/*
 * Converts imported Account2 records into Account objects, copying the plain fields one by one and
 * parsing the from and to dates with TimeParser.YMD_FORMATTER into Joda DateTime values. from
 * walks the list in order and returns an empty list for null input.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.TimeParser;

import java.util.ArrayList;

import org.joda.time.DateTime;

import app.soap.model.Account2;

public class AccountList extends ArrayList<Account> {

    private static Account convertAccount(Account2 account2) {
        Account account = new Account();
        account.setId(account2.id);
        account.setName(account2.name);
        account.setDepartment(account2.department);
        account.setAccountNo(account2.accountNo);
        account.setText(account2.text);
        // A date that does not match the formatter makes DateTime.parse throw, which aborts the
        // whole from call.
        account.setFromDate(DateTime.parse(account2.fromdate, TimeParser.YMD_FORMATTER));
        account.setToDate(DateTime.parse(account2.todate, TimeParser.YMD_FORMATTER));
        account.setType(account2.type);
        account.setBarcode(account2.barcode);
        return account;
    }

    public static AccountList from(app.soap.model.AccountList accountList) {
        AccountList list = new AccountList();

        if (accountList == null) {
            return list;
        }

        for (Account2 account : accountList) {
            list.add(convertAccount(account));
        }
        return list;
    }
}
