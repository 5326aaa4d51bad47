/*
 * Links the user's login and the OneSignal device token to the backend when a user subscribes, and
 * removes that link when the user unsubscribes. Subscribing sends the login tag and then fetches
 * the token twice: once to register it with the backend and once to send it as a tag, which also
 * caches it. Unsubscribing fetches the token for backend unregistration before clearing both tags.
 * Backend results and errors are only logged.
 */
package com.norvirel.crewMobile.services.push;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.rx.Rx;

import rx.Observable;

import timber.log.Timber;

/**
 * This class contains two main component. One to manage tags in the OneSignal, and one
 * to handle associate user login with deviceToken (push notification identifier)
 */
public class OneSignalRegistrationHandler {


    /**
     * user must be non-null. If no token can be found, the login tag has still been sent, but
     * neither backend registration nor the token tag happens.
     */
    public static void subscribeToChannel(UserData user, BackendProvider provider){
        OneSignalHelper.sendUserLoginTag(user.getLogin());
        OneSignalHelper.fetchDeviceTokenAndCall(deviceToken -> subscribeToChannelAction(provider, (String) deviceToken));
        // The first fetch caches the token it reads from the SDK, so this second fetch normally
        // gets the same value from the cache.
        OneSignalHelper.fetchDeviceTokenAndCall(deviceToken -> OneSignalHelper.sendDeviceTokenTag((String) deviceToken));
    }

    public static void unsubscribeFromChannel(BackendProvider provider) {

        // This must come before clearDeviceTokenTag, because the fetch runs its callback at once
        // with the cached token, and the clear then resets that cache to "".
        OneSignalHelper.fetchDeviceTokenAndCall(deviceToken -> unsubscribeFromChannelAction(provider, (String) deviceToken));
        OneSignalHelper.clearUserLoginTag();
        OneSignalHelper.clearDeviceTokenTag();
    }

    private static void subscribeToChannelAction(BackendProvider provider, String token) {
        registerToBackend(token, provider);
    }

    private static void unsubscribeFromChannelAction(BackendProvider provider, String token) {
        unregisterFromBackend(token, provider);
    }

    private static void registerToBackend(String token, BackendProvider provider) {
        // provider.call is given a function that turns the BackendContract into the registerDevice
        // observable for this token.
        Observable registration = provider.call(backendContract -> registerDevice(token, backendContract));
        // Apply the schedulers transformer, then subscribe
        registration.compose(Rx.schedulers())
                .subscribe(
                        returnCode -> logRegisterResult((Integer) returnCode),
                        throwable -> logRegisterError((Throwable) throwable)
                );
    }

    public static void logRegisterResult(Integer returnCode) {
        // Zero is logged as success; any other code is also logged at info level, for example code
        // 3 gives "ended with error(code: 3)."
        if (returnCode == 0) {
            Timber.i("Successfully registered deviceToken to the server");
        } else {
            Timber.i("Registration of deviceToken to the server " +
                    "ended with error(code: " + returnCode + ").");
        }
    }

    /**
     * Called for failures raised by the registration stream; the throwable is logged at error
     * level.
     */
    public static void logRegisterError(Throwable throwable) {
        Timber.e(throwable, "Registration of deviceToken to the server ended with error.");
    }

    private static void unregisterFromBackend(String token, BackendProvider provider) {
        // Mirrors registerToBackend, but uses the contract's unregisterDevice call.
        Observable unregistration = provider.call(backendContract -> unregisterDevice(token, backendContract));
        // Apply the schedulers transformer, then subscribe
        unregistration.compose(Rx.schedulers())
                .subscribe(
                        returnCode -> logUnregisterResult((Integer) returnCode),
                        throwable -> logUnregisterError((Throwable) throwable)
                );
    }

    public static void logUnregisterResult(Integer returnCode) {
        // Same rule as logRegisterResult: only 0 is reported as success.
        if (returnCode == 0) {
            Timber.i("Successfully unregistered deviceId from the server");
        } else {
            Timber.i("Unregistering deviceId from the server " +
                    "ended with error(code: " + returnCode + ").");
        }
    }

    public static void logUnregisterError(Throwable throwable) {
        Timber.e(throwable, "Unregistering deviceId from the server ended with error.");
    }

    /**
     * deviceId is the OneSignal user id that fetchDeviceTokenAndCall obtained.
     */
    private static Observable registerDevice(String deviceId, BackendContract backendContract) {
        return backendContract.registerDevice(deviceId);
    }

    private static Observable unregisterDevice(String deviceId, BackendContract backendContract) {
        return backendContract.unregisterDevice(deviceId);
    }
}
