/*
 * Turns imported AccountGroup entries into AccountType objects in order, returning an empty list
 * for null input.
 */
package com.norvirel.crewMobile.dataModel;

import java.util.ArrayList;

import app.soap.model.AccountGroup;
import app.soap.model.AccountTypeList2;

public class AccountTypeList extends ArrayList<AccountType> {

    private static AccountType convertAccountType(AccountGroup accountGroup) {
        AccountType accountType = new AccountType();
        accountType.setName(accountGroup.name);
        // AccountList.from maps a null accounts field to an empty list, so getAccounts is never
        // null for converted groups.
        accountType.setAccounts(AccountList.from(accountGroup.accounts));
        return accountType;
    }

    public static AccountTypeList from(AccountTypeList2 accountTypeList) {
        AccountTypeList list = new AccountTypeList();

        if (accountTypeList == null) {
            return list;
        }

        for (AccountGroup accountGroup : accountTypeList) {
            list.add(convertAccountType(accountGroup));
        }
        return list;
    }
}
