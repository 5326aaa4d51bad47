/*
 * Contract for turning a SoapObject response into a result through marshall and returning it
 * through getResult.
 */
package app.soap.model;

import org.ksoap2.serialization.SoapObject;

public interface ResultParser {

    public abstract Object marshall( SoapObject soapObject );

    public abstract Object getResult();

}
