/*
 * Starts sign-on and refresh actions in a JobIntentService. Each enqueued intent joins an internal
 * queue, and only the head is processed at a time: stored user data is validated, the backend is
 * pinged, password expiry is checked, the configuration is loaded, and a ServiceAction chosen by
 * the intent's action name is started. Failures along this chain and an action's completion end in
 * stop(), which drops that intent and processes the next queued one, or stops the service once the
 * queue is empty. The queue, current action and stopped flag are used from onHandleWork and from
 * asynchronous callbacks.
 */
package com.norvirel.crewMobile.services.autosign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.autosign.action.AutoSignOnAction;
import com.norvirel.crewMobile.services.autosign.action.RefreshAction;
import com.norvirel.crewMobile.services.autosign.action.ServiceAction;
import com.norvirel.crewMobile.services.autosign.action.UserSignedInManuallyAction;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.utilities.Logger;
import com.norvirel.crewMobile.utilities.StackTraceConverter;
import com.norvirel.crewMobile.utilities.rx.Rx;

import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Func1;

import timber.log.Timber;

public class AutoSignOnOffService extends JobIntentService
{
    /**
     * JobIntentService ties work to one job ID per service class, so every enqueue from this class
     * uses the same value.
     */
    private static final int JOB_ID = 1000;

    public static final String BROADCAST_ACTION_AUTO_SIGN_ON_OFF = "BROADCAST_ACTION_AUTO_SIGN_ON_OFF";

    /**
     * Key of the Bundle extra that carries SIGN_OFF_TIME or STOP_AUTO_SIGN_IN_TIME.
     */
    public static final String SERVICE_BUNDLE = "SERVICE_BUNDLE";

    public static final String STOP_AUTO_SIGN_IN_TIME = "STOP_AUTO_SIGN_IN_TIME";

    public static final String SIGN_OFF_TIME = "SIGN_OFF_TIME";

    /**
     * Entry point for callers; JobIntentService later delivers the intent to onHandleWork on a
     * background thread.
     */
    public static void enqueueWork(@NonNull Context context, @NonNull Intent work) {
        enqueueWork(context, AutoSignOnOffService.class, JOB_ID, work);
    }

    /**
     * Intent action strings must equal one of these names exactly, because processIntent maps them
     * with valueOf, which throws IllegalArgumentException for any other string.
     */
    public enum ActionType {
        NETWORK_STATE_CHANGED,
        APPLICATION_STARTED,
        SIGNED_IN_MANUALLY,
        SIGNED_OUT_MANUALLY,
        PRE_SIGNED_IN_MANUALLY,
        BOOT_COMPLETED,
        AUTO_SIGN_OFF,
        AUTO_SIGN_ON,
        RESTARTED;
    }

    /**
     * Pending intents in arrival order; the head is the one in progress and stays queued until
     * stop() removes it, so an empty queue means nothing is running.
     */
    private Queue<Intent> intents = new LinkedList<>();

    @Inject
    protected BackendProvider backendProvider;

    @Inject
    protected UserData userData;

    @Inject
    protected ConfigurationManager configurationManager;

    @Inject
    protected RefreshFlagHolder refreshFlagHolder;

    /**
     * Last loaded configuration, set just before an action factory runs and passed into every
     * created action.
     */
    private Configuration configuration;

    /**
     * Action started for the head intent; null while none runs, so newly queued intents are
     * reported only to a live action.
     */
    private ServiceAction currentAction;

