package com.norvirel.crewMobile.dataModel;

import android.app.Application;

import com.norvirel.crewMobile.services.LanguageIdentifierProvider;

import u5.b_2;
import u5.c_2;

/**
 * Factory that delegates to DataModule.languageIdentifierProvider.
 */
public final class DataModule_LanguageIdentifierProviderFactory implements c_2 {
    private final DataModule module;
    private final c_2 applicationProvider;

    private DataModule_LanguageIdentifierProviderFactory(DataModule module, c_2 applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static DataModule_LanguageIdentifierProviderFactory create(DataModule module, c_2 applicationProvider) {
        return new DataModule_LanguageIdentifierProviderFactory(module, applicationProvider);
    }

    /**
     * The result of the module is passed to b_2.a before it is returned.
     */
    public static LanguageIdentifierProvider languageIdentifierProvider(DataModule instance, Application context) {
        LanguageIdentifierProvider provider = instance.languageIdentifierProvider(context);
        b_2.a(provider);
        return provider;
    }

    @Override
    public LanguageIdentifierProvider get() {
        return languageIdentifierProvider(module, (Application) applicationProvider.get());
    }
}
