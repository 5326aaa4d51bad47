/*
 * Assembles the app's shared object graph and hands its objects to screens, views, services and a
 * worker. A builder collects four modules, insists on MainModule and default-constructs the other
 * three, then passes them to the component implementation. Its initialize method links provider
 * factories in dependency order, and wraps most of them in DoubleCheck so each yields one cached
 * instance for the component's lifetime. The inject methods then read those providers and write
 * the results into target fields through each target's members injector. Until inject runs for a
 * target, nothing here has filled that target's fields.
 */
package com.norvirel.crewMobile.di;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.norvirel.crewMobile.SplashActivity;
import com.norvirel.crewMobile.SplashActivity_MembersInjector;
import com.norvirel.crewMobile.absence.activity.AbsenceActivity;
import com.norvirel.crewMobile.absence.activity.AbsenceActivity_MembersInjector;
import com.norvirel.crewMobile.alert.DialogActivity;
import com.norvirel.crewMobile.alert.DialogActivity_MembersInjector;
import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.DataModule;
import com.norvirel.crewMobile.dataModel.DataModule_LanguageIdentifierProviderFactory;
import com.norvirel.crewMobile.dataModel.DataModule_ProvideDamageMarkersFactory;
import com.norvirel.crewMobile.dataModel.DataModule_ProvideDamageMarkersRendererFactory;
import com.norvirel.crewMobile.dataModel.DataModule_ProvidesAuthorizationDataProviderFactory;
import com.norvirel.crewMobile.dataModel.DataModule_ProvidesMessagesHolderFactory;
import com.norvirel.crewMobile.dataModel.DataModule_ProvidesShiftHolderFactory;
import com.norvirel.crewMobile.dataModel.DataModule_ProvidesUserDataFactory;
import com.norvirel.crewMobile.dataModel.MessagesHolder;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.db.MessagesProviderHelper;
import com.norvirel.crewMobile.delays.DelayActivity;
import com.norvirel.crewMobile.delays.DelayActivity_MembersInjector;
import com.norvirel.crewMobile.incidents.IncidentAddActivity;
import com.norvirel.crewMobile.incidents.IncidentAddActivity_MembersInjector;
import com.norvirel.crewMobile.incidents.IncidentDetailsView;
import com.norvirel.crewMobile.incidents.IncidentDetailsView_MembersInjector;
import com.norvirel.crewMobile.incidents.IncidentListActivity;
import com.norvirel.crewMobile.incidents.IncidentListActivity_MembersInjector;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskService;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskService_MembersInjector;
import com.norvirel.crewMobile.incidents.camera.PhotoFetcher;
import com.norvirel.crewMobile.incidents.camera.PhotosView;
import com.norvirel.crewMobile.incidents.camera.PhotosView_MembersInjector;
import com.norvirel.crewMobile.incidents.markers.DamageMarkersRenderer;
import com.norvirel.crewMobile.incidents.markers.MarkingDamageView;
import com.norvirel.crewMobile.incidents.markers.MarkingDamageView_MembersInjector;
import com.norvirel.crewMobile.login.LoginActivity;
import com.norvirel.crewMobile.login.LoginActivity_MembersInjector;
import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.main.Main_MembersInjector;
import com.norvirel.crewMobile.main.ShiftView;
import com.norvirel.crewMobile.main.ShiftView_MembersInjector;
import com.norvirel.crewMobile.messages.MessageActivity;
import com.norvirel.crewMobile.messages.MessageActivity_MembersInjector;
import com.norvirel.crewMobile.messages.MessageDetailsActivity;
import com.norvirel.crewMobile.messages.MessageDetailsActivity_MembersInjector;
import com.norvirel.crewMobile.overtime.OvertimeActivity;
import com.norvirel.crewMobile.overtime.OvertimeActivity_MembersInjector;
import com.norvirel.crewMobile.password.ChangePasswordActivity;
import com.norvirel.crewMobile.password.ChangePasswordActivity_MembersInjector;
import com.norvirel.crewMobile.preferences.PreferenceAddActivity;
import com.norvirel.crewMobile.preferences.PreferenceAddActivity_MembersInjector;
import com.norvirel.crewMobile.preferences.PreferencesActivity;
import com.norvirel.crewMobile.preferences.PreferencesActivity_MembersInjector;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.PrimaryServerPinger;
import com.norvirel.crewMobile.services.PrimaryServerPinger_Factory;
import com.norvirel.crewMobile.services.autosign.AutoSignOnOffService;
import com.norvirel.crewMobile.services.autosign.AutoSignOnOffService_MembersInjector;
import com.norvirel.crewMobile.services.background.MessagesBackgroundDownloadService;
import com.norvirel.crewMobile.services.background.MessagesBackgroundDownloadService_MembersInjector;
import com.norvirel.crewMobile.services.background.ShiftsBackgroundDownloadService;
import com.norvirel.crewMobile.services.background.ShiftsBackgroundDownloadService_MembersInjector;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.messages.MessageManager_Factory;
import com.norvirel.crewMobile.services.push.NotificationServiceExtension;
import com.norvirel.crewMobile.services.push.NotificationServiceExtension_MembersInjector;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.services.push.handlers.HandlerFactory;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader_Factory;
import com.norvirel.crewMobile.shifts.ShiftDetailsActivity;
import com.norvirel.crewMobile.shifts.ShiftDetailsActivity_MembersInjector;
import com.norvirel.crewMobile.shifts.ShiftsActivity;
import com.norvirel.crewMobile.shifts.ShiftsActivity_MembersInjector;
import com.norvirel.crewMobile.shifts.ShiftsModel;
import com.norvirel.crewMobile.swap.SwapActivity;
import com.norvirel.crewMobile.swap.SwapActivity_MembersInjector;
import com.norvirel.crewMobile.utilities.rx.ConnectionHandler;
import com.norvirel.crewMobile.utilities.work.ServiceRunnerWorker;
import com.norvirel.crewMobile.utilities.work.ServiceRunnerWorker_MembersInjector;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Entry point for building the component. It holds no state itself, and the only path to a working
 * graph is builder() followed by build().
 */
