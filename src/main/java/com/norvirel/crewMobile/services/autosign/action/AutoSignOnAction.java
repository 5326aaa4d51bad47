/*
 * Watches for a pre-signed-in user to reach a backend-supplied sign-in point and move the device,
 * then signs the user in through the backend before a stop time. After the user status arrives,
 * the sign-in point is fetched, and GPS and sensor listeners are registered that push into two
 * BehaviorSubjects. A one-shot timer feeds a third subject, and combineLatest merges all three
 * into TrackingInfo snapshots. Each snapshot either ends tracking when the timer has fired, or
 * triggers the sign-in call once the location is inside the radius and movement has been seen. The
 * finished flag, the two subscriptions and the sensor baseline are shared by the listeners and the
 * Rx chains.
 */
package com.norvirel.crewMobile.services.autosign.action;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.dataModel.SignInPoint;
import com.norvirel.crewMobile.dataModel.SignResponseType;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.dataModel.UserStatus;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.autosign.AutoSingOnOffActionSupport;
import com.norvirel.crewMobile.services.marshallers.SignInPointMarshaller;
import com.norvirel.crewMobile.services.marshallers.SignResponseMarshaller;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.utilities.Logger;
import com.norvirel.crewMobile.utilities.StackTraceConverter;
import com.norvirel.crewMobile.utilities.rx.Rx;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public class AutoSignOnAction extends ServiceAction {

    /**
     * Baseline for movement detection, null until the first complete reading. With both sensors it
     * holds the three orientation angles in radians; with only an accelerometer it holds raw
     * accelerometer values. Every later reading is compared against it.
     */
    private float[] initValues;
    /**
     * Bit mask of sensors that have delivered data in two-sensor mode: bit 1 is the accelerometer
     * and bit 2 the magnetometer. The value 3 means both reading arrays are filled, so a rotation
     * matrix can be computed.
     */
    int initializedSensors;

    final float[] accelerometerReading = new float[3];
    final float[] magnetometerReading = new float[3];

    private SensorManager sensorManager;
    private Sensor magneticFieldSensor;

    /**
     * A 3x3 matrix stored row by row, filled by getRotationMatrix. orientationAngles receives
     * azimuth, pitch and roll in radians and is overwritten on every update.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientationAngles = new float[3];

    /**
     * Shows a plus sign, grouping and two decimals, so 1234.5 becomes "+1,234.50". The negative
     * subpattern only supplies the "-" prefix.
     */
    private final DecimalFormat formatter = new DecimalFormat("+#,##0.00;-#");

    private static final double ORIENTATION_THRESHOLD = 30;
    /**
     * Fraction of standard gravity, so the per-axis movement threshold is about 9.81 * 0.3,
     * roughly 2.94 m/s².
     */
    private static final float GRAVITY_PERCENTAGE_CHANGE = 0.3f;

    private LocationManager locationManager;

    /**
     * Epoch milliseconds after which tracking gives up, used to size the timer in
     * getTimerObservable.
     */
    private final long stopActionTime;

    /**
     * Seeded with an empty Location whose latitude and longitude are 0, so combineLatest has a
     * value at once. isInCorrectLocation treats 0,0 as no fix yet.
     */
    Subject<Location, Location> userInRadiusSubject = BehaviorSubject.create(new Location(LocationManager.GPS_PROVIDER));
    /**
     * Seeded with false so combineLatest can emit before any movement is seen. It only ever
     * switches to true.
     */
    private Subject<Boolean, Boolean> deviceMovedSubject = BehaviorSubject.create(false);

    private SignInPoint signInPoint;

    private final RefreshFlagHolder refreshFlagHolder;

    private Subscription autoSignOnSubscription;
    private Subscription timerSubscription;

    /**
     * Set by stop() so that a sign-in point response arriving late, or tracking emissions already
     * queued, are ignored.
     */
    private boolean finished;

    /**
     * The constructor is private, so instances are built only through this factory.
     */
    public static ServiceAction create(
            final UserData userData,
            final BackendProvider backendProvider,
            final Configuration configuration,
            final long stopActionTime,
            final Action0 finishListener,
            final RefreshFlagHolder refreshFlagHolder
    ) {
        return new AutoSignOnAction(
                userData,
                backendProvider,
                configuration,
                stopActionTime,
                finishListener,
                refreshFlagHolder
        );
    }

    private AutoSignOnAction(
            final UserData userData,
            final BackendProvider backendProvider,
            final Configuration configuration,
            final long stopActionTime,
            final Action0 finishListener,
            final RefreshFlagHolder refreshFlagHolder
    ) {
        super(userData, backendProvider, configuration, finishListener);
        this.stopActionTime = stopActionTime;
        this.refreshFlagHolder = refreshFlagHolder;
    }

    @Override
    public void onUserStatusUpdated(final UserStatus userStatus) {
        Logger.send("Auto sign on action");
        // Any status other than PreSignedIn ends the action without contacting the backend.
        if (UserStatus.PreSignedIn.equals(userStatus)) {
            Logger.send("Auto sign on action get sign in point");
            final SignInPointMarshaller signInPointUnmarshaller = new SignInPointMarshaller();
            // The marshaller is captured by both lambdas: the backend call fills it, and map then
            // reads its result, ignoring the value the call itself emits. A failure only logs and
            // finishes.
            backendProvider
                    .call(contract -> contract.getSignInPoint(signInPointUnmarshaller))
                    .compose(Rx.schedulers())
                    .map(v -> signInPointUnmarshaller.getResult())
                    .subscribe(this::saveSignInPointAndStartTracking, throwable -> {
                        Logger.send("Auto sign on action get sign in point exception: " + StackTraceConverter.getString(throwable));
                        finish();
                    });
        } else {
            Logger.send("Auto sign on user is not presigned in user status: " + userStatus.name());
            finish();
        }
    }

    @Override
    public void stop() {
        Logger.send("Auto sign on stopped by next task");
        // The flag is set before unsubscribing, so emissions already in flight are dropped by the
        // filter in the tracking chain.
        finished = true;
        unsubscribeAutoSignOnAndTimerSubscriptions();
        finish();
    }

    private void saveSignInPointAndStartTracking(final SignInPoint signInPoint) {
        Logger.send("Auto sign on action get sign in point lat: " + signInPoint.getLatitude() + " lon: " + signInPoint.getLongitude() + " r: " + signInPoint.getRadius());
        // stop() may run while the sign-in point request is pending, and then no listeners must be
        // registered.
        if (finished) return;
        // A radius of 0 means no sign-in area, so the action finishes without tracking.
        if (signInPoint.getRadius() != 0) {
            this.signInPoint = signInPoint;
            final Observable<Location> locationObservable = getLocationObservable();
            final Observable<Boolean> movingObservable = getMovingObservable();
            // A null means GPS is off or there is no accelerometer. In the GPS case
            // getLocationObservable has already shown an error and scheduled a refresh. Listeners
            // that were registered before the null result are removed here.
            if (locationObservable != null && movingObservable != null) {
                // All three sources are BehaviorSubjects, so combineLatest emits at once with
                // (false, empty location, false) and again whenever any source changes.
                // getTimerObservable also starts the stop timer here. doOnUnsubscribe ties
                // unregistering the GPS and sensor listeners to the end of this subscription.
                autoSignOnSubscription = Observable.combineLatest(
                        getTimerObservable(),
                        locationObservable,
                        movingObservable,
                        this::createTrackingInfo
                ).compose(Rx.schedulers())
                        .filter(trackingInfo -> !finished)
                        .doOnUnsubscribe(this::disableUpdates)
                        .subscribe(this::processTrackingInfo);
            } else {
                disableUpdates();
                finish();
            }
        } else {
            finish();
        }
    }

    private void disableUpdates() {
        disableLocationUpdates();
        disableMovingUpdates();
    }

    private void disableMovingUpdates() {
        // Removes both listeners even when only the accelerometer one was registered.
        sensorManager.unregisterListener(accelerometerListener);
        sensorManager.unregisterListener(magneticFieldListener);
    }

    /**
     * The timer takes priority over sign-in. For example, (false, in-radius fix, false) waits;
     * when movement later emits true, (false, fix, true) signs in. Once the timer emits true,
     * tracking ends without signing in.
     */
    private void processTrackingInfo(final TrackingInfo trackingInfo) {
        if (trackingInfo.getIntervalStopped()) {
            unsubscribeAutoSignOnAndTimerSubscriptions();
            finish();
        } else if (trackingInfo.isInCorrectLocation() && trackingInfo.isMoving()) {
            unsubscribeAutoSignOnAndTimerSubscriptions();
            signInOnLocation(trackingInfo.getLocation());
        }
    }

    private void unsubscribeAutoSignOnAndTimerSubscriptions() {
        // Fields are nulled after unsubscribing, so a later call, such as stop() after a sign-in,
        // does nothing.
        if (autoSignOnSubscription != null && !autoSignOnSubscription.isUnsubscribed()) {
            autoSignOnSubscription.unsubscribe();
            autoSignOnSubscription = null;
        }
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

    /**
     * Parameter order matches the combineLatest sources: timer, location, moving.
     */
    private TrackingInfo createTrackingInfo(final Boolean intervalStopped, final Location location, final Boolean isMoving) {
        return new TrackingInfo(intervalStopped, location, isMoving);
    }

    private void signInOnLocation(Location location) {
        Logger.send("Auto sign on sign in on location lat: " + location.getLatitude() + " lon: " + location.getLongitude());
        // With auto sign-off enabled, a period sign-in is requested (flag 1), and the response
        // carries the sign-off time that is saved and scheduled. Otherwise the next refresh is
        // scheduled from the signed-in interval.
        final boolean signInForPeriod = configuration.isAutoSignOffEnable();
        final SignResponseMarshaller marshaller = new SignResponseMarshaller(signInForPeriod);
        backendProvider.call(
                service -> service.signIn(
                        location.getLatitude(),
                        location.getLongitude(),
                        signInForPeriod ? 1 : 0,
                        marshaller
                )
        ).compose(Rx.schedulers())
                .map(v -> marshaller)
                .subscribe(marshaller1 -> {
                    final SignResponseType signResponseType = marshaller1.getResult();
                    Logger.send("Auto sign on sign in result code " + signResponseType.getCode());
                    // Only result code 1 is handled as success. Any other code schedules a refresh
                    // at the current time. Every outcome, including an error, ends with finish().
                    if (signResponseType.getCode() == 1) {
                        if (signInForPeriod) {
                            final long millis = signResponseType.getSignOffDateTime().getMillis();
                            // The sign-off time is saved before the broadcast, so receivers can
                            // read the stored value.
                            userData.setSignOffTime(millis);
                            UserData.saveUserData(userData, CrewMobileApplication.getContext());
                            notifyObserver();
                            AutoSingOnOffActionSupport.scheduleAutoSignOffAction(millis);
                        } else {
                            scheduleNextRefreshActionBasingOnSignedInInterval();
                        }
                        refreshFlagHolder.setRefreshRequired(true);
                    } else {
                        AutoSingOnOffActionSupport.scheduleRefreshAction(DateTime.now().getMillis());
                    }
                    finish();
                }, throwable -> {
                    Logger.send("Auto sign on sign in exception: " + StackTraceConverter.getString(throwable));
                    finish();
                });
    }

    /**
     * Sends an application-wide broadcast with only an action string and no extras.
     */
    private void notifyObserver() {
        final Intent intent = new Intent();
        intent.setAction("BROADCAST_ACTION_AUTO_SIGN_ON_OFF");
        CrewMobileApplication.getContext().sendBroadcast(intent);
    }

    /**
     * The subject is seeded with false so combineLatest can start before the timer fires. The
     * subscription is kept in timerSubscription, so unsubscribing cancels the pending timer. For
     * example, with stopActionTime ten minutes ahead, the timer fires after 600000 ms and emits
     * true.
     */
    private Observable<Boolean> getTimerObservable() {
        final Subject<Boolean, Boolean> timerSubject = BehaviorSubject.create(false);
        // Fires once, after the number of milliseconds until stopActionTime. It emits true only
        // if the current time has then reached stopActionTime.
        timerSubscription = Observable.timer((new Duration(DateTime.now().getMillis(), stopActionTime).getMillis()), TimeUnit.MILLISECONDS)
                .subscribe(value -> {
                    // Emits true only when the stop time has really been reached. Otherwise the
                    // subject keeps its false value.
                    if (!DateTime.now().isBefore(stopActionTime)) {
                        Logger.send("Auto sign on finish tracking");
                        timerSubject.onNext(true);
                    }
                });
        return timerSubject;
    }

    private Observable<Location> getLocationObservable() {
        Logger.send("Auto sign on fetch location");
        // Only the GPS provider is used, and it must be among the enabled providers. A minimum
        // time and distance of 0 deliver every fix.
        locationManager = (LocationManager) CrewMobileApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.getProviders(true).contains(LocationManager.GPS_PROVIDER)) {
            Logger.send("Auto sign on GPS is enabled");
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
            return userInRadiusSubject;
        } else {
            Logger.send("Auto sign on GPS is disabled");
            showGPSErrorAndScheduleNextAction();
            return null;
        }
    }

    /**
     * An accelerometer is required. The magnetometer is optional and selects the detection mode:
     * with both sensors, orientation angles are compared; with the accelerometer alone, raw
     * gravity components are compared.
     */
    private Observable<Boolean> getMovingObservable() {
        Logger.send("Auto sign on sensors detecting");
        sensorManager = (SensorManager) CrewMobileApplication.getContext().getSystemService(Context.SENSOR_SERVICE);
        final Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometerSensor != null) {
            Logger.send("Auto sign on accelerometer detected");
            sensorManager.registerListener(accelerometerListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
            if(magneticFieldSensorIsAvailable()) {
                Logger.send("Auto sign on magnetometer detected");
                sensorManager.registerListener(magneticFieldListener, magneticFieldSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            return deviceMovedSubject;
        } else {
            return null;
        }
    }

    /**
     * Also read by accelerometerListener on each event to choose between the two detection modes.
     */
    final boolean magneticFieldSensorIsAvailable() {
        return magneticFieldSensor != null;
    }

    /**
     * Immutable snapshot of the latest timer, location and movement values emitted by
     * combineLatest.
     */
    static class TrackingInfo {
        private final Boolean intervalStopped;
        private final Boolean isMoving;
        private final Location location;

        TrackingInfo(final Boolean intervalStopped, final Location location, final Boolean moving) {
            this.intervalStopped = intervalStopped;
            isMoving = moving;
            this.location = location;
        }

        public Boolean getIntervalStopped() {
            return intervalStopped;
        }

        public Boolean isInCorrectLocation() {
            // Only in-radius fixes reach the location subject, so apart from the zeroed seed, true
            // here means the user is inside the radius.
            return location != null && (location.getLongitude() != 0 || location.getLatitude() != 0);
        }

        public Boolean isMoving() {
            return isMoving;
        }

        public Location getLocation() {
            return location;
        }
    }

    private void showGPSErrorAndScheduleNextAction() {
        showGPSError();
        // Uses the same refresh scheduling as a non-period sign-in, so the action runs again
        // later. The caller then finishes.
        scheduleNextRefreshActionBasingOnSignedInInterval();
    }

    private void showGPSError() {
        final Context context = CrewMobileApplication.getContext();
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.Theme_AppCompat_Dialog_Alert));
        builder.setTitle(context.getResources().getString(R.string.app_name) + ": " + context.getResources().getString(R.string.AlertTitle_Error))
                .setMessage(R.string.Message_GPSNotAvailable)
                .setPositiveButton(android.R.string.ok, null);
        final AlertDialog dialog = builder.create();
        // An overlay window type lets the dialog show from the application context rather than from
        // an activity; from Android O on only the application overlay type may be used for that.
        dialog.getWindow().setType(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    private static double toDegrees(float val) {
        // Maps radians to degrees in [0, 360). For example, -π/2 gives -90 + 360 = 270, and π/2
        // gives 450 % 360 = 90.
        return (Math.toDegrees(val) + 360) % 360;
    }

    private SensorEventListener magneticFieldListener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // Copies only the first three values and sets bit 2 of initializedSensors.
            System.arraycopy(event.values, 0, magnetometerReading, 0,
                    magnetometerReading.length);
            initializedSensors |= 2;
            updateOrientationAnglesAndDetectChanges();
        }
    };

    // gravity changes listener
    private SensorEventListener accelerometerListener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // In two-sensor mode the reading is stored and the orientation is recomputed.
            // Otherwise the raw values are compared directly against the gravity baseline.
            if(magneticFieldSensorIsAvailable()) {
                System.arraycopy(event.values, 0, accelerometerReading, 0,
                        accelerometerReading.length);
                initializedSensors |= 1;
                updateOrientationAnglesAndDetectChanges();
            } else {
                updateAccelerometerValuesDetectChanges(event.values);
            }

        }
    };

    private LocationListener locationListener = new LocationListener() {
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }

        public void onLocationChanged(Location location) {
            Logger.send("Auto sign on location changed lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            // After the first in-radius fix, GPS updates stop, so the subject keeps that fix for
            // all later combined emissions.
            if (checkIfIsUserInRadius(location)) {
                disableLocationUpdates();
                userInRadiusSubject.onNext(location);
            }
        }
    };


    // Compute the three orientation angles based on the most recent readings from
    // the device's accelerometer and magnetometer.
    final void updateOrientationAnglesAndDetectChanges() {
        // Nothing is computed until both sensors have reported. The first full computation only
        // stores the baseline, because the comparison above it needs initValues to be non-null, so
        // detection starts with the next reading.
        if(accelerometerAndMagnetometerInitialized()) {
            // Update rotation matrix, which is needed to update orientation angles.
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);
            if (initValues != null && isOrientationChanged(orientationAngles)) {
                Logger.send("Auto sign on device moved position x: " + formatter.format(toDegrees(orientationAngles[0])) + ", y: " + formatter.format(toDegrees(orientationAngles[1])) + ", z: " + formatter.format(toDegrees(orientationAngles[2])));
                // Listeners are removed after true is emitted, so the subject stays true for the
                // rest of tracking.
                deviceMovedSubject.onNext(true);
                disableMovingUpdates();
            }
            if (initValues == null && accelerometerAndMagnetometerInitialized()) {
                Logger.send("Auto sign on initial position x: " + formatter.format(toDegrees(orientationAngles[0])) + ", y: " + formatter.format(toDegrees(orientationAngles[1])) + ", z: " + formatter.format(toDegrees(orientationAngles[2])));
                // A copy is stored because orientationAngles is overwritten on every update.
                initValues = orientationAngles.clone();
            }
        }
    }

    final void updateAccelerometerValuesDetectChanges(final float[] values) {
        // The first reading becomes the baseline. Later readings count as movement when any axis
        // moves past the gravity threshold.
        if(initValues == null) {
            Logger.send("Auto sign on device gravity initialized x: " + formatter.format(toDegrees(values[0])) + ", y: " + formatter.format(toDegrees(values[1])) + ", z: " + formatter.format(toDegrees(values[2])));
            // The values are copied so the baseline does not depend on the event's array.
            initValues = values.clone();
        } else {
            if(isGravityChanged(values)) {
                Logger.send("Auto sign on device gravity changed x: " + formatter.format(toDegrees(values[0])) + ", y: " + formatter.format(toDegrees(values[1])) + ", z: " + formatter.format(toDegrees(values[2])));
                deviceMovedSubject.onNext(true);
                disableMovingUpdates();
            }
        }
    }

    private boolean isGravityChanged(float[] values) {
        // A change on any single axis is enough.
        return isGravityChanged(initValues[0], values[0]) ||
                isGravityChanged(initValues[1], values[1]) ||
                isGravityChanged(initValues[2], values[2]);
    }

    private boolean isGravityChanged(float initGravity, float newGravity) {
        // For example, a z baseline of 9.8 and a new z of 6.5 differ by 3.3, which is above 2.94,
        // so this counts as moved. A new z of 7.0 differs by only 2.8 and does not.
        return Math.abs(initGravity - newGravity) > SensorManager.GRAVITY_EARTH * GRAVITY_PERCENTAGE_CHANGE;
    }

    private boolean isOrientationChanged(float[] values) {
        return isOrientationChanged(initValues[0], values[0]) ||
                isOrientationChanged(initValues[1], values[1]) ||
                isOrientationChanged(initValues[2], values[2]);
    }

    private boolean isOrientationChanged(float initDegree, float value) {
        // Takes the shorter arc between the two angles. For example, 350° and 10° differ by 340,
        // which becomes 20, below the 30° threshold. 10° and 50° differ by 40, which counts as a
        // change.
        double degree = Math.abs(toDegrees(initDegree) - toDegrees(value)) % 360;
        degree = degree > 180 ? 360 - degree : degree;
        boolean result = degree > ORIENTATION_THRESHOLD;
        if (result) {
            Logger.send("Auto sign on initial orientation changed init: " + formatter.format(toDegrees(initDegree)) + ", new: " + formatter.format(toDegrees(value)));
        }
        return result;
    }

    private boolean accelerometerAndMagnetometerInitialized() {
        // Equals 3 only after both bit 1 (accelerometer) and bit 2 (magnetometer) have been set.
        return initializedSensors == 3;
    }

    final boolean checkIfIsUserInRadius(final Location userLocation) {
        // signInPoint is set before location updates are requested, so it is present whenever a
        // fix arrives. distanceTo returns meters, and the radius bound is inclusive.
        final Location signInPointLocation = new Location(LocationManager.GPS_PROVIDER);
        signInPointLocation.setLatitude(signInPoint.getLatitude());
        signInPointLocation.setLongitude(signInPoint.getLongitude());
        final float distanceToTarget = signInPointLocation.distanceTo(userLocation); //meters
        Logger.send("Auto sign on distance: " + String.valueOf(distanceToTarget));
        return distanceToTarget <= signInPoint.getRadius();
    }

    final void disableLocationUpdates() {
        // Called from the location listener after the first in-radius fix, and again from
        // disableUpdates when tracking is unsubscribed.
        locationManager.removeUpdates(locationListener);
    }
}
