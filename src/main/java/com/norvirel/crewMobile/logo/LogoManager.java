/*
 * Hands the app logo to one listener as a Drawable, using the file cached by LogoFileHelper when
 * it exists and otherwise downloading it through the backend. A downloaded logo is decoded from
 * the Logo's content string, saved to the cache and then passed to the listener. A failed download
 * passes the bundled default drawable instead and caches nothing. setListener has to run before
 * getLogo, because every path calls the listener.
 */
package com.norvirel.crewMobile.logo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Logo;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.marshallers.LogoMarshaller;
import com.norvirel.crewMobile.utilities.BitmapUtils;
import com.norvirel.crewMobile.utilities.rx.Rx;

import timber.log.Timber;

import rx.Observable;

public class LogoManager {

    private final BackendProvider backendProvider;
    private final Resources resources;

    private final LogoFileHelper logoFileHelper;

    private LogoListener listener;

    public LogoManager(Context context, BackendProvider backendProvider) {
        this.backendProvider = backendProvider;
        this.resources = context.getResources();
        this.logoFileHelper = new LogoFileHelper(context);
    }

    private void fetchLogo() {
        final LogoMarshaller marshaller = new LogoMarshaller();

        // The call captures the marshaller, and the first map ignores the raw response and reads
        // the parsed Logo from marshaller.getResult().
        Observable request = backendProvider.call(contract -> contract.getLogo(marshaller));
        // Decoding runs inside the chain, so an exception thrown while decoding also ends in
        // logoFetchingFailed.
        request.compose(Rx.schedulers())
                .map(response -> marshaller.getResult())
                .map(logo -> decodeLogo((Logo) logo))
                .subscribe(bitmap -> logoFetched((Bitmap) bitmap), error -> logoFetchingFailed((Throwable) error));
    }

    private static Bitmap decodeLogo(Logo logo) {
        Timber.d("Downloaded file with name " + logo.getName());
        return BitmapUtils.getBitmapFromString(logo.getContent());
    }

    private void logoFetched(Bitmap bitmap) {
        // The save result is ignored, so the listener still gets the bitmap when caching fails,
        // and the next getLogo then downloads again.
        logoFileHelper.saveLogo(bitmap);
        listener.logoAvailable(new BitmapDrawable(resources, bitmap));
    }

    private void logoFetchingFailed(Throwable e) {
        Timber.e(e, "Error during downloading logo");
        // The fallback is not cached, so the next getLogo tries the download again.
        listener.logoAvailable(resources.getDrawable(R.drawable.trapeze));
    }

    public void clearSavedLogo() {
        // Only the file is deleted, so the next getLogo goes to the backend.
        logoFileHelper.removeLogo();
    }

    public void getLogo() {
        // With a cached file the listener is called before getLogo returns; with a download it is
        // called later from the subscription.
        if (logoFileHelper.isLogoAvailable()) {
            listener.logoAvailable(new BitmapDrawable(resources, logoFileHelper.readLogo()));
        } else {
            fetchLogo();
        }
    }

    public void setListener(LogoListener listener) {
        this.listener = listener;
    }

    public interface LogoListener {
        void logoAvailable(Drawable drawable);
    }
}