public final class DaggerCrewAppComponent {
    /**
     * The private constructor means this class is never instantiated. Callers go through the
     * static builder method instead.
     */
    private DaggerCrewAppComponent() {}

    /**
     * Returns a new Builder on each call, so modules set on one builder never leak into another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects module instances before construction. Each setter calls requireNonNull, so a null
     * module fails at once with NullPointerException rather than silently falling back to a
     * default in build.
     */
    public static final class Builder {
        /**
         * The one module with no fallback: build throws if this field is still null.
         */
        private MainModule mainModule;
        private ReleaseBackendModule releaseBackendModule;
        private SoapModule soapModule;
        private DataModule dataModule;

        private Builder() {}

        /**
         * Setters return the builder for chaining. Calling the same setter twice keeps only the
         * last module passed.
         */
        public Builder mainModule(MainModule mainModule) {
            this.mainModule = Objects.requireNonNull(mainModule);
            return this;
        }

        public Builder releaseBackendModule(ReleaseBackendModule releaseBackendModule) {
            this.releaseBackendModule = Objects.requireNonNull(releaseBackendModule);
            return this;
        }

        public Builder soapModule(SoapModule soapModule) {
            this.soapModule = Objects.requireNonNull(soapModule);
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Objects.requireNonNull(dataModule);
            return this;
        }

        /**
         * Validates the modules and creates the component. For example,
         * builder().mainModule(m).build() yields a component with fresh ReleaseBackendModule,
         * SoapModule and DataModule instances, while builder().build() throws
         * IllegalStateException naming MainModule.
         */
        public CrewAppComponent build() {
            // MainModule gets no default here, so leaving it unset is the only case in which build
            // fails.
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are written back into the builder fields. A second build on the same
            // builder therefore reuses these module objects, although each component still gets
            // its own providers and cached instances.
            if (releaseBackendModule == null) {
                this.releaseBackendModule = new ReleaseBackendModule();
            }
            if (soapModule == null) {
                this.soapModule = new SoapModule();
            }
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            return new CrewAppComponentImpl(mainModule, releaseBackendModule, soapModule, dataModule);
        }
    }