    /**
     * True only after stop() found the queue empty and called stopSelf; a new intent clears it,
     * and onTaskRemoved reschedules a refresh only while it is false.
     */
    private boolean stopped;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        Timber.d( "Started Sticky" );
        // If another intent is already queued, this one just waits; the earlier intent's stop()
        // starts it through executeNextIntent.
        if ( intentMayBeProcessed( intent ) ) {
            processIntent( intent );
        }
    }

    private synchronized boolean intentMayBeProcessed( final Intent intent ) {
        // Read before adding: an empty queue means no intent is in progress, so this one may start
        // now.
        boolean canProcess = intents.isEmpty();
        Timber.d( "Add intent to queue" );
        intents.add( intent );
        stopped = false;
        if ( currentAction != null ) {
            currentAction.newIntentInQueue();
        }
        return canProcess;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d( "Create AutoSignOnOffService" );
        // Injection must happen here, before onHandleWork, because every later step uses the
        // injected fields.
        CrewMobileApplication.component().inject( this );
        Timber.d( "Login %s", userData.getLogin() );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d( "AutoSignOnOffService destroyed" );
    }

    @Override
    public void onTaskRemoved( final Intent rootIntent ) {
        Timber.d( "AutoSignOnOffService Task Removed" );
        tryToRestart();
    }

    /**
     * A refresh is scheduled for the current time only while the service has not stopped itself
     * with an empty queue.
     */
    private void tryToRestart() {
        if ( !stopped ) {
            AutoSingOnOffActionSupport.scheduleRefreshAction( DateTime.now().getMillis() );
        }
    }

    /**
     * Invalid user data stops this intent and returns at once, since stop() may start the next
     * queued one.
     */
    private void processIntent( Intent intent ) {
        if ( !userData.isValid() ) {
            Timber.d( "User data is invalid" );
            stop( intent );
            return;
        }
        if ( !stopped ) {
            final String action = intent.getAction();
            // An unknown action name throws here, before any backend call.
            final ActionType actionType = ActionType.valueOf( action );
            Timber.d( "Service action: " + action );
            Logger.send( "AutoSignOnOffService action " + actionType.name() );

            Func1 f;

            // Six triggers share the plain refresh action; AUTO_SIGN_OFF is the only name that
            // falls to default and is stopped at once.
            switch ( actionType ) {
                case NETWORK_STATE_CHANGED:
                case APPLICATION_STARTED:
                case PRE_SIGNED_IN_MANUALLY:
                case RESTARTED:
                case BOOT_COMPLETED:
                case SIGNED_OUT_MANUALLY:
                    f = action2 -> createRefreshAction( (Action0) action2 );
                    break;
                case SIGNED_IN_MANUALLY:
                    final Bundle serviceBundle = intent.getBundleExtra( SERVICE_BUNDLE );
                    // Bundle.getLong yields 0 when the key is absent; createUserSignedInAction
                    // then returns null, and onConfigurationLoaded stops the intent after all the
                    // checks have run.
                    final long signOffTime = serviceBundle.getLong( SIGN_OFF_TIME );
                    f = action2 -> createUserSignedInAction( signOffTime, (Action0) action2 );
                    break;
                case AUTO_SIGN_ON:
                    // scheduleAutoSignOnAction sends the interval end along: tracking stops then.
                    final long stopAutoSignInTime = intent.getBundleExtra( SERVICE_BUNDLE ).getLong( STOP_AUTO_SIGN_IN_TIME );
                    f = action2 -> createAutoSignOnAction( stopAutoSignInTime, (Action0) action2 );
                    break;
                default:
                    stop( intent );
                    // no action to start, so the credentials check is skipped
                    f = null;
                    break;
            }
            if ( f != null ) {
                checkIfCredentialsAreValid( f, intent );
            }
        }
    }

    /**
     * First step of the chain. On error, doOnError stops the intent first; the subscriber's
     * handler then logs and calls stop() again, which does nothing because the intent is already
     * removed.
     */
    private void checkIfCredentialsAreValid( final Func1 actionFactory, final Intent intent ) {
        final Observable ping = backendProvider.call( contract -> contract.ping() );
        ping.compose( Rx.schedulers() )
                .doOnError( t -> stopOnCredentialsError( intent, (Throwable) t ) )
                .subscribe(
                        pingReply -> onCredentialsPinged( actionFactory, intent, (String) pingReply ),
                        t -> logCredentialsCheckError( intent, (Throwable) t )
                );
    }

    /**
     * Errors from the expiration request become 0 through onErrorReturn, so a failed check lets
     * processing continue to the configuration load instead of stopping.
     */
    private void checkIfPasswordIsExpired( final Func1 actionFactory, final Intent intent ) {
        final Observable expiration = backendProvider.call( contract -> requestPasswordExpiration( contract ) );
        expiration.compose( Rx.schedulers() )
                .onErrorReturn( t -> passwordExpirationFallback( (Throwable) t ) )
                .subscribe(
                        showAlert -> onPasswordExpirationChecked( actionFactory, intent, (Integer) showAlert ),
                        t -> stopOnPasswordExpirationCheckError( intent, (Throwable) t )
                );
    }

    public static Observable requestPasswordExpiration( AutoSignOnOffService service, BackendContract backendContract ) {
        return service.requestPasswordExpiration( backendContract );
    }

    private Observable requestPasswordExpiration( BackendContract backendContract ) {
        String password = userData.getPassword();
        String login = userData.getLogin();
        return backendContract.checkPasswordExpiration( login, password );
    }

    public static Integer passwordExpirationFallback( Throwable t ) {
        return 0;
    }

    public static void logCredentialsCheckError( AutoSignOnOffService service, Intent intent, Throwable throwable ) {
        service.logCredentialsCheckError( intent, throwable );
    }

    private void logCredentialsCheckError( Intent intent, Throwable throwable ) {
        final String stackTrace = StackTraceConverter.getString( throwable );
        Logger.send( "AutoSignOnOffService ping exception  exception: " + stackTrace );
        stop( intent );
    }

    public static void stopOnCredentialsError( AutoSignOnOffService service, Intent intent, Throwable throwable ) {
        service.stopOnCredentialsError( intent, throwable );
    }

    private void stopOnCredentialsError( Intent intent, Throwable throwable ) {
        stop( intent );
    }

    public static void onCredentialsPinged( AutoSignOnOffService service, Func1 actionFactory, Intent intent, String pingReply ) {
        service.onCredentialsPinged( actionFactory, intent, pingReply );
    }

    /**
     * Only the exact, case-sensitive reply "pong" continues to the password check.
     */
    private void onCredentialsPinged( final Func1 actionFactory, final Intent intent, final String pingReply ) {
        if ( pingReply.equals( "pong" ) ) {
            checkIfPasswordIsExpired( actionFactory, intent );
        } else {
            stop( intent );
        }
    }

    public static void onPasswordExpirationChecked( AutoSignOnOffService service, Func1 actionFactory, Intent intent, Integer showAlert ) {
        service.onPasswordExpirationChecked( actionFactory, intent, showAlert );
    }

    /**
     * A result of 0 continues; 1 or any other value ends this intent with no action started.
     */
    private void onPasswordExpirationChecked( final Func1 actionFactory, final Intent intent, final Integer showAlert ) {
        if ( showAlert == 0 ) {
            loadConfiguration( actionFactory, intent );
        } else {
            stop( intent );
        }
    }

    /**
     * Static bridge; its name differs from the private method it calls, which logs and then stops.
     */
    public static void logPasswordExpirationError( AutoSignOnOffService service, Intent intent, Throwable t ) {
        service.stopOnPasswordExpirationCheckError( intent, t );
    }

    private void stopOnPasswordExpirationCheckError( final Intent intent, final Throwable t ) {
        Logger.send( "AutoSignOnOffService check password expiration exception: " + StackTraceConverter.getString( t ) );
        stop( intent );
    }

    /**
     * Success continues to the action; if loading fails, this intent is stopped.
     */
    private void loadConfiguration( final Func1 actionFactory, final Intent intent ) {
        final Observable load = configurationManager.loadConfiguration();
        load.compose( Rx.schedulers() )
                .subscribe( configuration -> onConfigurationLoaded( actionFactory, intent, (Configuration) configuration ),
                        t -> stop( intent ) );
    }

    // Bridge for LoginErrorActionTask.
    public static void onConfigurationTaskFinished( AutoSignOnOffService service, Intent intent ) {
        service.onActionFinished( intent );
    }

    /**
     * Completion callback handed to every action; stopping here is what moves the queue on to the
     * next intent.
     */
    private void onActionFinished( Intent intent ) {
        Timber.d( "Configuration task finished" );
        stop( intent );
    }

    public static void onConfigurationLoaded( AutoSignOnOffService service, Func1 actionFactory, Intent intent, Configuration configuration ) {
        service.onConfigurationLoaded( actionFactory, intent, configuration );
    }

    /**
     * An action is started only with a functional configuration and a factory result; otherwise
     * the intent is stopped.
     */
    private void onConfigurationLoaded( final Func1 actionFactory, final Intent intent, final Configuration configuration ) {
        if ( onConfigurationLoadedWithSuccess( configuration ) ) {
            if (actionFactory != null) {
                // The factory gets the completion callback and sees this.configuration already
                // set, since onConfigurationLoadedWithSuccess ran first.
                ServiceAction action = (ServiceAction) actionFactory.call( (Action0) () -> onActionFinished( intent ) );
                if (action != null) {
                    // Set before start(), so intents queued while it runs are forwarded to this
                    // action.
                    currentAction = action;
                    action.start();
                } else {
                    stop( intent );
                }
            }
        } else {
            stop( intent );
        }
    }

    private boolean onConfigurationLoadedWithSuccess( final Configuration configuration ) {
        Timber.d( "Configuration loaded" );
        this.configuration = configuration;
        // The configuration is stored whether or not it is functional.
        return configuration.isFunctional();
    }

    /**
     * Removing an intent that is no longer queued returns early, so a repeated stop for the same
     * intent does nothing. The next intent runs inside this synchronized call; Java locks are
     * reentrant, so a nested stop() from it does not deadlock.
     */
    private synchronized void stop( Intent intent ) {
        Timber.d( "Self stop" );
        if ( !intents.remove( intent ) ) {
            return;
        }
        currentAction = null;
        if ( !executeNextIntent() ) {
            stopped = true;
            stopSelf();
        }
    }

    private synchronized boolean executeNextIntent() {
        // peek, not poll: the next intent stays at the head until its own stop() removes it.
        final Intent intent = intents.peek();
        final boolean executeNextIntent = (intent != null);
        if ( executeNextIntent ) {
            Timber.d( "Process queued intent" );
            processIntent( intent );
        }
        return executeNextIntent;
    }

    private ServiceAction createUserSignedInAction( long signOffTime, final Action0 action ) {
        if ( signOffTime != 0 ) {
            return UserSignedInManuallyAction.create( userData, backendProvider, configuration, signOffTime, action );
        }
        return null;
    }

    public static ServiceAction createRefreshAction( AutoSignOnOffService service, Action0 action ) {
        return service.createRefreshAction( action );
    }

    private ServiceAction createRefreshAction( final Action0 action ) {
        return RefreshAction.create( userData, backendProvider, configuration, action );
    }

    /**
     * Only this action also receives the RefreshFlagHolder.
     */
    private ServiceAction createAutoSignOnAction( long stopAutoSignInTime, final Action0 action ) {
        return AutoSignOnAction.create( userData, backendProvider, configuration, stopAutoSignInTime, action, refreshFlagHolder );
    }
}
