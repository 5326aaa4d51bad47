/*
 * Runs the shared status-check sequence behind each auto sign-on/off action and leaves the
 * decision to subclasses in onUserStatusUpdated. start checks the configuration. If it is usable,
 * it creates the UserStatusManager, loads the sign-in interval through Rx.schedulers(), fetches
 * the user status from the backend and passes the manager's resolved status to the subclass. Rx
 * results come back through ServiceActionCallback instances, which call the static bridge methods
 * here by index. Each exit path, including a failed configuration check and backend errors, ends
 * in finish, which runs the onFinishedCallback given at construction.
 */
package com.norvirel.crewMobile.services.autosign.action;

import com.norvirel.crewMobile.MainCallbackDispatcher;
import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.IntervalType;
import com.norvirel.crewMobile.dataModel.TimeInterval;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.dataModel.UserStatus;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.autosign.AutoSingOnOffActionSupport;
import com.norvirel.crewMobile.services.marshallers.IntervalTypeMarshaller;
import com.norvirel.crewMobile.utilities.Logger;
import com.norvirel.crewMobile.utilities.UserStatusManager;
import com.norvirel.crewMobile.utilities.rx.Rx;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

public abstract class ServiceAction {

    protected final UserData userData;
    protected final BackendProvider backendProvider;
    protected final Configuration configuration;

    /**
     * Created in checkConfiguration before any backend call, so it is set once the interval and
     * status callbacks use it. It stays null if the configuration check fails.
     */
    protected UserStatusManager statusManager;
    private final Action0 onFinishedCallback;

    public ServiceAction(UserData userData, BackendProvider backendProvider, Configuration configuration, Action0 onFinishedCallback) {
        this.userData = userData;
        this.backendProvider = backendProvider;
        this.configuration = configuration;
        this.onFinishedCallback = onFinishedCallback;
    }

    public void start() {
        checkConfiguration();
    }

    /**
     * Emits a placeholder 0 through Rx.schedulers() so that ServiceActionCallback index 0 calls
     * stop; the base stop does nothing.
     */
    public void newIntentInQueue() {
        Observable.just(0).compose(Rx.schedulers())
                .subscribe(new ServiceActionCallback(this, 0));

    }

    public abstract void onUserStatusUpdated(UserStatus currentUserStatus);

    public void stop() {
    }

    /**
     * Picks the refresh time from the SignedIn interval. With an 08:00–16:00 interval, at 12:00
     * (after from, up to and including to) the refresh is 16:01. At 07:00, exactly 08:00, or 17:00
     * it is the interval start, 08:00. With no valid interval it is the next local midnight.
     */
    public void scheduleNextRefreshActionBasingOnSignedInInterval() {
        long refreshTime;
        Logger.send("Schedule next refresh basing on interval");
        TimeInterval signedInInterval = statusManager.getInterval(UserStatus.SignedIn);
        if (signedInInterval != null && signedInInterval.isCorrect()) {
            DateTime signInEndTime = signedInInterval.getTo();
            DateTime now = DateTime.now();
            Logger.send("Interval is available from: " + signedInInterval.getFrom() + " to: " + signedInInterval.getTo());

            if ((now.isBefore(signInEndTime) || now.isEqual(signInEndTime)) && now.isAfter(signedInInterval.getFrom())) {
                refreshTime = signInEndTime.plusMinutes(1).getMillis();
            } else {
                refreshTime = signedInInterval.getFrom().getMillis();
            }
        } else {
            refreshTime = DateTime.now().plusDays(1).withTime(0, 0, 0, 0).getMillis();
        }

        Logger.send("Schedule next refresh basing on interval: " + new DateTime(refreshTime));
        AutoSingOnOffActionSupport.scheduleRefreshAction(refreshTime);
    }

    private void checkConfiguration() {
        // Either flag off ends the action at once without touching the backend, and statusManager
        // is never created.
        if (!configuration.isFunctional() || !configuration.isUserStatusAvailable()) {
            finish();
        } else {
            statusManager = new UserStatusManager(configuration);
            updateTimeIntervals();
        }
    }

    public void finish() {
        Logger.send("Finish action");
        onFinishedCallback.call();
    }

    /**
     * Static bridges that ServiceActionCallback uses to reach the private steps below.
     */
    public static void stopOnIntent(ServiceAction action, Integer result) {
        action.stop();
    }

    public static void onTimeIntervalsUpdated(ServiceAction action, Boolean updated) {
        action.startStatusOrFinish(updated);
    }