    /**
     * Owns every provider and performs field injection. Cached values live in the DoubleCheck
     * wrappers held by these fields, so two components never share instances with each other.
     */
    public static final class CrewAppComponentImpl implements CrewAppComponent {
        /**
         * Only mainModule and dataModule are kept after construction, because photoFetcher and
         * injectMarkingDamageView call module methods directly on each request. The other two
         * modules are needed only inside initialize.
         */
        private final MainModule mainModule;

        private final DataModule dataModule;

        private final CrewAppComponentImpl crewAppComponentImpl = this;

        /**
         * Most providers below depend on this application provider, directly or through user data,
         * so it is the first one created.
         */
        Provider provideApplicationProvider;

        Provider providesAuthorizationDataProvider;

        /**
         * Cached user data. This same object goes to many targets and also feeds the
         * authorization, backend, message, shift download and incident-detail paths.
         */
        Provider<UserData> providesUserDataProvider;

        Provider languageIdentifierProvider;

        /**
         * Combines the authorization data provider and the language identifier provider. The
         * backend provider reads it.
         */
        Provider providesHeadersProvider;

        /**
         * This provider is not wrapped in DoubleCheck, so the component keeps no single cached
         * instance of the service.
         */
        Provider providesCrewMobileServiceProvider;

        /**
         * The central backend object. Nearly every inject helper and several other providers read
         * it, so it must be created early in initialize.
         */
        Provider<BackendProvider> providesBackendProvider;

        Provider<ShiftHolder> providesShiftHolderProvider;

        Provider<MessageManager> messageManagerProvider;

        Provider<MessagesHolder> providesMessagesHolderProvider;

        Provider<LogoManager> provideLogoManagerProvider;

        /**
         * One cached refresh flag holder is shared by Main, AutoSignOnOffService, the all-handler
         * chain and the server pinger, so all of them see the same object.
         */
        Provider<RefreshFlagHolder> providesRefreshFlagHolderProvider;

        Provider<ConfigurationManager> providesConfigurationManagerProvider;

        Provider<ShiftsDownloader> shiftsDownloaderProvider;

        Provider<Resources> provideResourcesProvider;

        Provider<PackageManager> providePackageManagerProvider;

        Provider<DamageMarkersRenderer> provideDamageMarkersRendererProvider;

        /**
         * A single cached Bitmap is reused by every MarkingDamageView that gets injected.
         */
        Provider<Bitmap> provideBusSchemaProvider;

        /**
         * The incident queue is cached, so the add screen, the list screen and the upload service
         * all receive the same queue object.
         */
        Provider<IncidentUploadTaskQueue> provideIncidentQueueProvider;

        /**
         * The three handler providers are left unwrapped. Whether a get call returns a new handler
         * each time depends on the module's factory methods.
         */
        Provider provideTextHandlerProvider;

        Provider provideRefreshHandlerProvider;

        Provider provideAllHandlerProvider;

        Provider<HandlerFactory> provideHandlerFactoryProvider;

        Provider<PrimaryServerPinger> primaryServerPingerProvider;

        /**
         * Stores the two modules needed later, then builds every provider exactly once. No object
         * is created at this point, because DoubleCheck defers each one until its first get.
         */
        public CrewAppComponentImpl(MainModule mainModuleParam,
                ReleaseBackendModule releaseBackendModuleParam, SoapModule soapModuleParam,
                DataModule dataModuleParam) {

            this.mainModule = mainModuleParam;
            this.dataModule = dataModuleParam;
            initialize(mainModuleParam, releaseBackendModuleParam, soapModuleParam, dataModuleParam);

        }

