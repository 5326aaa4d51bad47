/*
 * Cancels a pending request by unsubscribing its Rx Subscription; a repeat call finds it already
 * unsubscribed and does nothing.
 */
package com.norvirel.crewMobile.utilities;

import rx.Subscription;

public class SubscriptionHelper {
    /**
     * Safe for a request that was never made (null) or has already ended.
     */
    public static void unsubscribeIfNecessary(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
