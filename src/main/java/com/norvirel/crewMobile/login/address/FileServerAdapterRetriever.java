/*
 * Locks the login form to one server address given as a URL. The server field is read-only and
 * offers only the URL with its protocol prefix removed. The protocol dropdown is narrowed to the
 * URL's own protocol when that protocol appears in the protocols resource array.
 */
package com.norvirel.crewMobile.login.address;

import android.content.Context;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.login.ProtocolAdapter;
import com.norvirel.crewMobile.utilities.AutocompleteArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class FileServerAdapterRetriever extends ServerAdapterRetriever {

    private final Context context;
    private final String address;

    public FileServerAdapterRetriever(Context context, String address) {
        super(context);
        this.context = context;
        this.address = address;
    }

    @Override
    public ProtocolAdapter getProtocolAdapter() {
        String protocol = UrlParser.getProtocol(address);

        if (protocol != null) {
            String[] protocols = context.getResources().getStringArray(R.array.protocols);

            for (String item : protocols) {
                // An entry must equal the whole prefix, separator included, for the dropdown to be
                // narrowed.
                if (item.equals(protocol)) {
                    List<String> items = new ArrayList(1);
                    items.add(protocol);
                    // The flag changes only here, so protocolFieldShouldBeEditable reports false
                    // only after getProtocolAdapter has been called and found a match.
                    protocolFieldShouldBeEditable = false;
                    return new ProtocolAdapter(context, android.R.layout.simple_spinner_dropdown_item, android.R.layout.simple_spinner_item,
                            android.R.id.text1, android.R.id.text1, items, items);
                }
            }
        }

        return super.getProtocolAdapter();
    }

    @Override
    public boolean serverFieldShouldBeEditable() {
        return false;
    }

    @Override
    public AutocompleteArrayAdapter<String> getServerAdapter() {
        List<String> servers = new ArrayList(1);
        servers.add(UrlParser.getAddress(address));

        return new AutocompleteArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, servers);
    }
}