        /**
         * Assignment order matters here. Each factory captures the provider references passed to
         * it at creation time, so if a field were read before its assignment, the factory would
         * capture null and fail later on get. For example, user data is built before authorization
         * data, even though the fields are declared in the other order.
         */
        @SuppressWarnings("unchecked")
        private void initialize(MainModule mainModuleParam,
                final ReleaseBackendModule releaseBackendModuleParam,
                final SoapModule soapModuleParam, final DataModule dataModuleParam) {
            // Application comes first because user data, language, messages, logo, the incident
            // queue and the pinger all take this provider.
            this.provideApplicationProvider =
                    DoubleCheck.provider(
                            MainModule_ProvideApplicationFactory.create(mainModuleParam));
            this.providesUserDataProvider =
                    DoubleCheck.provider(
                            DataModule_ProvidesUserDataFactory.create(
                                    dataModuleParam, provideApplicationProvider));
            // Authorization data is derived from user data, which is why it must follow the
            // assignment just above.
            this.providesAuthorizationDataProvider =
                    DoubleCheck.provider(
                            DataModule_ProvidesAuthorizationDataProviderFactory.create(
                                    dataModuleParam, providesUserDataProvider));
            this.languageIdentifierProvider =
                    DoubleCheck.provider(
                            DataModule_LanguageIdentifierProviderFactory.create(
                                    dataModuleParam, provideApplicationProvider));
            // Headers need both authorization data and the language identifier, so they can only
            // be built after both of those exist.
            this.providesHeadersProvider =
                    DoubleCheck.provider(
                            SoapModule_ProvidesHeadersProviderFactory.create(
                                    soapModuleParam,
                                    providesAuthorizationDataProvider,
                                    languageIdentifierProvider));
            // This is the one SoapModule provider left uncached. Its reference goes into the
            // backend factory below in two argument positions, so both arguments draw from the
            // same source.
            this.providesCrewMobileServiceProvider =
                    SoapModule_ProvidesCrewMobileServiceFactory.create(soapModuleParam);
            // The backend is cached and depends on headers, the service and user data. On its
            // first get, the chain runs backend, then headers, then authorization, then user data,
            // then application.
            this.providesBackendProvider =
                    DoubleCheck.provider(
                            ReleaseBackendModule_ProvidesBackendProviderFactory.create(
                                    releaseBackendModuleParam,
                                    providesHeadersProvider,
                                    providesCrewMobileServiceProvider,
                                    providesCrewMobileServiceProvider,
                                    providesUserDataProvider));
            // The shift holder depends only on its module, so it can be created in any position.
            this.providesShiftHolderProvider =
                    DoubleCheck.provider(DataModule_ProvidesShiftHolderFactory.create(dataModuleParam));
            // The message manager needs application, backend and user data. The messages holder on
            // the next step depends on it, so this assignment has to come first.
            this.messageManagerProvider =
                    DoubleCheck.provider(
                            MessageManager_Factory.create(
                                    provideApplicationProvider,
                                    providesBackendProvider,
                                    providesUserDataProvider));
            this.providesMessagesHolderProvider =
                    DoubleCheck.provider(
                            DataModule_ProvidesMessagesHolderFactory.create(
                                    dataModuleParam, provideApplicationProvider, messageManagerProvider));
            // Logo manager reads the backend, which is already assigned at this point.
            this.provideLogoManagerProvider =
                    DoubleCheck.provider(
                            MainModule_ProvideLogoManagerFactory.create(
                                    mainModuleParam, provideApplicationProvider, providesBackendProvider));
            // Depends on nothing but MainModule. Later, the all-handler provider and the pinger
            // capture this same reference.
            this.providesRefreshFlagHolderProvider =
                    DoubleCheck.provider(
                            MainModule_ProvidesRefreshFlagHolderFactory.create(mainModuleParam));
            this.providesConfigurationManagerProvider =
                    DoubleCheck.provider(
                            MainModule_ProvidesConfigurationManagerFactory.create(
                                    mainModuleParam, providesBackendProvider));
            // The shifts downloader is cached, and the refresh handler and ServiceRunnerWorker
            // receive this same instance.
            this.shiftsDownloaderProvider =
                    DoubleCheck.provider(
                            ShiftsDownloader_Factory.create(
                                    provideApplicationProvider,
                                    providesBackendProvider,
                                    providesShiftHolderProvider,
                                    providesUserDataProvider));
            // Resources are cached, and only LoginActivity receives them in the shown code.
            this.provideResourcesProvider =
                    DoubleCheck.provider(MainModule_ProvideResourcesFactory.create(mainModuleParam));
            // Package manager is cached, but photoFetcher wraps it in a new module call each time.
            this.providePackageManagerProvider =
                    DoubleCheck.provider(
                            MainModule_ProvidePackageManagerFactory.create(mainModuleParam));
            this.provideDamageMarkersRendererProvider =
                    DoubleCheck.provider(
                            DataModule_ProvideDamageMarkersRendererFactory.create(dataModuleParam));
            // Only the bitmap itself is cached here, so the module method runs at most once per
            // component.
            this.provideBusSchemaProvider =
                    DoubleCheck.provider(MainModule_ProvideBusSchemaFactory.create(mainModuleParam));
            // The incident queue needs the application. Caching it ties all incident screens and
            // the upload service to one queue.
            this.provideIncidentQueueProvider =
                    DoubleCheck.provider(
                            MainModule_ProvideIncidentQueueFactory.create(
                                    mainModuleParam, provideApplicationProvider));
            this.provideTextHandlerProvider =
                    MainModule_ProvideTextHandlerFactory.create(mainModuleParam);
            // The refresh handler is unscoped and takes the message manager and shifts downloader
            // providers, which are both cached.
            this.provideRefreshHandlerProvider =
                    MainModule_ProvideRefreshHandlerFactory.create(
                            mainModuleParam, messageManagerProvider, shiftsDownloaderProvider);
            // The all-handler builds on the refresh handler provider plus the shared refresh flag
            // holder.
            this.provideAllHandlerProvider =
                    MainModule_ProvideAllHandlerFactory.create(
                            mainModuleParam,
                            provideRefreshHandlerProvider,
                            providesRefreshFlagHolderProvider);
            // The handler factory is cached, but it is handed the three unscoped handler providers
            // rather than fixed instances.
            this.provideHandlerFactoryProvider =
                    DoubleCheck.provider(
                            MainModule_ProvideHandlerFactoryFactory.create(
                                    mainModuleParam,
                                    provideTextHandlerProvider,
                                    provideRefreshHandlerProvider,
                                    provideAllHandlerProvider));
            // The pinger is last because it needs the application, the backend and the refresh
            // flag holder, all of which are assigned above.
            this.primaryServerPingerProvider =
                    DoubleCheck.provider(
                            PrimaryServerPinger_Factory.create(
                                    provideApplicationProvider,
                                    providesBackendProvider,
                                    providesRefreshFlagHolderProvider));
        }

