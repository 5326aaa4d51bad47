/*
 * Callback for reporting that an operation ended with an exception.
 */
package com.FensaLio.WebServices.CrewMobileService;

public interface IFensaLioEvents {
    void FensaLioFinishedWithException(Exception exc);
}