    public static void onTimeIntervalsError(ServiceAction action, Throwable throwable) {
        action.finishOnError(throwable);
    }

    public static void onUserStatusReceived(ServiceAction action, Integer status) {
        action.applyUserStatus(status);
    }

    public static void onUserStatusError(ServiceAction action, Throwable throwable) {
        action.finishOnStatusError(throwable);
    }

    public static Observable signInIntervalOf(IntervalTypeMarshaller marshaller, BackendContract contract) {
        return requestSignInInterval(marshaller, contract);
    }

    public static IntervalType intervalTypeOf(IntervalTypeMarshaller marshaller, Integer result) {
        return mapIntervalType(marshaller, result);
    }

    public static TimeInterval timeIntervalOf(IntervalType configurationIntervalType) {
        return toTimeInterval(configurationIntervalType);
    }

    private void updateTimeIntervals() {
        // Wraps the blocking interval fetch in an Observable so it runs under Rx.schedulers();
        // index 1 receives the emitted Boolean and index 2 any error.
        Observable.OnSubscribe onSubscribe = subscriber -> updateTimeIntervals((Subscriber) subscriber);
        // Observable creation routed through the global create hook, when one is installed
        Observable timeIntervalsUpdate = Observable.create(onSubscribe);
        timeIntervalsUpdate.compose(Rx.schedulers())
                .subscribe(new ServiceActionCallback(this, 1),
                        new ServiceActionCallback(this, 2));
    }

    private void updateTimeIntervals(Subscriber callback) {

        // With sign-in disabled no interval is stored, yet TRUE is still emitted, so the status
        // request goes ahead.
        if (configuration.isSignInEnable()) {
            IntervalTypeMarshaller marshaller = new IntervalTypeMarshaller();
            Observable signInIntervalRequest = backendProvider.call(new com.norvirel.crewMobile.main.MainIntervalFunction(marshaller, 8));
            Observable signInInterval = signInIntervalRequest.compose(Rx.schedulers())
                    .doOnError(new com.norvirel.crewMobile.absence.activity.MultiTaskDispatcher(11, callback))
                    .map(new com.norvirel.crewMobile.main.MainIntervalFunction(marshaller, 9))
                    .map(new com.norvirel.crewMobile.overtime.BackendCallbacks(8)::apply);
            // toBlocking().first() waits on the current thread for the first mapped value and
            // throws if the request completes with nothing. The same interval is stored for both
            // PreSignedIn and SignedIn.
            TimeInterval configurationInterval = (TimeInterval) signInInterval.toBlocking().first();
            statusManager.setTimeInterval(UserStatus.PreSignedIn, configurationInterval);
            statusManager.setTimeInterval(UserStatus.SignedIn, configurationInterval);
        }

        // Emitting TRUE is what lets startStatusOrFinish move on to getUserStatus.
        callback.onNext(Boolean.TRUE);
        callback.onCompleted();
    }

    /**
     * Index 3 receives the status code as an Integer, and index 4 receives any error, which ends
     * the action.
     */
    private void getUserStatus() {
        backendProvider.call(new MainCallbackDispatcher(19)::apply).compose(Rx.schedulers())
                .subscribe(new ServiceActionCallback(this, 3),
                        new ServiceActionCallback(this, 4));

    }

    private void finishOnError(Throwable throwable) {
        finish();
    }

    private void finishOnStatusError(Throwable throwable) {
        finish();
    }

    private static Observable requestSignInInterval(IntervalTypeMarshaller marshaller, BackendContract contract) {
        return contract.getSignInInterval(marshaller);
    }

    private static IntervalType mapIntervalType(IntervalTypeMarshaller marshaller, Integer result) {
        return marshaller.getResult();
    }

    private static TimeInterval toTimeInterval(IntervalType configurationIntervalType) {
        return new TimeInterval(configurationIntervalType.getStartTime(), configurationIntervalType.getEndTime());
    }

    private void startStatusOrFinish(Boolean intervalsUpdated) {
        // Unboxes the Boolean, so a null emission would throw here.
        if (intervalsUpdated) {
            getUserStatus();
        } else {
            finish();
        }
    }

    /**
     * The subclass sees the status returned by updateStatus, not the raw backend code converted by
     * createUserStatus.
     */
    private void applyUserStatus(Integer status) {
        UserStatus userStatus = UserStatus.createUserStatus(status);
        UserStatus currentUserStatus = statusManager.updateStatus(userStatus);
        onUserStatusUpdated(currentUserStatus);
    }
}