        /**
         * Returns the cached backend, so repeated calls and every injected target share one
         * instance.
         */
        @Override
        public BackendProvider backendProvider() {
            return providesBackendProvider.get();
        }

        /**
         * Returns the same cached UserData object that the inject helpers hand out.
         */
        @Override
        public UserData userData() {
            return providesUserDataProvider.get();
        }

        /**
         * Not cached. Each call asks MainModule for a new fetcher, while the package manager
         * passed in comes from the cached provider. PhotosView calls this for each injection.
         */
        public PhotoFetcher photoFetcher() {
            return MainModule_ProvidePhotoFetcherFactory.providePhotoFetcher(
                    mainModule, providePackageManagerProvider.get());
        }

        /**
         * Deliberate no-op. The pinger gets its dependencies through primaryServerPingerProvider's
         * factory, so calling this changes nothing.
         */
        @Override
        public void inject(PrimaryServerPinger instance) {
            // No properties on Component to inject
        }

        /**
         * No-op as well, so calling it leaves the handler unchanged.
         */
        @Override
        public void inject(ConnectionHandler connectionHandler) {
            // No properties on Component to inject
        }

        /**
         * Each public inject overload forwards to a private helper of the same target type. Java
         * picks the overload by the argument's compile-time type.
         */
        @Override
        public void inject(Main target) {
            injectMain(target);
        }

        @Override
        public void inject(AbsenceActivity target) {
            injectAbsenceActivity(target);
        }

        @Override
        public void inject(ChangePasswordActivity target) {
            injectChangePasswordActivity(target);
        }

        @Override
        public void inject(SplashActivity target) {
            injectSplashActivity(target);
        }

        @Override
        public void inject(LoginActivity target) {
            injectLoginActivity(target);
        }

        @Override
        public void inject(ShiftsActivity target) {
            injectShiftsActivity(target);
        }

        @Override
        public void inject(ShiftDetailsActivity target) {
            injectShiftDetailsActivity(target);
        }

        @Override
        public void inject(MessageActivity target) {
            injectMessageActivity(target);
        }

        @Override
        public void inject(MessageDetailsActivity target) {
            injectMessageDetailsActivity(target);
        }

        @Override
        public void inject(DelayActivity target) {
            injectDelayActivity(target);
        }

