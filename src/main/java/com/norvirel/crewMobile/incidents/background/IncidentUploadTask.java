/*
 * A queueable task that uploads one Incident together with its photos. execute starts a new thread
 * that subscribes to getRegisterIncidentObservable, which converts the photos, collects them and
 * sends the registration request. The single registration result, or any error, goes to the
 * Callback. A response code of INCIDENT_UPLOAD_SUCCESSFUL counts as success and any other code as
 * failure. The callback, in practice the upload service, decides whether the task is removed or
 * retried.
 */
package com.norvirel.crewMobile.incidents.background;

import timber.log.Timber;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.Incident;
import com.norvirel.crewMobile.dataModel.IncidentRegistration;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.marshallers.RegisterIncidentMarshaller;

import java.util.List;

import rx.Observable;

import com.squareup.tape.Task;

import rx.schedulers.Schedulers;

import app.soap.model.NamedData;

public class IncidentUploadTask implements Task {

    /**
     * onFailure gets an empty message for errors raised while converting or sending, and the
     * server's error message when the server answers with a nonzero code.
     */
    public interface Callback {
        void onSuccess();

        void onFailure(String errorMessage);
    }

    public static final int INCIDENT_UPLOAD_SUCCESSFUL = 0;

    /**
     * The file-backed queue stores tasks with Java serialization, so this id has to stay stable
     * for tasks already on disk to load again.
     */
    private static final long serialVersionUID = 1232434354353453454L;

    private Incident incident;

    public IncidentUploadTask(Incident incident) {
        this.incident = incident;
    }

    /**
     * The callback runs before the pending flag is cleared. A service callback that removes the
     * task from the queue therefore runs while the incident is still marked pending.
     */
    private void handleRegistrationResponse(Callback callback, IncidentRegistration registration) {
        int response = registration.getResponse();
        Timber.d("Register incident response: " + response);

        if (response == INCIDENT_UPLOAD_SUCCESSFUL) {
            callback.onSuccess();
            incident.setPending(false);
        } else {
            callback.onFailure(registration.getErrorMessage());
        }
    }

    /**
     * Passing an empty message makes the service treat the failure as retryable rather than as a
     * server rejection.
     */
    public static void handleUploadError(Callback callback, Throwable e) {
        Timber.e(e, "Error during send incident");
        callback.onFailure("");
    }

    /**
     * A new marshaller is made for each attempt, because its result is read back after the call. A
     * synchronous exception is reported as a failure and then rethrown on the upload thread.
     */
    private void subscribeUpload(Callback callback) {
        try {
            getRegisterIncidentObservable(new RegisterIncidentMarshaller())
                    .subscribe(
                            registration -> {
                                handleRegistrationResponse(callback, (IncidentRegistration) registration);
                            },
                            t -> {
                                handleUploadError(callback, (Throwable) t);
                            }
                    );
        } catch (Exception e) {
            callback.onFailure("");
            throw e;
        }
    }

    /**
     * Fetches BackendProvider from the application component each time a request is built; the
     * task holds no reference to it.
     */
    private Observable buildRequest(RegisterIncidentMarshaller marshaller, List<NamedData> pictures) {
        BackendProvider backendProvider = CrewMobileApplication.component().backendProvider();
        return RegisterIncidentRequestWrapper.prepareRequest(backendProvider, incident, pictures, marshaller);
    }

    public Incident getIncident() {
        return incident;
    }

    /**
     * Photos are converted on the background scheduler, collected into a single list, then the
     * request is built and sent on the background scheduler too, as it goes to the network.
     */
    @SuppressWarnings("unchecked")
    public Observable getRegisterIncidentObservable(RegisterIncidentMarshaller marshaller) {
        // toList emits only after every existing photo is converted. An incident with no photos,
        // or only missing files, still yields one empty list, and the request is sent without
        // pictures.
        Observable convertPhotograhObservable = PhotosConverter.convert(incident.getPhotos());

        // pictures are converted in the background and collected into one list for the request
        return convertPhotograhObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toList()
                .flatMap(pictures -> this.buildRequest(marshaller, (List<NamedData>) pictures));
    }

    @Override
    public void execute(Object data) {
        // The tape Task contract passes untyped data; anything other than a Callback fails this
        // cast.
        execute((Callback) data);
    }

    public void execute(final Callback callback) {
        Timber.i("Sending incident " + incident.toString());

        // Each execution gets its own plain thread; the Rx chain then moves the conversion and
        // network work to the io scheduler.
        Thread t = new Thread(() -> {
            subscribeUpload(callback);
        });
        t.start();
    }

}
