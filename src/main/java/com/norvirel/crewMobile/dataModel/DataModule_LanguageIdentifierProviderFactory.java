/*
 * Factory that yields the LanguageIdentifierProvider from DataModule. get() reads the Application
 * from the supplied Provider on each call, casts it, and hands it with the module to the static
 * languageIdentifierProvider method, so every get() runs the module method again without caching.
 */
package com.norvirel.crewMobile.dataModel;

import android.app.Application;

import com.norvirel.crewMobile.services.LanguageIdentifierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_LanguageIdentifierProviderFactory implements Factory {
    private final DataModule module;
    private final Provider applicationProvider;

    private DataModule_LanguageIdentifierProviderFactory(DataModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The only way to build the factory, since the constructor is private.
     */
    public static DataModule_LanguageIdentifierProviderFactory create(DataModule module, Provider applicationProvider) {
        return new DataModule_LanguageIdentifierProviderFactory(module, applicationProvider);
    }

    /**
     * The result of the module is passed to Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static LanguageIdentifierProvider languageIdentifierProvider(DataModule instance, Application context) {
        return Preconditions.checkNotNullFromProvides(instance.languageIdentifierProvider(context));
    }

    @Override
    public LanguageIdentifierProvider get() {
        // The raw Provider returns Object, hence the cast; a non-Application value throws
        // ClassCastException.
        return languageIdentifierProvider(module, (Application) applicationProvider.get());
    }
}
