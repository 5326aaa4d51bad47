/*
 * Supplies the objects the injection graph cannot build on its own: platform objects and resources
 * taken from the one application passed in, a Gson set up for push payloads, the incident upload
 * queue, a decoded bus schema image, the logo manager, and the push-message handlers. The three
 * Handler bindings share one type and are told apart by @Named, and the handler factory is built
 * from all three. Methods marked @Singleton give one instance per component, while the unmarked
 * ones run again on every request.
 */
package com.norvirel.crewMobile.di;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import timber.log.Timber;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.configuration.ConfigurationBackendManager;
import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;
import com.norvirel.crewMobile.incidents.camera.PhotoFetcher;
import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.services.push.handlers.Handler;
import com.norvirel.crewMobile.services.push.handlers.HandlerFactory;
import com.norvirel.crewMobile.services.push.handlers.HandlerFactoryImpl;
import com.norvirel.crewMobile.services.push.handlers.RefreshAllHandler;
import com.norvirel.crewMobile.services.push.handlers.RefreshShiftAndMessageHandler;
import com.norvirel.crewMobile.services.push.handlers.TextHandler;
import com.norvirel.crewMobile.services.push.model.BasePushMessage;
import com.norvirel.crewMobile.services.push.model.MessageDeserializer;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * A Dagger module which provides classes required by the application.
 */
public class MainModule {
    /**
     * Every provider here reads from this application; it is fixed at construction, so one module
     * serves exactly one application.
     */
    private final CrewMobileApplication app;

    public MainModule(CrewMobileApplication app) {
        this.app = app;
    }

    @Singleton
    public PackageManager providePackageManager() {
        return app.getPackageManager();
    }

    @Singleton
    public Resources provideResources() {
        return app.getResources();
    }

    @Singleton public Application provideApplication() {
        return app;
    }

    @Singleton
    public ConfigurationManager providesConfigurationManager(BackendProvider backendProvider) {
        return new ConfigurationBackendManager(backendProvider);
    }

    @Singleton
    public Gson provideGson() {
        // Push payloads declared as BasePushMessage are read through MessageDeserializer.
        // serializeNulls makes serialization write null fields as JSON null instead of dropping
        // them.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(BasePushMessage.class, new MessageDeserializer());
        gsonBuilder.serializeNulls();
        return gsonBuilder.create();
    }

    @Singleton
    public RefreshFlagHolder providesRefreshFlagHolder() {
        return new RefreshFlagHolder();
    }

    @Singleton
    public IncidentUploadTaskQueue provideIncidentQueue(Application app) {
        return IncidentUploadTaskQueue.create(app);
    }

    @Singleton
    public Bitmap provideBusSchema() {
        // An IOException from opening the asset is logged and rethrown unchecked, so a request for
        // this Bitmap fails instead of yielding nothing. If the file opens but does not decode,
        // decodeStream returns null and the factory's null check throws instead.
        try {
            return BitmapFactory.decodeStream(app.getAssets().open("bus-schema.png"));
        } catch (IOException e) {
            Timber.e(e, "Unable to load Bus Schema Bitmap");
            throw new RuntimeException("Unable to load Bus Schema Bitmap", e);
        }
    }

    @Singleton
    public LogoManager provideLogoManager(Application context, BackendProvider backendProvider) {
        return new LogoManager(context, backendProvider);
    }

    @Named("TextHandler")
    public Handler provideTextHandler(){
        return new TextHandler();
    }

    @Named("RefreshShiftAndMessageHandler")
    public Handler provideRefreshHandler(MessageManager messageManager, ShiftsDownloader shiftsDownloader){
        return new RefreshShiftAndMessageHandler(messageManager, shiftsDownloader);
    }

    @Named("AllHandler")
    public Handler provideAllHandler(@Named("RefreshShiftAndMessageHandler") Handler shiftMessageHandler, RefreshFlagHolder refreshFlagHolder){
        return new RefreshAllHandler(shiftMessageHandler, refreshFlagHolder);
    }

    @Singleton
    public HandlerFactory provideHandlerFactory(@Named("TextHandler") Handler textHandler,
                               @Named("RefreshShiftAndMessageHandler") Handler refreshHandler,
                               @Named("AllHandler") Handler allHandler){
        return new HandlerFactoryImpl(textHandler, refreshHandler, allHandler);
    }

    public PhotoFetcher providePhotoFetcher(PackageManager packageManager) {
        return new PhotoFetcher(packageManager);
    }
}