        @Override
        public void inject(OvertimeActivity target) {
            injectOvertimeActivity(target);
        }

        @Override
        public void inject(ShiftView target) {
            injectShiftView(target);
        }

        @Override
        public void inject(IncidentDetailsView target) {
            injectIncidentDetailsView(target);
        }

        @Override
        public void inject(PhotosView target) {
            injectPhotosView(target);
        }

        @Override
        public void inject(MarkingDamageView target) {
            injectMarkingDamageView(target);
        }

        @Override
        public void inject(IncidentAddActivity target) {
            injectIncidentAddActivity(target);
        }

        @Override
        public void inject(IncidentUploadTaskService target) {
            injectIncidentUploadTaskService(target);
        }

        @Override
        public void inject(IncidentListActivity target) {
            injectIncidentListActivity(target);
        }

        @Override
        public void inject(DialogActivity target) {
            injectDialogActivity(target);
        }

        @Override
        public void inject(NotificationServiceExtension target) {
            injectNotificationServiceExtension(target);
        }

        @Override
        public void inject(AutoSignOnOffService target) {
            injectAutoSignOnOffService(target);
        }

        @Override
        public void inject(MessagesBackgroundDownloadService target) {
            injectMessagesBackgroundDownloadService(target);
        }

        @Override
        public void inject(ShiftsBackgroundDownloadService target) {
            injectShiftsBackgroundDownloadService(target);
        }

        @Override
        public void inject(PreferencesActivity target) {
            injectPreferencesActivity(target);
        }

        @Override
        public void inject(PreferenceAddActivity target) {
            injectPreferenceAddActivity(target);
        }

        @Override
        public void inject(SwapActivity target) {
            injectSwapActivity(target);
        }

        @Override
        public void inject(ServiceRunnerWorker target) {
            injectServiceRunnerWorker(target);
        }

        /**
         * Sets nine fields from cached providers, so Main shares each object with every other
         * target. Reading the messages holder first forces creation of the message manager,
         * backend, headers, authorization, user data and application on a cold component.
         */
        private Main injectMain(Main instance) {
            Main_MembersInjector.injectShiftHolder(instance, providesShiftHolderProvider.get());
            Main_MembersInjector.injectMessagesHolder(instance, providesMessagesHolderProvider.get());
            Main_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            Main_MembersInjector.injectUserData(instance, providesUserDataProvider.get());
            Main_MembersInjector.injectLogoManager(instance, provideLogoManagerProvider.get());
            // Main gets the same refresh flag holder that the pinger and AutoSignOnOffService
            // receive.
            Main_MembersInjector.injectRefreshFlagHolder(instance, providesRefreshFlagHolderProvider.get());
            Main_MembersInjector.injectConfigurationManager(
                    instance, providesConfigurationManagerProvider.get());
            Main_MembersInjector.injectMessageManager(instance, messageManagerProvider.get());
            Main_MembersInjector.injectShiftsDownloader(instance, shiftsDownloaderProvider.get());
            // The returned instance is the same object that was passed in. The public inject
            // method ignores it.
            return instance;
        }

        /**
         * Needs only the shift holder and the backend.
         */
        private AbsenceActivity injectAbsenceActivity(AbsenceActivity instance) {
            AbsenceActivity_MembersInjector.injectShiftHolder(instance, providesShiftHolderProvider.get());
            AbsenceActivity_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            return instance;
        }

        private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
            ChangePasswordActivity_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            ChangePasswordActivity_MembersInjector.injectUserData(instance, providesUserDataProvider.get());
            return instance;
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            SplashActivity_MembersInjector.injectUserData(instance, providesUserDataProvider.get());
            return instance;
        }

        /**
         * Login receives five dependencies, including resources and the logo manager. It is the
         * only target here that gets resources.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            LoginActivity_MembersInjector.injectUserData(instance, providesUserDataProvider.get());
            LoginActivity_MembersInjector.injectResources(instance, provideResourcesProvider.get());
            LoginActivity_MembersInjector.injectLogoManager(instance, provideLogoManagerProvider.get());
            LoginActivity_MembersInjector.injectMessageManager(instance, messageManagerProvider.get());
            return instance;
        }

        /**
         * The holder and backend are shared, but ShiftsModel is constructed directly, so each
         * injected ShiftsActivity gets its own model.
         */
        private ShiftsActivity injectShiftsActivity(ShiftsActivity instance) {
            ShiftsActivity_MembersInjector.injectShiftHolder(instance, providesShiftHolderProvider.get());
            ShiftsActivity_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            ShiftsActivity_MembersInjector.injectShiftsModel(instance, new ShiftsModel());
            return instance;
        }

