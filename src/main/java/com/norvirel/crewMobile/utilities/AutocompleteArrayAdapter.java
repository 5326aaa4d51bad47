/*
 * An ArrayAdapter for suggestions that adds no behaviour of its own; both constructors pass the
 * context, row layout resource and items straight to ArrayAdapter.
 */
package com.norvirel.crewMobile.utilities;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Suggestions for an AutoCompleteTextView, filtered by ArrayAdapter's own filter.
 */
public class AutocompleteArrayAdapter<T> extends ArrayAdapter<T> {

    public AutocompleteArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public AutocompleteArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }
}
