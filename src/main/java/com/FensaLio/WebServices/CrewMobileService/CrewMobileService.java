/*
 * Wraps operations of one SOAP web service as blocking methods. Each method builds a request,
 * posts it with ksoap2 and turns the reply into a typed Java value. Every method follows the same
 * path: a new SOAP 1.1 envelope, a request element, a transport chosen from the url field, a call
 * with or without extra HTTP headers, then a look at the envelope's bodyIn. A fault reply, or an
 * exception raised during the call or while reading the reply, goes to the events listener, and
 * the method returns its starting value (null, "", -1, -1.0 or false) instead of throwing. A
 * non-null marshaller takes over conversion; without one, list and record types are built from the
 * whole reply and scalars from its first property.
 */
package com.FensaLio.WebServices.CrewMobileService;

import android.support.v4.media.b_2;

import com.norvirel.crewMobile.utilities.CustomHttpsTransportSE;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CrewMobileService {
    /**
     * Receives every fault and exception report. Each method copies it into a local at entry and
     * tests that local for null before reporting. With a null listener, fault replies vanish
     * without output and exceptions only reach the printed stack trace.
     */
    public IFensaLioEvents events;
    /**
     * Endpoint that each call posts to, read at the start of every call. Its first characters
     * choose the transport. A null value makes the startsWith test throw NullPointerException
     * before the try block, so that exception reaches the caller instead of the listener.
     */
    public String url = "";
    /**
     * Handed unchanged to the constructor of each call's transport. The field starts at 20000 and
     * the no-argument constructor sets it to 180. A later change applies from the next call on,
     * because each call builds its own transport and none outlives the call.
     */
    public int timeout = 20000;

    /**
     * Keeps the given listener and leaves url empty and timeout at 20000. Null is accepted here,
     * because every report site checks the listener before using it.
     */
    public CrewMobileService(IFensaLioEvents events) {
        this.events = events;
    }

    /**
     * Builds a client without a listener, so fault replies pass unreported and exceptions are only
     * printed. It also sets timeout to 180 in place of the field's 20000.
     */
    public CrewMobileService() {
        this.events = null;
        this.timeout = 180;
    }

    /**
     * Calls the preferences operation and wraps the reply in a Vectorpreference. Without a
     * marshaller the answer is null after a fault, after any exception in the try block, or when
     * the reply has no properties. A marshaller, when given, also receives an empty reply and
     * decides the result itself.
     */
    public final Vectorpreference getPreferences(List<HeaderProperty> headers,
            ResultMarshaller<Vectorpreference> marshaller) {
        // Reading the field once keeps all reports of this call on one listener, even if the field
        // is reassigned while the request is in flight.
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        // Starts as null and is only set in the reply branch, so null is the result of every
        // failure path below.
        Vectorpreference retObject = null;
        // 110 is the value of ksoap2's SoapEnvelope.VER11, so the envelope is written as SOAP 1.1.
        // Every method in the class builds its envelope with this same version.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        // With implicitTypes on, ksoap2 leaves the xsi:type attribute off each element it writes.
        soapEnvelope.implicitTypes = true;
        // dotNet switches ksoap2 to its .NET-compatible way of writing and namespacing the request
        // body. Every method here sets it together with implicitTypes before adding the request.
        soapEnvelope.dotNet = true;
        // sets a request without parameters as the envelope's output
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPreferences", soapEnvelope);
        // The prefix test is case-sensitive, so only a URL beginning with lowercase https gets
        // CustomHttpsTransportSE. An upper-case scheme or plain http uses the stock
        // HttpTransportSE, and both receive the same url and timeout.
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        // debug makes ksoap2 keep the raw reply text in responseDump. The catch block uses that
        // text as the message of the RuntimeException it reports, and without this flag the
        // message would be null.
        httpTransport.debug = true;
        try {
            // Both branches post the same action and envelope. The three-argument form also
            // attaches the given HTTP header properties, so only a null list selects the plain
            // call.
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreferences", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreferences", soapEnvelope);
            }
            // Once the call returns, bodyIn holds the parsed body of the reply: a SoapFault for a
            // fault reply, otherwise the operation's response element.
            Object retSoap = soapEnvelope.bodyIn;
            // A fault is not thrown. It becomes a plain Exception carrying its faultstring and is
            // handed to the listener, and the method falls through with retObject still null.
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                // A body that is neither a fault nor a SoapObject fails this cast with
                // ClassCastException, which the catch block reports. A null body passes the cast
                // and fails at getPropertyCount instead, with the same outcome.
                SoapObject result = (SoapObject) retSoap;
                // A given marshaller replaces the built-in conversion entirely. Whatever it
                // returns, null included, becomes the result.
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new Vectorpreference(result);
                }
            }
        } catch (Exception e) {
            // Any exception from the try block is wrapped in a RuntimeException, whether it comes
            // from the network, parsing, casting or conversion. Its message is the raw reply and
            // its cause the original exception. It is reported, not rethrown, and the method still
            // returns retObject at its start value.
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            // Printed whether or not a listener exists, so a failed call always leaves a stack
            // trace on standard error.
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Calls the Ping operation and returns the text of the reply's first property. The result
     * starts as "", so a fault, an exception and an empty reply all return "". Only the fault and
     * the exception are also reported to the listener.
     */
    public final String ping(List<HeaderProperty> headers, ResultMarshaller<String> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        // Empty text rather than null is the no-answer value for every String method in this
        // class. A caller only meets null when a marshaller returns it.
        String retObject = "";
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "Ping", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/Ping", soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/Ping", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                // Only faultstring is kept. The fault code and any detail element in the SoapFault
                // are dropped when the plain Exception is built.
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else {
                    if (result.getPropertyCount() > 0) {
                        // Example: if the first child of the reply carries the text OK, index 0
                        // yields a SoapPrimitive and the method returns "OK".
                        Object typeInfo = result.getProperty(0);
                        // getClass().equals matches SoapPrimitive exactly, so a subclass of it
                        // skips to the String test. Any other type, such as a nested SoapObject,
                        // leaves the result at "".
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = ((SoapPrimitive) typeInfo).toString();
                        } else if (typeInfo != null && (typeInfo instanceof String)) {
                            retObject = (String) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The message of the wrapping exception is the raw reply text when one was read. The
            // listener can inspect it alongside the original cause.
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Calls GetConfiguration and returns the first reply property as a long. It returns -1 when
     * the call faults, throws, or gives no usable first property.
     */
    public final long getConfiguration(List<HeaderProperty> headers, ResultMarshaller<Long> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        // A real -1 from the service looks the same to the caller as these failure cases. Only the
        // listener shows that a fault or exception happened, and an empty reply reports nothing.
        long retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetConfiguration", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetConfiguration", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetConfiguration",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    // longValue unboxes the marshaller's Long. A marshaller that returns null
                    // makes this throw NullPointerException, which the catch reports, and the
                    // method then returns -1.
                    retObject = marshaller.marshall(result).longValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // The text is parsed as an int before widening, so it has to fit in 32
                            // bits. "42" gives 42, while "3000000000" exceeds 2147483647, throws
                            // NumberFormatException and ends as -1.
                            retObject = (long) Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            // The cast accepts only an Integer. A Long or Double in this position
                            // throws ClassCastException, and the method returns -1 through the
                            // catch.
                            retObject = (long) ((Integer) typeInfo).intValue();
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Fetches the incident list and returns it as a Vectorincident, or as whatever the marshaller
     * builds. Without a marshaller, null means a fault, an exception or an empty reply.
     */
    public final Vectorincident getIncidents(List<HeaderProperty> headers, ResultMarshaller<Vectorincident> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        Vectorincident retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetIncidents", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidents", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidents", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                // The list conversion receives the whole response element, unlike the scalar
                // methods, which read only property 0.
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new Vectorincident(result);
                }
            }
        } catch (Exception e) {
            // After a failure the listener is called before the stack trace is printed. The method
            // then returns the null it started with.
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns the employee name text from GetEmployeeName using the same first-property rule as
     * ping. A primitive is converted with toString, a String is taken as is, and anything else
     * leaves "".
     */
    public final String getEmployeeName(List<HeaderProperty> headers, ResultMarshaller<String> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        String retObject = "";
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetEmployeeName", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetEmployeeName", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetEmployeeName", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    // A marshaller's null is returned unchanged, so with a marshaller the caller
                    // can get null instead of "".
                    retObject = marshaller.marshall(result);
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // toString on a SoapPrimitive gives its text value as it arrived, with
                            // no trimming in this client.
                            retObject = ((SoapPrimitive) typeInfo).toString();
                        } else if (typeInfo != null && (typeInfo instanceof String)) {
                            retObject = (String) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Reads previously requested overtime into a Vectorovertime. The request element carries no
     * arguments, and the result is null after a fault, an exception or an empty reply.
     */
    public final Vectorovertime getPreviousRequestedOvertime(List<HeaderProperty> headers,
            ResultMarshaller<Vectorovertime> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        Vectorovertime retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPreviousRequestedOvertime", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                // The action is the service namespace followed by the operation name. ksoap2 sends
                // it as the SOAPAction HTTP header of this SOAP 1.1 request, so it names the same
                // operation as the request element.
                httpTransport.call(
                        "http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreviousRequestedOvertime", soapEnvelope,
                        headers);
            } else {
                httpTransport.call(
                        "http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreviousRequestedOvertime",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // Built only when the reply has at least one property. An empty reply returns
                    // null without notifying the listener.
                    retObject = new Vectorovertime(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Lists absences on the waiting list as a Vectorabsence. A fault, an exception and an empty
     * reply all return null.
     */
    public final Vectorabsence getAbsencesOnWaitingList(List<HeaderProperty> headers,
            ResultMarshaller<Vectorabsence> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        Vectorabsence retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetAbsencesOnWaitingList", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            // A header list is passed on even when it is empty. Only null selects the two-argument
            // call, and both calls reach the same endpoint with the same action.
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsencesOnWaitingList",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsencesOnWaitingList",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // The Vectorabsence is constructed from the response element inside the try,
                    // so an error raised while building it is reported and the method returns
                    // null.
                    retObject = new Vectorabsence(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Fetches the account list and returns it as a VectoraccountType. It follows the same fault,
     * exception and empty-reply rules as the other list calls.
     */
    public final VectoraccountType getAccounts(List<HeaderProperty> headers,
            ResultMarshaller<VectoraccountType> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectoraccountType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetAccounts", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            // The plain transport is also used for an empty url, which is the field's default.
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAccounts", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAccounts", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                // The fault's faultstring becomes the whole message of the reported Exception. A
                // fault without one produces an Exception whose message is null.
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new VectoraccountType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Fetches shifts through the GetShiftsBSAG operation into a VectorshiftBSAGType. The result is
     * null after a fault, an exception or an empty reply.
     */
    public final VectorshiftBSAGType getShiftsBsag(List<HeaderProperty> headers,
            ResultMarshaller<VectorshiftBSAGType> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        VectorshiftBSAGType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        // The operation is spelled GetShiftsBSAG, in upper case, both here and in the action
        // below. XML names are case-sensitive, so the method's own spelling cannot be used for
        // either.
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShiftsBSAG", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftsBSAG", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftsBSAG", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // The whole response element goes to the VectorshiftBSAGType constructor, and
                    // only when it has at least one child.
                    retObject = new VectorshiftBSAGType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Asks for the details of one shift and returns them as a VectorshiftDetailType. Unlike the
     * argument-free calls, it builds its own request element so it can attach the id. shiftId is
     * not checked, so zero or negative values are sent as they are.
     */
    public final VectorshiftDetailType getShiftDetails(int shiftId, List<HeaderProperty> headers,
            ResultMarshaller<VectorshiftDetailType> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectorshiftDetailType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        // The element's namespace and local name match the operation named in the action below,
        // here GetShiftDetails in the service namespace.
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShiftDetails");
        // Integer.valueOf boxes the id so ksoap2 can write it as an int element named shiftId. For
        // example, 1234 goes out as a shiftId element with the text 1234.
        soapReq.addProperty("shiftId", Integer.valueOf(shiftId));
        // Installs the request element as the outgoing body. It has to be in place before the
        // call, because the call serializes the envelope's output object.
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftDetails", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftDetails",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new VectorshiftDetailType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Performs the same lookup as getShiftDetails through the GetShiftDetails2 operation, with an
     * extra compressed flag. The reply is read into a VectorshiftDetailType in the same way.
     */
    public final VectorshiftDetailType getShiftDetails2(int shiftId, boolean compressed, List<HeaderProperty> headers,
            ResultMarshaller<VectorshiftDetailType> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectorshiftDetailType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShiftDetails2");
        soapReq.addProperty("shiftId", Integer.valueOf(shiftId));
        // ksoap2 writes properties in the order they were added, so compressed follows shiftId in
        // the request. For example, shiftId 1234 is followed by compressed with the text true.
        soapReq.addProperty("compressed", Boolean.valueOf(compressed));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftDetails2", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftDetails2",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // Both detail methods give the same result type, so a caller can switch
                    // between them without changing how the result is used.
                    retObject = new VectorshiftDetailType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns the shift list as a VectorshiftType. getShiftsFrom reads the same type from a
     * different operation that also takes a date.
     */
    public final VectorshiftType getShifts(List<HeaderProperty> headers, ResultMarshaller<VectorshiftType> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        VectorshiftType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShifts", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShifts", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShifts", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // Constructed only when the reply has children, so an empty list from the
                    // service reaches the caller as null, not as a list of size zero.
                    retObject = new VectorshiftType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Loads the absence causes into a VectorabsenceCause. A fault or exception reaches the
     * listener and returns null, while an empty reply returns null silently.
     */
    public final VectorabsenceCause getAbsenceCauses(List<HeaderProperty> headers,
            ResultMarshaller<VectorabsenceCause> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        VectorabsenceCause retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetAbsenceCauses", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsenceCauses",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsenceCauses",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    // With no listener the fault produces no output at all, unlike the catch path
                    // below, which always prints a stack trace.
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new VectorabsenceCause(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Loads the overtime types into a VectorovertimeType. The answer is null for a fault, an
     * exception or an empty reply.
     */
    public final VectorovertimeType getOvertimeTypes(List<HeaderProperty> headers,
            ResultMarshaller<VectorovertimeType> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        VectorovertimeType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetOvertimeTypes", soapEnvelope);
        if (this.url.startsWith("https")) {
            // Each call constructs its own transport, so no transport state, such as the previous
            // response dump, carries over from one call to the next.
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetOvertimeTypes",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetOvertimeTypes",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new VectorovertimeType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Loads overtime reasons into a VectorovertimeReason by the same steps as getOvertimeTypes,
     * against the GetOvertimeReasons operation.
     */
    public final VectorovertimeReason getOvertimeReasons(List<HeaderProperty> headers,
            ResultMarshaller<VectorovertimeReason> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectorovertimeReason retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetOvertimeReasons", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetOvertimeReasons",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetOvertimeReasons",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // The list type is built inside the try, so an error it raises while reading
                    // the reply is caught below and the method returns null.
                    retObject = new VectorovertimeReason(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Fetches absences into a VectorabsencesType, which is a different type from the Vectorabsence
     * that getAbsencesOnWaitingList returns.
     */
    public final VectorabsencesType getAbsences(List<HeaderProperty> headers,
            ResultMarshaller<VectorabsencesType> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectorabsencesType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetAbsences", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsences", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsences", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    // The marshaller is called with the response element only after the fault test
                    // has failed, so faults never reach it.
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new VectorabsencesType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Fetches general messages as a VectormessageType, passing the isUnread flag as the only
     * argument. getPersonalMessages does the same against its own operation and returns the same
     * type.
     */
    public final VectormessageType getGeneralMessages(boolean isUnread, List<HeaderProperty> headers,
            ResultMarshaller<VectormessageType> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectormessageType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "GetGeneralMessages");
        // The flag is boxed and written as a boolean element named isUnread. For example, true
        // goes out as the text true.
        soapReq.addProperty("isUnread", Boolean.valueOf(isUnread));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetGeneralMessages",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetGeneralMessages",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // Built from the whole response element when it has children. Otherwise the
                    // result stays null, as for every list method here.
                    retObject = new VectormessageType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Fetches personal messages as a VectormessageType with the isUnread flag. The request and
     * result rules match getGeneralMessages; only the operation name and the action differ.
     */
    public final VectormessageType getPersonalMessages(boolean isUnread, List<HeaderProperty> headers,
            ResultMarshaller<VectormessageType> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectormessageType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "GetPersonalMessages");
        // Only the flag is sent, under the same element name that getGeneralMessages uses.
        soapReq.addProperty("isUnread", Boolean.valueOf(isUnread));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPersonalMessages",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPersonalMessages",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new VectormessageType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns the user status code from GetUserStatus as an int. It returns -1 when the call
     * faults, throws, or gives no usable first property.
     */
    public final int getUserStatus(List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetUserStatus", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetUserStatus", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetUserStatus",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    // intValue unboxes the marshaller's Integer. A null from the marshaller throws
                    // here, and the method returns -1 through the catch.
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // The primitive's text is parsed in base 10. "2" gives 2, while text
                            // with spaces or a decimal point, such as "2.0", throws
                            // NumberFormatException and gives -1.
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            // Unboxing the cast Integer stores the value. typeInfo cannot be null
                            // here, because both branches test it first.
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Loads incident categories into a VectorincidentCategory. The result is null after a fault,
     * an exception or an empty reply.
     */
    public final VectorincidentCategory getIncidentCategories(List<HeaderProperty> headers,
            ResultMarshaller<VectorincidentCategory> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectorincidentCategory retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetIncidentCategories", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidentCategories",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidentCategories",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // Only a non-empty response element is turned into a list. With a marshaller,
                    // even an empty reply goes to it.
                    retObject = new VectorincidentCategory(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Sends a date and a time to GetVehicleNumber and returns the first reply property as text. It
     * returns "" when the call fails or the reply has no usable first property.
     */
    public final String getVehicleNumber(String date, int time, List<HeaderProperty> headers,
            ResultMarshaller<String> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        String retObject = "";
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "GetVehicleNumber");
        // The date string is passed to addProperty exactly as given. No parsing or formatting
        // happens in this client.
        soapReq.addProperty("date", date);
        // time is written as a plain int element. This client gives it no meaning and no range
        // check.
        soapReq.addProperty("time", Integer.valueOf(time));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetVehicleNumber",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetVehicleNumber",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // Only a SoapPrimitive or a String yields text. A nested element in
                            // first position leaves the result at "".
                            retObject = ((SoapPrimitive) typeInfo).toString();
                        } else if (typeInfo != null && (typeInfo instanceof String)) {
                            retObject = (String) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Asks CheckPasswordExpiration about a user and a current password and returns the int code.
     * It returns -1 on a fault, an exception or a reply without a usable first property.
     */
    public final int checkPasswordExpiration(String username, String pin, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "CheckPasswordExpiration");
        // Wire names differ from the Java parameters: username goes out as user and pin as
        // currentPassword, both as plain strings.
        soapReq.addProperty("user", username);
        soapReq.addProperty("currentPassword", pin);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CheckPasswordExpiration",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CheckPasswordExpiration",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    // The marshaller's Integer is unboxed, so a null result becomes -1 through the
                    // catch instead of being returned.
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // For example, a first property with the text 0 gives 0, and 3 gives
                            // 3. Non-numeric text throws NumberFormatException, which the catch
                            // reports, and -1 is returned.
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Signs in with a position and an autoSignOut value through the SignIn operation and returns
     * the int code. It returns -1 when the call fails or the reply has no usable first property.
     */
    public final int signIn(double latitude, double longitude, int autoSignOut, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SignIn");
        // ksoap2 needs a registered marshal to write Double values. MarshalFloat registers one on
        // this envelope, and it has to be in place before the call serializes the coordinates.
        new MarshalFloat().register(soapEnvelope);
        // The coordinates go out as doubles without any range check, for example latitude 52.37
        // and longitude 4.89. The order is latitude, longitude, then autoSignOut.
        soapReq.addProperty("latitude", Double.valueOf(latitude));
        soapReq.addProperty("longitude", Double.valueOf(longitude));
        // autoSignOut is boxed and sent as an int. The client attaches no meaning to its values.
        soapReq.addProperty("autoSignOut", Integer.valueOf(autoSignOut));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SignIn", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SignIn", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Signs out with the current coordinates through SignOut and returns the int code the service
     * gives. It returns -1 when the call fails or gives no usable first property.
     */
    public final int signOut(double latitude, double longitude, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SignOut");
        // Registered for the same reason as in signIn: without it, the Double coordinates could
        // not be written.
        new MarshalFloat().register(soapEnvelope);
        soapReq.addProperty("latitude", Double.valueOf(latitude));
        soapReq.addProperty("longitude", Double.valueOf(longitude));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SignOut", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SignOut", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // As in the other int methods, the text has to be a plain base-10
                            // integer that fits in an int. Anything else yields -1.
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Sends the current coordinates to PreSignIn and returns the int reply. The -1 rules are the
     * same as for signIn.
     */
    public final int preSignIn(double latitude, double longitude, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "PreSignIn");
        // The marshal is registered before the properties are added. What matters is that it is
        // registered before the call serializes them.
        new MarshalFloat().register(soapEnvelope);
        soapReq.addProperty("latitude", Double.valueOf(latitude));
        soapReq.addProperty("longitude", Double.valueOf(longitude));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/PreSignIn", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/PreSignIn", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Marks one shift through SetApproved and returns the boolean answer. false covers a fault, an
     * exception and an empty reply as well as a real false.
     */
    public final boolean setApproved(int shiftId, List<HeaderProperty> headers,
            ResultMarshaller<Boolean> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        boolean retObject = false;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SetApproved");
        soapReq.addProperty("shiftId", Integer.valueOf(shiftId));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SetApproved", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SetApproved", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    // booleanValue unboxes the marshaller's Boolean, so a null result throws and
                    // the method returns false through the catch.
                    retObject = marshaller.marshall(result).booleanValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // Any text other than exactly "0" counts as true: "0" gives false and
                            // "1" gives true.
                            retObject = !((SoapPrimitive) typeInfo).toString().equals("0");
                        } else if (typeInfo != null && (typeInfo instanceof Boolean)) {
                            // A Boolean that ksoap2 has already converted is unboxed directly.
                            retObject = (Boolean) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Sends an employee number and a date range to SwapWith and returns a swap built from the
     * reply. It returns null after a fault, an exception or an empty reply.
     */
    public final swap swapWith(long empNo, String fromDate, String toDate, List<HeaderProperty> headers,
            ResultMarshaller<swap> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        swap retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SwapWith");
        // Long.valueOf makes ksoap2 write empNo as a long element, so numbers beyond the int
        // range, such as 3000000000, are sent intact.
        soapReq.addProperty("empNo", Long.valueOf(empNo));
        soapReq.addProperty("fromDate", fromDate);
        // Both dates are strings sent as given, fromDate before toDate in the request.
        soapReq.addProperty("toDate", toDate);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SwapWith", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SwapWith", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new swap(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Submits a swap with an employee number, a date range and a comment through SubmitSwap, and
     * returns the swap the service sends back.
     */
    public final swap submitSwap(long empNo, String fromDate, String toDate, String comment,
            List<HeaderProperty> headers, ResultMarshaller<swap> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        swap retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SubmitSwap");
        soapReq.addProperty("empNo", Long.valueOf(empNo));
        soapReq.addProperty("fromDate", fromDate);
        soapReq.addProperty("toDate", toDate);
        // The comment follows the dates in the request. It is added unchanged, so null is passed
        // to addProperty as it is.
        soapReq.addProperty("comment", comment);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SubmitSwap", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SubmitSwap", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    // A marshaller's result is returned without the items check that the built-in
                    // path below applies.
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    swap swap1 = new swap(result);
                    // a missing list ends in the error path instead of being returned
                    swap1.items.size();
                    retObject = swap1;
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Calls InitSwap with no arguments and returns the swap built from the reply. It returns null
     * on a fault, an exception or an empty reply.
     */
    public final swap initSwap(List<HeaderProperty> headers, ResultMarshaller<swap> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        swap retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "InitSwap", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/InitSwap", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/InitSwap", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // Unlike submitSwap, the built-in path here returns the new swap without
                    // touching its items.
                    retObject = new swap(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Lists delay messages as a VectordelayMessage. The result is null for a fault, an exception
     * or an empty reply.
     */
    public final VectordelayMessage getDelayMessages(List<HeaderProperty> headers,
            ResultMarshaller<VectordelayMessage> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        VectordelayMessage retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetDelayMessages", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetDelayMessages",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetDelayMessages",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    // The reply object is passed as a whole to VectordelayMessage, and only when
                    // it has at least one child.
                    retObject = new VectordelayMessage(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Sends one delay message, identified by shiftContentId, and returns the int reply of
     * SendDelayMessage. It returns -1 when the call fails or the reply has no usable first
     * property.
     */
    public final int sendDelayMessage(int shiftContentId, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "SendDelayMessage");
        // On the wire the element is named id, not shiftContentId. Only the element name reaches
        // the service.
        soapReq.addProperty("id", Integer.valueOf(shiftContentId));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SendDelayMessage",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SendDelayMessage",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Acknowledges one message by id through AcknowledgeMessage and returns the int reply, or -1
     * on failure or an empty reply.
     */
    public final int acknowledgeMessage(int m_id, List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "AcknowledgeMessage");
        // m_id goes out under the element name messageId, the same name that deleteMessage uses.
        soapReq.addProperty("messageId", Integer.valueOf(m_id));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/AcknowledgeMessage",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/AcknowledgeMessage",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Deletes one message by id through DeleteMessage. The int reply is returned, or -1 when
     * nothing usable comes back.
     */
    public final int deleteMessage(int m_id, List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "DeleteMessage");
        soapReq.addProperty("messageId", Integer.valueOf(m_id));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/DeleteMessage",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/DeleteMessage",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // For example, a reply of "1" returns 1, while "abc" throws
                            // NumberFormatException, which is reported, and the method returns -1.
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Changes a password through ChangePassword without naming a user in the request, and returns
     * the int code. changePasswordFor adds the user name.
     */
    public final int changePassword(String oldPIN, String newPIN, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "ChangePassword");
        // oldPIN and newPIN go out as oldPassword and newPassword. No length or format check is
        // made here.
        soapReq.addProperty("oldPassword", oldPIN);
        soapReq.addProperty("newPassword", newPIN);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/ChangePassword",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/ChangePassword",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Works like changePassword but adds the username as a user element first, sending
     * ChangePasswordFor. The int reply or -1 is returned.
     */
    public final int changePasswordFor(String username, String oldPIN, String newPIN, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "ChangePasswordFor");
        // The property order is user, oldPassword, newPassword, and ksoap2 writes the elements in
        // that order.
        soapReq.addProperty("user", username);
        soapReq.addProperty("oldPassword", oldPIN);
        soapReq.addProperty("newPassword", newPIN);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/ChangePasswordFor",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/ChangePasswordFor",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Unregisters a device id through UnregisterDevice and returns the int reply, or -1 on a
     * fault, an exception or an empty reply.
     */
    public final int unregisterDevice(String deviceId, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "UnregisterDevice");
        // The element name is deviceid in lower case, the same spelling that registerDevice uses.
        soapReq.addProperty("deviceid", deviceId);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/UnregisterDevice",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/UnregisterDevice",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Registers a device id through RegisterDevice and returns the int reply. The -1 rules are the
     * same as for unregisterDevice.
     */
    public final int registerDevice(String deviceId, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RegisterDevice");
        // The id text is passed to addProperty unchanged, with no format check.
        soapReq.addProperty("deviceid", deviceId);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterDevice", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterDevice", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Requests an absence for a date range, with a cause id and remarks, through RequestAbsence.
     * It returns the int reply, or -1 when nothing usable comes back.
     */
    public final int requestAbsence(String fromDate, String toDate, int causeId, String remarks,
            List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "RequestAbsence");
        // The elements go out as fromDate, toDate, absenceCauseId and comment; causeId and remarks
        // are renamed on the wire.
        soapReq.addProperty("fromDate", fromDate);
        soapReq.addProperty("toDate", toDate);
        soapReq.addProperty("absenceCauseId", Integer.valueOf(causeId));
        soapReq.addProperty("comment", remarks);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestAbsence", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestAbsence", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Requests overtime for one date between two times, with a type id and a reason id. It returns
     * the int reply of RequestOvertime, or -1.
     */
    public final int requestOvertime(String date, int from, int to, int typeId, int reasonId,
            List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "RequestOvertime");
        soapReq.addProperty("date", date);
        // from and to are sent as ints under the names fromtime and totime, unchanged. For
        // example, 480 and 600 go out as those numbers.
        soapReq.addProperty("fromtime", Integer.valueOf(from));
        soapReq.addProperty("totime", Integer.valueOf(to));
        // The type and reason ids are sent as overtimeTypeId and overtimeReasonId, after the two
        // times.
        soapReq.addProperty("overtimeTypeId", Integer.valueOf(typeId));
        soapReq.addProperty("overtimeReasonId", Integer.valueOf(reasonId));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestOvertime",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestOvertime",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Works like requestOvertime with an account id added, sent to RequestOvertime2. Its int reply
     * or -1 is returned.
     */
    public final int requestOvertime2(String date, int from, int to, int typeId, int reasonId, int accountId,
            List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "RequestOvertime2");
        soapReq.addProperty("date", date);
        soapReq.addProperty("fromtime", Integer.valueOf(from));
        soapReq.addProperty("totime", Integer.valueOf(to));
        soapReq.addProperty("overtimeTypeId", Integer.valueOf(typeId));
        soapReq.addProperty("overtimeReasonId", Integer.valueOf(reasonId));
        // accountId is added last, after the five fields that requestOvertime also sends, so the
        // first five elements match that request.
        soapReq.addProperty("accountId", Integer.valueOf(accountId));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestOvertime2",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestOvertime2",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Deletes one preference by id through DeletePreference and returns the int reply. It returns
     * -1 when the call fails or nothing usable comes back.
     */
    public final int deletePreference(int prefId, List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "DeletePreference");
        // The element is named PrefId with a capital P, unlike the prefId inside createPreference.
        // XML names are case-sensitive, so the two spellings are distinct.
        soapReq.addProperty("PrefId", Integer.valueOf(prefId));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/DeletePreference",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/DeletePreference",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Creates a preference from thirteen values through CreatePreference and returns the int
     * reply, or -1 when nothing usable comes back. The values travel inside a nested preference
     * element, not directly under the request element.
     */
    public final int createPreference(int prefId, String date, String name, String shortName, int from, int to,
            String comment, int prefType, int fixedFrom, int fixedTo, int backgroundColor, int foregroundColor,
            int prefTypeId, List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "CreatePreference");
        // The nested element shares the service namespace and is named preference. It is the only
        // child added to the request element.
        SoapObject soapSub = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "preference");
        soapReq.addSoapObject(soapSub);
        new MarshalFloat().register(soapEnvelope);
        // Each field keeps its Java name on the wire, in order from prefId to prefTypeId. The ints
        // are boxed, and the four strings are passed as given.
        soapSub.addProperty("prefId", Integer.valueOf(prefId));
        soapSub.addProperty("date", date);
        soapSub.addProperty("name", name);
        soapSub.addProperty("shortName", shortName);
        soapSub.addProperty("from", Integer.valueOf(from));
        soapSub.addProperty("to", Integer.valueOf(to));
        soapSub.addProperty("comment", comment);
        soapSub.addProperty("prefType", Integer.valueOf(prefType));
        soapSub.addProperty("fixedFrom", Integer.valueOf(fixedFrom));
        soapSub.addProperty("fixedTo", Integer.valueOf(fixedTo));
        // Colors are sent as plain ints, with no conversion in this client.
        soapSub.addProperty("backgroundColor", Integer.valueOf(backgroundColor));
        soapSub.addProperty("foregroundColor", Integer.valueOf(foregroundColor));
        soapSub.addProperty("prefTypeId", Integer.valueOf(prefTypeId));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CreatePreference",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CreatePreference",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Reports an incident through RegisterIncident and returns the int reply or -1. The report
     * holds a time, a vehicle, a symptom, four categories, a description, a position, ten point
     * pairs and ten named pictures. Every value is added to one flat request element.
     */
    public final int registerIncident(String date, int time, int bus, int type, int category1, int category2,
            int category3, int category4, String description, double latitude, double longitude, int x1, int y1,
            int x2, int y2, int x3, int y3, int x4, int y4, int x5, int y5, int x6, int y6, int x7, int y7, int x8,
            int y8, int x9, int y9, int x10, int y10, String picturename1, String picturedata1, String picturename2,
            String picturedata2, String picturename3, String picturedata3, String picturename4, String picturedata4,
            String picturename5, String picturedata5, String picturename6, String picturedata6, String picturename7,
            String picturedata7, String picturename8, String picturedata8, String picturename9, String picturedata9,
            String picturename10, String picturedata10, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "RegisterIncident");
        // Registered because latitude and longitude are Double properties, which ksoap2 writes
        // only with this marshal in place.
        new MarshalFloat().register(soapEnvelope);
        soapReq.addProperty("date", date);
        soapReq.addProperty("time", Integer.valueOf(time));
        // bus is sent as vehicleNo and type as symptomId. The point names below use capital X and
        // Y.
        soapReq.addProperty("vehicleNo", Integer.valueOf(bus));
        soapReq.addProperty("symptomId", Integer.valueOf(type));
        soapReq.addProperty("categoryId1", Integer.valueOf(category1));
        soapReq.addProperty("categoryId2", Integer.valueOf(category2));
        soapReq.addProperty("categoryId3", Integer.valueOf(category3));
        soapReq.addProperty("categoryId4", Integer.valueOf(category4));
        soapReq.addProperty("description", description);
        soapReq.addProperty("latitude", Double.valueOf(latitude));
        soapReq.addProperty("longitude", Double.valueOf(longitude));
        // Ten X/Y pairs follow in order, X1, Y1 through X10, Y10, each an int sent as given.
        soapReq.addProperty("X1", Integer.valueOf(x1));
        soapReq.addProperty("Y1", Integer.valueOf(y1));
        soapReq.addProperty("X2", Integer.valueOf(x2));
        soapReq.addProperty("Y2", Integer.valueOf(y2));
        soapReq.addProperty("X3", Integer.valueOf(x3));
        soapReq.addProperty("Y3", Integer.valueOf(y3));
        soapReq.addProperty("X4", Integer.valueOf(x4));
        soapReq.addProperty("Y4", Integer.valueOf(y4));
        soapReq.addProperty("X5", Integer.valueOf(x5));
        soapReq.addProperty("Y5", Integer.valueOf(y5));
        soapReq.addProperty("X6", Integer.valueOf(x6));
        soapReq.addProperty("Y6", Integer.valueOf(y6));
        soapReq.addProperty("X7", Integer.valueOf(x7));
        soapReq.addProperty("Y7", Integer.valueOf(y7));
        soapReq.addProperty("X8", Integer.valueOf(x8));
        soapReq.addProperty("Y8", Integer.valueOf(y8));
        soapReq.addProperty("X9", Integer.valueOf(x9));
        soapReq.addProperty("Y9", Integer.valueOf(y9));
        soapReq.addProperty("X10", Integer.valueOf(x10));
        soapReq.addProperty("Y10", Integer.valueOf(y10));
        // Picture names and data alternate per index, pictureName1 then pictureData1, up to 10.
        // The data strings are sent as given, so any encoding has to be done before this call.
        soapReq.addProperty("pictureName1", picturename1);
        soapReq.addProperty("pictureData1", picturedata1);
        soapReq.addProperty("pictureName2", picturename2);
        soapReq.addProperty("pictureData2", picturedata2);
        soapReq.addProperty("pictureName3", picturename3);
        soapReq.addProperty("pictureData3", picturedata3);
        soapReq.addProperty("pictureName4", picturename4);
        soapReq.addProperty("pictureData4", picturedata4);
        soapReq.addProperty("pictureName5", picturename5);
        soapReq.addProperty("pictureData5", picturedata5);
        soapReq.addProperty("pictureName6", picturename6);
        soapReq.addProperty("pictureData6", picturedata6);
        soapReq.addProperty("pictureName7", picturename7);
        soapReq.addProperty("pictureData7", picturedata7);
        soapReq.addProperty("pictureName8", picturename8);
        soapReq.addProperty("pictureData8", picturedata8);
        soapReq.addProperty("pictureName9", picturename9);
        soapReq.addProperty("pictureData9", picturedata9);
        soapReq.addProperty("pictureName10", picturename10);
        soapReq.addProperty("pictureData10", picturedata10);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterIncident",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterIncident",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Registers a time event from a scanned code and a state through RegisterTime. It returns the
     * reply's first property as text, or "" when the call fails or nothing usable comes back.
     */
    public final String registerTime(String qrCode, int state, List<HeaderProperty> headers,
            ResultMarshaller<String> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        String retObject = "";
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "RegisterTime");
        // qrCode goes out as scannedCode, and state as an int. The code text is not checked here.
        soapReq.addProperty("scannedCode", qrCode);
        soapReq.addProperty("state", Integer.valueOf(state));
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterTime", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterTime", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = ((SoapPrimitive) typeInfo).toString();
                        } else if (typeInfo != null && (typeInfo instanceof String)) {
                            retObject = (String) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns the text from GetLink by the first-property rule, or "" when the call fails or the
     * reply is empty.
     */
    public final String getLink(List<HeaderProperty> headers, ResultMarshaller<String> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        String retObject = "";
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetLink", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetLink", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetLink", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // toString on the primitive gives its text as received. A String
                            // property is returned as the same object.
                            retObject = ((SoapPrimitive) typeInfo).toString();
                        } else if (typeInfo != null && (typeInfo instanceof String)) {
                            retObject = (String) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns the text from GetLogo in the same way. Any decoding of that text is left to the
     * caller.
     */
    public final String getLogo(List<HeaderProperty> headers, ResultMarshaller<String> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        String retObject = "";
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetLogo", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetLogo", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetLogo", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = ((SoapPrimitive) typeInfo).toString();
                        } else if (typeInfo != null && (typeInfo instanceof String)) {
                            retObject = (String) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Fetches one document by its abbreviation through GetDocument and returns a file built from
     * the reply. It returns null after a fault, an exception or an empty reply.
     */
    public final file getDocument(String abbreviation, List<HeaderProperty> headers,
            ResultMarshaller<file> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        file retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetDocument");
        // The abbreviation is sent as a string under the element name id.
        soapReq.addProperty("id", abbreviation);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetDocument", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetDocument", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new file(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Reads GetPreferenceTypes into a Vectorpreference, the same type getPreferences returns, so
     * both results go through one constructor.
     */
    public final Vectorpreference getPreferenceTypes(List<HeaderProperty> headers,
            ResultMarshaller<Vectorpreference> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        Vectorpreference retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPreferenceTypes", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreferenceTypes",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreferenceTypes",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new Vectorpreference(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns the interval from GetPreSignInInterval as an int, or -1 when the call fails or the
     * reply has no usable first property.
     */
    public final int getPreSignInInterval(List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPreSignInInterval", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreSignInInterval",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreSignInInterval",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // For example, a first property with the text 15 gives 15. A value
                            // that is not a plain int is reported and yields -1.
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Sends a start date to GetShiftsFrom and returns the reply as a VectorshiftType. getShifts
     * reads the same type without a date.
     */
    public final VectorshiftType getShiftsFrom(String fromDate, List<HeaderProperty> headers,
            ResultMarshaller<VectorshiftType> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectorshiftType retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShiftsFrom");
        // fromDate is sent unchanged as a string.
        soapReq.addProperty("fromDate", fromDate);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftsFrom", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftsFrom", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new VectorshiftType(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns the interval from GetSignInInterval as an int, following the same parsing and -1
     * rules as getPreSignInInterval.
     */
    public final int getSignInInterval(List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetSignInInterval", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetSignInInterval",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetSignInInterval",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns a double from GetSignInPoint, or -1.0 when the call fails or the reply has no usable
     * first property.
     */
    public final double getSignInPoint(List<HeaderProperty> headers, ResultMarshaller<Double> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        double retObject = -1.0;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetSignInPoint", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetSignInPoint", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetSignInPoint", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    // doubleValue unboxes the marshaller's Double, so a null result throws and the
                    // method returns -1.0 through the catch.
                    retObject = marshaller.marshall(result).doubleValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            // Double.parseDouble accepts decimal text such as "52.37" and exponent
                            // forms such as "1e2", which gives 100.0. Other text throws and leaves
                            // -1.0.
                            retObject = Double.parseDouble(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            // Only a Double passes this cast. An Integer here throws
                            // ClassCastException, and the method returns -1.0.
                            retObject = (Double) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Returns the status code from GetTimeRegistrationStatus as an int, or -1 when the call fails
     * or the reply has no usable first property.
     */
    public final int getTimeRegistrationStatus(List<HeaderProperty> headers, ResultMarshaller<Integer> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetTimeRegistrationStatus", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetTimeRegistrationStatus",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetTimeRegistrationStatus",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Sends the same incident fields as registerIncident to the RegisterIncident1 operation and
     * reads the int reply the same way. Only the operation name and the action differ.
     */
    public final int registerIncident1(String date, int time, int bus, int type, int category1, int category2,
            int category3, int category4, String description, double latitude, double longitude, int x1, int y1,
            int x2, int y2, int x3, int y3, int x4, int y4, int x5, int y5, int x6, int y6, int x7, int y7, int x8,
            int y8, int x9, int y9, int x10, int y10, String picturename1, String picturedata1, String picturename2,
            String picturedata2, String picturename3, String picturedata3, String picturename4, String picturedata4,
            String picturename5, String picturedata5, String picturename6, String picturedata6, String picturename7,
            String picturedata7, String picturename8, String picturedata8, String picturename9, String picturedata9,
            String picturename10, String picturedata10, List<HeaderProperty> headers,
            ResultMarshaller<Integer> marshaller) {
        IFensaLioEvents events = this.events;
        HttpTransportSE httpTransport;
        int retObject = -1;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        // The operation name here and the action below both carry the 1 suffix. The rest of the
        // request matches registerIncident.
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/",
                "RegisterIncident1");
        new MarshalFloat().register(soapEnvelope);
        soapReq.addProperty("date", date);
        soapReq.addProperty("time", Integer.valueOf(time));
        soapReq.addProperty("vehicleNo", Integer.valueOf(bus));
        soapReq.addProperty("symptomId", Integer.valueOf(type));
        soapReq.addProperty("categoryId1", Integer.valueOf(category1));
        soapReq.addProperty("categoryId2", Integer.valueOf(category2));
        soapReq.addProperty("categoryId3", Integer.valueOf(category3));
        soapReq.addProperty("categoryId4", Integer.valueOf(category4));
        soapReq.addProperty("description", description);
        soapReq.addProperty("latitude", Double.valueOf(latitude));
        soapReq.addProperty("longitude", Double.valueOf(longitude));
        soapReq.addProperty("X1", Integer.valueOf(x1));
        soapReq.addProperty("Y1", Integer.valueOf(y1));
        soapReq.addProperty("X2", Integer.valueOf(x2));
        soapReq.addProperty("Y2", Integer.valueOf(y2));
        soapReq.addProperty("X3", Integer.valueOf(x3));
        soapReq.addProperty("Y3", Integer.valueOf(y3));
        soapReq.addProperty("X4", Integer.valueOf(x4));
        soapReq.addProperty("Y4", Integer.valueOf(y4));
        soapReq.addProperty("X5", Integer.valueOf(x5));
        soapReq.addProperty("Y5", Integer.valueOf(y5));
        soapReq.addProperty("X6", Integer.valueOf(x6));
        soapReq.addProperty("Y6", Integer.valueOf(y6));
        soapReq.addProperty("X7", Integer.valueOf(x7));
        soapReq.addProperty("Y7", Integer.valueOf(y7));
        soapReq.addProperty("X8", Integer.valueOf(x8));
        soapReq.addProperty("Y8", Integer.valueOf(y8));
        soapReq.addProperty("X9", Integer.valueOf(x9));
        soapReq.addProperty("Y9", Integer.valueOf(y9));
        soapReq.addProperty("X10", Integer.valueOf(x10));
        soapReq.addProperty("Y10", Integer.valueOf(y10));
        soapReq.addProperty("pictureName1", picturename1);
        soapReq.addProperty("pictureData1", picturedata1);
        soapReq.addProperty("pictureName2", picturename2);
        soapReq.addProperty("pictureData2", picturedata2);
        soapReq.addProperty("pictureName3", picturename3);
        soapReq.addProperty("pictureData3", picturedata3);
        soapReq.addProperty("pictureName4", picturename4);
        soapReq.addProperty("pictureData4", picturedata4);
        soapReq.addProperty("pictureName5", picturename5);
        soapReq.addProperty("pictureData5", picturedata5);
        soapReq.addProperty("pictureName6", picturename6);
        soapReq.addProperty("pictureData6", picturedata6);
        soapReq.addProperty("pictureName7", picturename7);
        soapReq.addProperty("pictureData7", picturedata7);
        soapReq.addProperty("pictureName8", picturename8);
        soapReq.addProperty("pictureData8", picturedata8);
        soapReq.addProperty("pictureName9", picturename9);
        soapReq.addProperty("pictureData9", picturedata9);
        soapReq.addProperty("pictureName10", picturename10);
        soapReq.addProperty("pictureData10", picturedata10);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterIncident1",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterIncident1",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result).intValue();
                } else {
                    if (result.getPropertyCount() > 0) {
                        Object typeInfo = result.getProperty(0);
                        if (typeInfo != null && typeInfo.getClass().equals(SoapPrimitive.class)) {
                            retObject = Integer.parseInt(((SoapPrimitive) typeInfo).toString());
                        } else if (typeInfo != null && (typeInfo instanceof Number)) {
                            retObject = (Integer) typeInfo;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Rejects a swap by id, with a comment, through RejectSwap and returns the swap from the
     * reply. It returns null after a fault, an exception or an empty reply.
     */
    public final swap rejectSwap(long swapId, String comment, List<HeaderProperty> headers,
            ResultMarshaller<swap> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        swap retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RejectSwap");
        // swapId is written as a long element, like empNo in swapWith.
        soapReq.addProperty("swapId", Long.valueOf(swapId));
        soapReq.addProperty("comment", comment);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RejectSwap", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RejectSwap", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new swap(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Accepts a swap by id, with a comment, through AcceptSwap. The request and reply handling
     * match rejectSwap apart from the operation name.
     */
    public final swap acceptSwap(long swapId, String comment, List<HeaderProperty> headers,
            ResultMarshaller<swap> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        swap retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "AcceptSwap");
        soapReq.addProperty("swapId", Long.valueOf(swapId));
        soapReq.addProperty("comment", comment);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/AcceptSwap", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/AcceptSwap", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new swap(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Cancels a swap by id through CancelSwap. headers and marshaller are raw types here, so the
     * compiler checks neither element type. The marshaller's result is cast to swap, and anything
     * else throws ClassCastException into the catch.
     */
    public final swap cancelSwap(long swapId, List headers, ResultMarshaller marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        swap retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        SoapObject soapReq = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "CancelSwap");
        soapReq.addProperty("swapId", Long.valueOf(swapId));
        // comment is always added with a null value, so the request element gets the same two
        // properties as in rejectSwap and acceptSwap but never any comment text.
        soapReq.addProperty("comment", null);
        soapEnvelope.setOutputSoapObject(soapReq);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CancelSwap", soapEnvelope,
                        headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CancelSwap", soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = (swap) marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new swap(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }

    /**
     * Loads incident symptoms into a VectorincidentSymptom, with null for a fault, an exception or
     * an empty reply.
     */
    public final VectorincidentSymptom getIncidentSymptoms(List<HeaderProperty> headers,
            ResultMarshaller<VectorincidentSymptom> marshaller) {
        HttpTransportSE httpTransport;
        IFensaLioEvents events = this.events;
        VectorincidentSymptom retObject = null;
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
        soapEnvelope.implicitTypes = true;
        soapEnvelope.dotNet = true;
        b_2.k("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetIncidentSymptoms", soapEnvelope);
        if (this.url.startsWith("https")) {
            httpTransport = new CustomHttpsTransportSE(this.url, this.timeout);
        } else {
            httpTransport = new HttpTransportSE(this.url, this.timeout);
        }
        httpTransport.debug = true;
        try {
            if (headers != null) {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidentSymptoms",
                        soapEnvelope, headers);
            } else {
                httpTransport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidentSymptoms",
                        soapEnvelope);
            }
            Object retSoap = soapEnvelope.bodyIn;
            if (retSoap instanceof SoapFault) {
                SoapFault fault = (SoapFault) retSoap;
                Exception ex = new Exception(fault.faultstring);
                if (events != null) {
                    events.FensaLioFinishedWithException(ex);
                }
            } else {
                SoapObject result = (SoapObject) retSoap;
                if (marshaller != null) {
                    retObject = marshaller.marshall(result);
                } else if (result.getPropertyCount() > 0) {
                    retObject = new VectorincidentSymptom(result);
                }
            }
        } catch (Exception e) {
            if (events != null) {
                events.FensaLioFinishedWithException(new RuntimeException(httpTransport.responseDump, e));
            }
            e.printStackTrace();
        }
        return retObject;
    }
}
