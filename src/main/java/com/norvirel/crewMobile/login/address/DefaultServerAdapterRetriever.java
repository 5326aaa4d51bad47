/*
 * Supplies the fallback server choices: an editable server field with autocomplete suggestions
 * taken from one of two string-array resources, chosen by whether the primary or secondary server
 * is being set.
 */
package com.norvirel.crewMobile.login.address;

import android.content.Context;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.utilities.AutocompleteArrayAdapter;

public class DefaultServerAdapterRetriever extends ServerAdapterRetriever {

    private final Context context;
    private final boolean primary;

    public DefaultServerAdapterRetriever(Context context, boolean primary) {
        super(context);
        this.context = context;
        this.primary = primary;
    }

    @Override
    public boolean serverFieldShouldBeEditable() {
        return true;
    }

    @Override
    public AutocompleteArrayAdapter getServerAdapter() {
        // primary true reads server_addresses and false reads secondary_server_addresses; the
        // protocol adapter is inherited unchanged.
        String[] servers = context.getResources().getStringArray(primary ? R.array.server_addresses : R.array.secondary_server_addresses);
        return new AutocompleteArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, servers);
    }
}