        private ShiftDetailsActivity injectShiftDetailsActivity(ShiftDetailsActivity instance) {
            ShiftDetailsActivity_MembersInjector.injectShiftHolder(
                    instance, providesShiftHolderProvider.get());
            ShiftDetailsActivity_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            return instance;
        }

        /**
         * Receives only the shared messages holder, which Main and MessageDetailsActivity also
         * use.
         */
        private MessageActivity injectMessageActivity(MessageActivity instance) {
            MessageActivity_MembersInjector.injectMessagesHolder(
                    instance, providesMessagesHolderProvider.get());
            return instance;
        }

        /**
         * Fills the message holder field and the backend, both from cached providers.
         */
        private MessageDetailsActivity injectMessageDetailsActivity(
                MessageDetailsActivity instance) {
            MessageDetailsActivity_MembersInjector.injectMessageHolder(
                    instance, providesMessagesHolderProvider.get());
            MessageDetailsActivity_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            return instance;
        }

        private DelayActivity injectDelayActivity(DelayActivity instance) {
            DelayActivity_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            return instance;
        }

        /**
         * The holder field receives the shared ShiftHolder, and the configuration manager is the
         * same instance given to Main and AutoSignOnOffService.
         */
        private OvertimeActivity injectOvertimeActivity(OvertimeActivity instance) {
            OvertimeActivity_MembersInjector.injectHolder(instance, providesShiftHolderProvider.get());
            OvertimeActivity_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            OvertimeActivity_MembersInjector.injectConfigurationManager(
                    instance, providesConfigurationManagerProvider.get());
            return instance;
        }

        /**
         * A view rather than an activity, but it is filled the same way, from the cached shift
         * holder and backend.
         */
        private ShiftView injectShiftView(ShiftView instance) {
            ShiftView_MembersInjector.injectShiftHolder(instance, providesShiftHolderProvider.get());
            ShiftView_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            return instance;
        }

        /**
         * Needs user data only.
         */
        private IncidentDetailsView injectIncidentDetailsView(IncidentDetailsView instance) {
            IncidentDetailsView_MembersInjector.injectUserData(instance, providesUserDataProvider.get());
            return instance;
        }

        /**
         * Each PhotosView gets a fresh fetcher from photoFetcher, so no fetcher is shared between
         * views.
         */
        private PhotosView injectPhotosView(PhotosView instance) {
            PhotosView_MembersInjector.injectFetcher(instance, photoFetcher());
            return instance;
        }

        /**
         * Damage markers come straight from the dataModule method on every injection and are not
         * cached. The renderer and bus bitmap, by contrast, are shared.
         */
        private MarkingDamageView injectMarkingDamageView(MarkingDamageView instance) {
            MarkingDamageView_MembersInjector.injectDamageMarkers(
                    instance, DataModule_ProvideDamageMarkersFactory.provideDamageMarkers(dataModule));
            MarkingDamageView_MembersInjector.injectDamageMarkersRenderer(
                    instance, provideDamageMarkersRendererProvider.get());
            MarkingDamageView_MembersInjector.injectBusSchema(instance, provideBusSchemaProvider.get());
            return instance;
        }

        /**
         * Gets the shared incident queue along with the backend, so the list screen and the upload
         * service see the same queue object.
         */
        private IncidentAddActivity injectIncidentAddActivity(IncidentAddActivity instance) {
            IncidentAddActivity_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            IncidentAddActivity_MembersInjector.injectQueue(instance, provideIncidentQueueProvider.get());
            return instance;
        }

        /**
         * The upload service reads the same cached queue and backend as the incident screens.
         */
        private IncidentUploadTaskService injectIncidentUploadTaskService(
                IncidentUploadTaskService instance) {
            IncidentUploadTaskService_MembersInjector.injectQueue(
                    instance, provideIncidentQueueProvider.get());
            IncidentUploadTaskService_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            return instance;
        }

