/*
 * Keeps listeners in registration order; registering twice keeps two entries, unregister removes
 * one, and getObservers returns the live list.
 */
package com.norvirel.crewMobile.utilities;

import java.util.ArrayList;
import java.util.List;

public class ObserversContainer<T> {
    private final List<T> observers = new ArrayList<>();

    public void register(T observer) {
        observers.add(observer);
    }

    public void unregister(T observer) {
        observers.remove(observer);
    }

    public List<T> getObservers() {
        return observers;
    }
}
