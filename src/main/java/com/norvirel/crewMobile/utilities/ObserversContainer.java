package com.norvirel.crewMobile.utilities;

import java.util.ArrayList;
import java.util.List;

public class ObserversContainer<T> {
    private final List<T> observers = new ArrayList<>();

    public void register(T observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(T observer) {
        observers.remove(observer);
    }

    /**
     * A copy, so an observer may unregister while the others are being notified.
     */
    public List<T> getObservers() {
        return new ArrayList<>(observers);
    }
}