        /**
         * The list screen receives the shared queue, which means it holds the same object that the
         * add screen and the upload service hold.
         */
        private IncidentListActivity injectIncidentListActivity(IncidentListActivity instance) {
            IncidentListActivity_MembersInjector.injectQueue(instance, provideIncidentQueueProvider.get());
            IncidentListActivity_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            return instance;
        }

        private DialogActivity injectDialogActivity(DialogActivity instance) {
            DialogActivity_MembersInjector.injectBackendProvider(instance, providesBackendProvider.get());
            return instance;
        }

        /**
         * Receives the cached handler factory, which itself holds the text, refresh and
         * all-handler providers.
         */
        private NotificationServiceExtension injectNotificationServiceExtension(
                NotificationServiceExtension instance) {
            NotificationServiceExtension_MembersInjector.injectUserData(
                    instance, providesUserDataProvider.get());
            NotificationServiceExtension_MembersInjector.injectHandlerFactory(
                    instance, provideHandlerFactoryProvider.get());
            return instance;
        }

        /**
         * Gets four shared objects, including the refresh flag holder and configuration manager
         * that Main also holds.
         */
        private AutoSignOnOffService injectAutoSignOnOffService(AutoSignOnOffService instance) {
            AutoSignOnOffService_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            AutoSignOnOffService_MembersInjector.injectUserData(instance, providesUserDataProvider.get());
            AutoSignOnOffService_MembersInjector.injectConfigurationManager(
                    instance, providesConfigurationManagerProvider.get());
            AutoSignOnOffService_MembersInjector.injectRefreshFlagHolder(
                    instance, providesRefreshFlagHolderProvider.get());
            return instance;
        }

        /**
         * The helper takes the application provider's value cast to Application. Because that
         * provider field is raw, the cast happens at runtime and would throw ClassCastException if
         * the provided object were not an Application.
         */
        private MessagesBackgroundDownloadService injectMessagesBackgroundDownloadService(
                MessagesBackgroundDownloadService instance) {
            // Unscoped, like PhotoFetcher: each service instance gets its own helper.
            MessagesBackgroundDownloadService_MembersInjector.injectMessagesHelper(
                    instance, new MessagesProviderHelper((Application) provideApplicationProvider.get()));
            MessagesBackgroundDownloadService_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            MessagesBackgroundDownloadService_MembersInjector.injectUserData(
                    instance, providesUserDataProvider.get());
            return instance;
        }

        /**
         * Mirrors the messages service, but receives the shared ShiftHolder instead of a fresh
         * helper.
         */
        private ShiftsBackgroundDownloadService injectShiftsBackgroundDownloadService(
                ShiftsBackgroundDownloadService instance) {
            ShiftsBackgroundDownloadService_MembersInjector.injectShiftHolder(
                    instance, providesShiftHolderProvider.get());
            ShiftsBackgroundDownloadService_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            ShiftsBackgroundDownloadService_MembersInjector.injectUserData(
                    instance, providesUserDataProvider.get());
            return instance;
        }

        /**
         * Preferences, the add-preference screen and swap each need only the shared backend.
         */
        private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
            PreferencesActivity_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            return instance;
        }

        private PreferenceAddActivity injectPreferenceAddActivity(PreferenceAddActivity instance) {
            PreferenceAddActivity_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            return instance;
        }

        private SwapActivity injectSwapActivity(SwapActivity instance) {
            SwapActivity_MembersInjector.injectBackendProvider(
                    instance, providesBackendProvider.get());
            return instance;
        }

        /**
         * The worker's first get on the pinger creates it, reusing the backend and refresh flag
         * holder that are already cached. The message manager and shifts downloader are the same
         * instances the refresh handler receives.
         */
        private ServiceRunnerWorker injectServiceRunnerWorker(ServiceRunnerWorker instance) {
            ServiceRunnerWorker_MembersInjector.injectMessageManager(
                    instance, messageManagerProvider.get());
            ServiceRunnerWorker_MembersInjector.injectShiftsDownloader(
                    instance, shiftsDownloaderProvider.get());
            ServiceRunnerWorker_MembersInjector.injectPrimaryServerPinger(
                    instance, primaryServerPingerProvider.get());
            return instance;
        }
    }
}
