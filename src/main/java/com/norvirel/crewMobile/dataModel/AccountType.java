/*
 * Mutable pair of a group name and its AccountList, filled through setters; both fields are null
 * until set.
 */
package com.norvirel.crewMobile.dataModel;

public class AccountType {
    private AccountList accounts;
    private String name;

    public AccountList getAccounts() {
        return accounts;
    }

    public String getName() {
        return name;
    }

    public void setAccounts(AccountList accounts) {
        this.accounts = accounts;
    }

    public void setName(String name) {
        this.name = name;
    }
}
