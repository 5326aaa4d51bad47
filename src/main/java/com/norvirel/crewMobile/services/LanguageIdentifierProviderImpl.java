/*
 * Supplies the language identifier by asking LocaleTools with the injected Context on every call;
 * nothing is cached, so each header build queries it again.
 */
package com.norvirel.crewMobile.services;

import android.content.Context;

import com.norvirel.crewMobile.utilities.LocaleTools;

import javax.inject.Inject;

public class LanguageIdentifierProviderImpl implements LanguageIdentifierProvider {

    private Context context;

    @Inject
    public LanguageIdentifierProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getIdentifier() {
        return LocaleTools.getLanguageIdentifier(context);
    }

}
