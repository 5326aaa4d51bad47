package com.norvirel.crewMobile.incidents.camera;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Sets the photo fetcher on a PhotosView from a provider fetched on each injection.
 */
public final class PhotosView_MembersInjector implements MembersInjector {
    private final Provider fetcherProvider;

    private PhotosView_MembersInjector(Provider fetcherProvider) {
        this.fetcherProvider = fetcherProvider;
    }

    public static MembersInjector create(Provider fetcherProvider) {
        return new PhotosView_MembersInjector(fetcherProvider);
    }

    /**
     * Untyped entry point that casts and calls the typed overload.
     */
    public void injectMembers(Object instance) {
        injectMembers((PhotosView) instance);
    }

    public void injectMembers(PhotosView instance) {
        injectFetcher(instance, (PhotoFetcher) fetcherProvider.get());
    }

    public static void injectFetcher(PhotosView instance, PhotoFetcher fetcher) {
        instance.fetcher = fetcher;
    }
}
