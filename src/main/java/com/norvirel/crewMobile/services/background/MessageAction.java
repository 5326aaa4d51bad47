/*
 * Tells a message broadcast which operation, acknowledge or delete, it reports on.
 */
package com.norvirel.crewMobile.services.background;

public enum MessageAction {
    ACKNOWLEDGE,
    DELETE,
}
