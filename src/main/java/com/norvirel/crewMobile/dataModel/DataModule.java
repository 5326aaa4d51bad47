/*
 * Supplies the app's shared data objects for dependency injection. Each method builds one object,
 * mostly from the Application; methods marked @Singleton are meant to yield one instance per
 * scope. The authorization provider is built from the UserData that providesUserData reads, so it
 * depends on that binding.
 */
package com.norvirel.crewMobile.dataModel;

import android.app.Application;

import com.norvirel.crewMobile.incidents.markers.DamageMarkers;
import com.norvirel.crewMobile.incidents.markers.DamageMarkersRenderer;
import com.norvirel.crewMobile.services.AuthorizationDataProvider;
import com.norvirel.crewMobile.services.AuthorizationDataProviderImpl;
import com.norvirel.crewMobile.services.LanguageIdentifierProvider;
import com.norvirel.crewMobile.services.LanguageIdentifierProviderImpl;
import com.norvirel.crewMobile.services.messages.MessageManager;

import javax.inject.Singleton;

public class DataModule {

    @Singleton
    public UserData providesUserData(Application application) {
        return UserData.readUserData(application);
    }

    @Singleton
    public DamageMarkersRenderer provideDamageMarkersRenderer() {
        return new DamageMarkersRenderer();
    }

    public DamageMarkers provideDamageMarkers() {
        return new DamageMarkers();
    }

    @Singleton
    public ShiftHolder providesShiftHolder() {
        return new ShiftHolder();
    }

    @Singleton
    public AuthorizationDataProvider providesAuthorizationDataProvider(UserData userData) {
        return new AuthorizationDataProviderImpl(userData);
    }

    @Singleton
    public LanguageIdentifierProvider languageIdentifierProvider(Application context) {
        return new LanguageIdentifierProviderImpl(context);
    }

    @Singleton
    public MessagesHolder providesMessagesHolder(Application context, MessageManager messageManager) {
        return new MessagesHolder(context, messageManager);
    }
}
