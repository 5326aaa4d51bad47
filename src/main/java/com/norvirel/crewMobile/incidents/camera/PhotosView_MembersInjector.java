/*
 * Assigns the fetcher straight to the view's protected field, reachable here from the same
 * package.
 */
package com.norvirel.crewMobile.incidents.camera;

/**
 * Sets the photo fetcher on a PhotosView.
 */
public final class PhotosView_MembersInjector {

    public static void injectFetcher(PhotosView instance, PhotoFetcher fetcher) {
        instance.fetcher = fetcher;
    }
}
