/*
 * Base for the sources of the login form's server and protocol fields. Subclasses decide the
 * server suggestions and whether that field is editable, while the protocol dropdown defaults to
 * the protocols resource arrays and stays editable unless a subclass clears the flag.
 */
package com.norvirel.crewMobile.login.address;

import android.content.Context;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.login.ProtocolAdapter;
import com.norvirel.crewMobile.utilities.AutocompleteArrayAdapter;

public abstract class ServerAdapterRetriever {


    private final Context context;
    /**
     * Subclasses may set this to false while building their protocol adapter, so read it only
     * after getProtocolAdapter.
     */
    protected boolean protocolFieldShouldBeEditable = true;

    public ServerAdapterRetriever(Context context) {
        this.context = context;
    }

    public boolean protocolFieldShouldBeEditable() {
        return protocolFieldShouldBeEditable;
    }

    /**
     * Get values for protocol dropdown.
     */
    public ProtocolAdapter getProtocolAdapter() {
        // protocols_dropdown supplies the drop-down labels and protocols the selected values,
        // paired by position.
        return new ProtocolAdapter(context, android.R.layout.simple_spinner_dropdown_item, android.R.layout.simple_spinner_item,
                android.R.id.text1, android.R.id.text1, R.array.protocols_dropdown, R.array.protocols);
    }

    public abstract boolean serverFieldShouldBeEditable();

    public abstract AutocompleteArrayAdapter getServerAdapter();
}
