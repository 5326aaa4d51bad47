/*
 * Exposes each operation of a remote SOAP service as one blocking method that builds a SOAP 1.1
 * request, sends it and turns the reply into a typed Java value. Every method runs the same path:
 * create an envelope, fill its outgoing body through RequestHelper or with an inline SoapObject,
 * pick an HTTPS or HTTP transport from the serviceUrl prefix, call it with the operation's SOAP
 * action, then read envelope.bodyIn. A reply goes to an optional ResultParser; otherwise it is
 * wrapped whole in a model type or reduced to its first property. The public fields serviceUrl,
 * timeout and listener are the only shared state and are read on each call; faults and exceptions
 * are reported to listener and the method returns its default value.
 */
package app.soap.model;

import com.norvirel.crewMobile.utilities.CustomHttpTransportSE;
import com.norvirel.crewMobile.utilities.CustomHttpsTransportSE;

import java.util.List;

import helper.RequestHelper;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.Transport;

/**
 * Keeps no per-call state: every method builds its own envelope and transport, so one instance can
 * serve any number of calls, and changes to serviceUrl, timeout or listener apply from the next
 * call on.
 */
public class CrewMobileService {

    /** The SOAP service url */
     public String serviceUrl;

    /** Timeout passed to the transport. */
     public int timeout;

    /** Use this to provide a listener to listen for exceptions fired by operations in this CrewMobileService */
     public ExceptionCallback listener = null;

    /**
     * Sets an empty url, which does not start with https and so selects the plain HTTP transport,
     * and a timeout of 180 that each call hands unchanged to the transport constructor.
     */
    public CrewMobileService() {
        serviceUrl = "";
        timeout = 180;
    }

    // Leaves the url and the timeout unset.
    public CrewMobileService(int unused) {}


    /** Fetches the absence causes (GetAbsenceCauses). */
    public final AbsenceCauseList2  fetchAbsenceCauses(final List headers,ResultParser parser) {
    	// Copies listener into a local once, so every report made during this call goes to the
    	// callback that was set when the call began, even if listener is replaced while the call
    	// is in progress.
    	final ExceptionCallback e_callback = listener;
    	// Stays null unless a non-empty reply arrives; a fault, an exception and a reply with no
    	// properties all return null, so a caller needs the listener to tell these cases apart.
    	AbsenceCauseList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// With implicitTypes set, ksoap2 writes the outgoing elements without xsi:type attributes.
		envelope.implicitTypes = true;
		// dotNet mode makes ksoap2 encode the body in the form .NET services expect; every method
		// in this class sets both flags the same way, so a new operation should copy them.
		envelope.dotNet = true;

		// Parameterless operations let RequestHelper.setRequest place the request in the envelope
		// from the namespace and operation name; operations with parameters build their SoapObject
		// inline instead.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetAbsenceCauses", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			// Debug mode makes the transport keep the raw reply text in responseDump, which the
			// catch block below uses as the message of the reported exception; without it the
			// report would carry no reply text.
			transport.debug = true;

			// A non-null list of HTTP header properties is sent with the request through the
			// three-argument call; null takes the two-argument call. The SOAP action is the
			// namespace followed by the operation name and must stay in step with the name given
			// to setRequest.
			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsenceCauses", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsenceCauses", envelope);

			// Once call returns, bodyIn holds either a SoapFault or the parsed reply; the fault
			// test must come before the SoapObject cast, since a SoapFault is not a SoapObject and
			// the cast would throw.
			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				// A fault is reported but not thrown: only its faultstring is kept, wrapped in a
				// plain Exception, and the method falls through to return null.
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				// With no listener the fault is dropped without any output, unlike the exception
				// path below, which prints a stack trace in every case.
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				// Any non-fault body is assumed to be a SoapObject; another type raises
				// ClassCastException, which the catch block reports.
				SoapObject response = (SoapObject)result;

				// A supplied parser receives the whole reply even when it has no properties, and
				// its result is returned at once after the cast; a parser returning a different
				// type raises ClassCastException, which lands in the catch and leaves null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (AbsenceCauseList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// Without a parser the entire reply object is handed to the
						// AbsenceCauseList2 constructor; a reply with zero properties skips
						// construction and the method returns null.
						responseUnwrapped = new AbsenceCauseList2(response);
					}
				}
			}
		} catch (Exception e) {
			// Failures while creating the transport, during the network call, in reply parsing, in
			// the casts above or inside the model constructor all arrive here.
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				// The reported RuntimeException carries the original exception as its cause and
				// the raw reply text as its message; that text may be null when no reply was read
				// before the failure.
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			// The stack trace is printed whether or not a listener is set, so errors stay visible
			// in the log even when nobody listens.
			e.printStackTrace();
		}

		// Reached on every path except a successful parser call, which returned from inside the
		// try block.
		return responseUnwrapped;
    }


    /** Fetches the absences (GetAbsences). */
    public final AbsenceList3  fetchAbsences(final List headers,ResultParser parser) {
    	// Uses the same envelope settings, transport choice and error handling as
    	// fetchAbsenceCauses; it differs in the operation name GetAbsences and in wrapping the
    	// reply in AbsenceList3.
    	final ExceptionCallback e_callback = listener;
    	// Null covers three outcomes: a fault, a caught exception and a reply with no properties.
    	AbsenceList3 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// The operation name GetAbsences must match the suffix of the SOAP action used in both
		// call branches below; renaming one without the other makes the service reject or misroute
		// the call.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetAbsences", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			// Needed so that responseDump is filled for the error report in the catch block.
			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsences", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsences", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser's result must be an AbsenceList3 or null; null passes through
				// unchanged because no unboxing happens for a reference type.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (AbsenceList3) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// Example: a reply with three properties yields new
						// AbsenceList3(response); a reply with zero properties leaves the method
						// returning null.
						responseUnwrapped = new AbsenceList3(response);
					}
				}
			}
		} catch (Exception e) {
			// With a null listener the error is only printed, and the caller receives the same
			// null as for an empty reply.
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the absences on the waiting list (GetAbsencesOnWaitingList). */
    public final AbsenceList2  fetchAbsencesOnWaitingList(final List headers,ResultParser parser) {
    	// Requests GetAbsencesOnWaitingList and returns an AbsenceList2, a different type from the
    	// AbsenceList3 returned by fetchAbsences, so the two results cannot be swapped at the call
    	// site.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or an empty reply.
    	AbsenceList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// No parameters are sent; RequestHelper builds the request from the namespace and the
		// operation name alone.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetAbsencesOnWaitingList", envelope);

		Transport transport = null;
		try {
			// A new transport is created on each call, so a serviceUrl or timeout change made
			// between calls takes effect on the next one.
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsencesOnWaitingList", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAbsencesOnWaitingList", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// A custom parser bypasses the property-count check below and decides alone how an
				// empty reply is treated.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (AbsenceList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// Reading of the individual properties is left to the AbsenceList2
						// constructor; this method only guarantees that the reply has at least one
						// property.
						responseUnwrapped = new AbsenceList2(response);
					}
				}
			}
		} catch (Exception e) {
			// The listener receives a RuntimeException whose cause is the original failure.
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the accounts (GetAccounts). */
    public final AccountTypeList2  fetchAccounts(final List headers,ResultParser parser) {
    	// Requests GetAccounts and wraps a non-empty reply in AccountTypeList2; otherwise returns
    	// null, the same outcome rule as the other list operations.
    	final ExceptionCallback e_callback = listener;
    	// Null until a non-empty reply has been wrapped.
    	AccountTypeList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper from namespace and operation name.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetAccounts", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			// Headers given here apply only to this one call; each method receives its own list
			// argument.
			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAccounts", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetAccounts", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The cast target is AccountTypeList2, so a parser written for another list type
				// fails here, inside the try, rather than at the caller.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (AccountTypeList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// A non-empty reply is passed whole to the AccountTypeList2 constructor.
						responseUnwrapped = new AccountTypeList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			// Printed in every case, after the listener has been notified if one is set.
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the app configuration value (GetConfiguration). */
    public final long  fetchConfiguration(final List headers,ResultParser parser) {
    	// Returns a long, but each path that reads the reply without a parser goes through int:
    	// the default -1, Integer.parseInt of a text primitive, or an Integer cast, each widened
    	// to long. Only a parser can deliver a value outside the int range.
    	final ExceptionCallback e_callback = listener;
		// -1 stands for fault, exception, empty reply or a null first property; the caller cannot
		// tell it from a real -1 sent by the service.
		long responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper for GetConfiguration.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetConfiguration", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetConfiguration", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetConfiguration", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a Long: an Integer result is a different boxed type and
				// raises ClassCastException, and a null result fails unboxing with
				// NullPointerException; both end in the catch block and leave -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Long) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only property 0 is read; any further properties are ignored. Example: a
						// primitive with text 42 gives 42L; text 3000000000 exceeds the int range,
						// so parseInt throws NumberFormatException and the method returns -1 after
						// reporting it.
						Object j = response.getProperty(0);

						// The class test is exact, so a subclass of SoapPrimitive does not take
						// the text branch; a Number property must be an Integer, since a Long or
						// Double fails the (Integer) cast and lands in the catch block. Any other
						// type leaves -1.
						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = ((Integer) j).intValue();
					}
				}
			}
		} catch (Exception e) {
			// Reports the failure with the raw reply text; the return value stays at -1.
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		// -1 unless the primitive or Integer branch above assigned a value.
		return responseUnwrapped;
    }


    /** Fetches the delay messages (GetDelayMessages). */
    public final DelayMessageList2  fetchDelayMessages(final List headers,ResultParser parser) {
    	// Requests GetDelayMessages without parameters and wraps a non-empty reply in
    	// DelayMessageList2.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or a reply without properties.
    	DelayMessageList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// The operation name here and in both SOAP action strings below must be the same.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetDelayMessages", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetDelayMessages", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetDelayMessages", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// A parser must return a DelayMessageList2 or null; anything else fails the cast
				// and is reported.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (DelayMessageList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the DelayMessageList2 constructor; the
						// count check only rules out an empty reply.
						responseUnwrapped = new DelayMessageList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			// Printed whether or not a listener was notified.
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Downloads a document (GetDocument). */
    public final FileUpload  fetchDocument(final String id,final List headers,ResultParser parser) {
    	// Unlike the parameterless fetches, builds its request inline: a GetDocument element
    	// carrying the id string, placed in the envelope before the transport is created.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or empty reply.
    	FileUpload responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// This SoapObject's namespace and name must match the SOAP action used below.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetDocument");
		// The service matches parameters by element name, so the name id must stay as the service
		// declares it even though the Java parameter could be renamed freely.
		request.addProperty("id",id);
		// Must run before call, which serialises whatever outgoing object the envelope holds at
		// that moment.
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			// The request element built above is the body for both branches; only the HTTP headers
			// differ.
			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetDocument", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetDocument", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a FileUpload or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (FileUpload) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// A non-empty reply becomes a FileUpload built from the whole reply
						// object.
						responseUnwrapped = new FileUpload(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			// Reported errors carry the raw reply text, which for this operation may be large
			// since it is the full response body.
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the logged in employee's name (GetEmployeeName). */
    public final String  fetchEmployeeName(final List headers,ResultParser parser) {
    	// Returns the text of the first reply property, or the empty string on any failure.
    	final ExceptionCallback e_callback = listener;
		// The default is the empty string, not null, so a failure looks the same to the caller as
		// a service that sends an empty name.
		String responseUnwrapped = "";

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper for GetEmployeeName.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetEmployeeName", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetEmployeeName", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetEmployeeName", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// A parser returning null is passed through as null, since a String needs no
				// unboxing; a non-String result raises ClassCastException and the method returns
				// the empty string.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (String) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is inspected; the rest of the reply is ignored.
						Object j = response.getProperty(0);

						// Order of checks: null gives the empty string, an exact SoapPrimitive
						// gives its text, a plain String is used directly, and any other type,
						// such as a nested SoapObject, leaves the empty default.
						if (j == null)
							responseUnwrapped = "";
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = ((SoapPrimitive)j).toString();
						else if (j instanceof String)
							responseUnwrapped = (String) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		// The empty string unless one of the text branches above assigned a value.
		return responseUnwrapped;
    }


    /** Fetches all or only the unread general messages (GetGeneralMessages). */
    public final MessageTypeList2  fetchGeneralMessages(final boolean isUnread,final List headers,ResultParser parser) {
    	// Sends GetGeneralMessages with the isUnread flag and wraps a non-empty reply in
    	// MessageTypeList2, the same result type fetchPersonalMessages uses.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or an empty reply.
    	MessageTypeList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline because the operation takes a parameter; the name must match the SOAP
		// action below.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetGeneralMessages");
		// The boolean is boxed and sent under the element name isUnread.
		request.addProperty("isUnread",isUnread);
		// The request must be in the envelope before call serialises it.
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetGeneralMessages", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetGeneralMessages", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must produce a MessageTypeList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (MessageTypeList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the MessageTypeList2 constructor.
						responseUnwrapped = new MessageTypeList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the incident categories (GetIncidentCategories). */
    public final IncidentCategoryList2  fetchIncidentCategories(final List headers,ResultParser parser) {
    	// Without a parser this builds the list itself from the reply's complex properties,
    	// instead of passing the whole reply to a list constructor as most list fetches here do.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or a reply with no properties.
    	IncidentCategoryList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetIncidentCategories", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidentCategories", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidentCategories", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// A parser, when given, replaces the loop below entirely and must return an
				// IncidentCategoryList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (IncidentCategoryList2) parser.marshall(response);
				}
				else {
					// Collect every complex property as a category
					if (response.getPropertyCount() > 0) {
						// Created only when the reply has properties, so a reply whose properties
						// are all non-complex yields an empty list, while a reply with no
						// properties yields null.
						responseUnwrapped = new IncidentCategoryList2(0);
						// The count is read once; the reply is not modified inside the loop.
						int propertyCount = response.getPropertyCount();
						// Example: properties [category, text primitive, category] give a list of
						// two IncidentCategory2 items in reply order, with the primitive skipped.
						for(int i = 0; i < propertyCount; i++) {
							Object j = response.getProperty(i);
							// Exact class test: only plain SoapObject instances qualify, so null
							// entries, primitives and SoapObject subclasses are skipped.
							if (j != null && j.getClass().equals(SoapObject.class)) {
								// Reads property i a second time rather than reusing j; both refer
								// to the same entry.
								SoapObject category = (SoapObject) response.getProperty(i);
								// Each qualifying property is converted by the IncidentCategory2
								// constructor and appended in reply order.
								responseUnwrapped.add(new IncidentCategory2(category));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		// An assembled list, possibly empty, or null.
		return responseUnwrapped;
    }


    /** Fetches the incident symptoms (GetIncidentSymptoms). */
    public final IncidentSymptomList2  fetchIncidentSymptoms(final List headers,ResultParser parser) {
    	// Uses the same hand-built loop as fetchIncidentCategories, but each complex property
    	// becomes a Symptom added to an IncidentSymptomList2.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or a reply with no properties.
    	IncidentSymptomList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetIncidentSymptoms", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidentSymptoms", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidentSymptoms", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser result must be an IncidentSymptomList2; the loop below is skipped
				// when a parser is given.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (IncidentSymptomList2) parser.marshall(response);
				}
				else {
					// Collect every complex property as a symptom
					if (response.getPropertyCount() > 0) {
						// Created before the loop, so a reply with only primitive properties
						// returns an empty list rather than null.
						responseUnwrapped = new IncidentSymptomList2(0);
						int propertyCount = response.getPropertyCount();
						// Visits every index from 0 to the count minus one, keeping reply order.
						for(int i = 0; i < propertyCount; i++) {
							Object j = response.getProperty(i);
							// Only entries whose class is exactly SoapObject are converted; nulls
							// and primitives are skipped.
							if (j != null && j.getClass().equals(SoapObject.class)) {
								SoapObject symptom = (SoapObject) response.getProperty(i);
								// Example: a reply holding two symptom objects and one text value
								// produces a list of two Symptom items.
								responseUnwrapped.add(new Symptom(symptom));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the incidents (GetIncidents). */
    public final IncidentList2  fetchIncidents(final List headers,ResultParser parser) {
    	// Requests GetIncidents without parameters and wraps a non-empty reply in IncidentList2
    	// through its constructor, unlike the category and symptom fetches, which loop here.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or empty reply.
    	IncidentList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper for GetIncidents.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetIncidents", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidents", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetIncidents", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser result must be an IncidentList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (IncidentList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object is handed to IncidentList2; the count check only
						// excludes an empty reply.
						responseUnwrapped = new IncidentList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			// Printed whether or not a listener was notified.
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the link (GetLink). */
    public final String  fetchLink(final List headers,ResultParser parser) {
    	// Returns the text of the first property of the GetLink reply, or the empty string on
    	// fault, exception, empty reply or an unsupported property type.
    	final ExceptionCallback e_callback = listener;
		// Empty string by default, so failure and an empty link look alike without a listener.
		String responseUnwrapped = "";

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper for GetLink.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetLink", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetLink", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetLink", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// A null parser result is returned as null; any non-String result is reported and
				// leaves the empty string.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (String) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only property 0 is read.
						Object j = response.getProperty(0);

						// A nested SoapObject as first property matches neither text branch and
						// leaves the empty string.
						if (j == null)
							responseUnwrapped = "";
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = ((SoapPrimitive)j).toString();
						else if (j instanceof String)
							responseUnwrapped = (String) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the logo (GetLogo). */
    public final String  fetchLogo(final List headers,ResultParser parser) {
    	// Returns the text of the first property of the GetLogo reply; any conversion of that text
    	// into an image is left to the caller.
    	final ExceptionCallback e_callback = listener;
		// The empty string marks fault, exception, empty reply or a property of an unsupported
		// type.
		String responseUnwrapped = "";

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper for GetLogo.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetLogo", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetLogo", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetLogo", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// A parser may return null, which is passed through, or a String; other types are
				// reported.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (String) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only property 0 is read.
						Object j = response.getProperty(0);

						// SoapPrimitive must match exactly; a plain String is accepted as is.
						if (j == null)
							responseUnwrapped = "";
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = ((SoapPrimitive)j).toString();
						else if (j instanceof String)
							responseUnwrapped = (String) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Pings the service (Ping). */
    public final String  ping(final List headers,ResultParser parser) {
    	// Returns the first reply property as text; a call that reaches no server returns the
    	// empty string just like a server that answers with empty text.
    	final ExceptionCallback e_callback = listener;
		// Empty string on fault, exception or empty reply.
		String responseUnwrapped = "";

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper for Ping.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "Ping", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			// Uses the same timeout as every other operation, so an unreachable server delays the
			// result by the full transport timeout.
			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/Ping", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/Ping", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a String or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (String) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property counts; anything after it is ignored.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = "";
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = ((SoapPrimitive)j).toString();
						else if (j instanceof String)
							responseUnwrapped = (String) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		// The empty string unless a text branch assigned a value.
		return responseUnwrapped;
    }


    /** Fetches the overtime reasons (GetOvertimeReasons). */
    public final OvertimeReasonList2  fetchOvertimeReasons(final List headers,ResultParser parser) {
    	// Requests GetOvertimeReasons without parameters and wraps a non-empty reply in
    	// OvertimeReasonList2.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or empty reply.
    	OvertimeReasonList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper for GetOvertimeReasons.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetOvertimeReasons", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetOvertimeReasons", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetOvertimeReasons", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an OvertimeReasonList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (OvertimeReasonList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the OvertimeReasonList2 constructor.
						responseUnwrapped = new OvertimeReasonList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the overtime types (GetOvertimeTypes). */
    public final OvertimeTypeList2  fetchOvertimeTypes(final List headers,ResultParser parser) {
    	// Requests GetOvertimeTypes and wraps a non-empty reply in OvertimeTypeList2; null on
    	// fault, exception or empty reply.
    	final ExceptionCallback e_callback = listener;
    	OvertimeTypeList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper for GetOvertimeTypes.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetOvertimeTypes", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetOvertimeTypes", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetOvertimeTypes", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an OvertimeTypeList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (OvertimeTypeList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the OvertimeTypeList2 constructor.
						responseUnwrapped = new OvertimeTypeList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			// Printed whether or not a listener was notified.
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the previously requested overtime (GetPreviousRequestedOvertime). */
    public final OvertimeList  fetchPreviousRequestedOvertime(final List headers,ResultParser parser) {
    	// Requests GetPreviousRequestedOvertime and wraps a non-empty reply in OvertimeList; null
    	// on fault, exception or empty reply.
    	final ExceptionCallback e_callback = listener;
    	OvertimeList responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper; the long operation name must match the
		// SOAP action strings below character for character.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPreviousRequestedOvertime", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreviousRequestedOvertime", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreviousRequestedOvertime", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an OvertimeList or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (OvertimeList) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the OvertimeList constructor.
						responseUnwrapped = new OvertimeList(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches all or only the unread personal messages (GetPersonalMessages). */
    public final MessageTypeList2  fetchPersonalMessages(final boolean isUnread,final List headers,ResultParser parser) {
    	// Same shape as fetchGeneralMessages with the operation GetPersonalMessages; both return
    	// MessageTypeList2, so one display path can serve both results.
    	final ExceptionCallback e_callback = listener;
    	MessageTypeList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline because the operation takes the isUnread parameter.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPersonalMessages");
		// The boolean is boxed and sent under the element name isUnread, the same name
		// fetchGeneralMessages uses.
		request.addProperty("isUnread",isUnread);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPersonalMessages", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPersonalMessages", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a MessageTypeList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (MessageTypeList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the MessageTypeList2 constructor.
						responseUnwrapped = new MessageTypeList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Cancels a swap request (CancelSwap). */
    public final SwapResponse  cancelSwap(final long swapId,final List headers,ResultParser parser) {
    	// Sends CancelSwap for one swap id and wraps a non-empty reply in SwapResponse.
    	final ExceptionCallback e_callback = listener;
    	// Null on fault, exception or empty reply.
    	SwapResponse responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline because the operation takes parameters.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "CancelSwap");
		// The long id is boxed as Long and sent under swapId.
		request.addProperty("swapId",swapId);
		// The comment element is added with a null value on each call, so the request has the same
		// two parameters as acceptSwap and rejectSwap while carrying no comment text; this method
		// has no parameter to fill it.
		request.addProperty("comment",null);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CancelSwap", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CancelSwap", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a SwapResponse or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (SwapResponse) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// SwapResponse is also the result type of submitSwap, swapWith, initSwap,
						// acceptSwap and rejectSwap.
						responseUnwrapped = new SwapResponse(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Changes the user's password (ChangePassword). */
    public final int  changePassword(final String oldPassword,final String newPassword,final List headers,ResultParser parser) {
    	// Sends old and new password and returns the integer found in the first reply property.
    	final ExceptionCallback e_callback = listener;
		// -1 covers fault, exception, empty reply and a null first property, and cannot be told
		// apart from a -1 sent by the service.
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline; the properties are serialised in the order they are added.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "ChangePassword");
		request.addProperty("oldPassword",oldPassword);
		// Both values are sent as string elements named oldPassword and newPassword.
		request.addProperty("newPassword",newPassword);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/ChangePassword", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/ChangePassword", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer: a Long result raises ClassCastException and a
				// null result fails unboxing, both ending in the catch block with -1 returned.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read.
						Object j = response.getProperty(0);

						// Example: a primitive with text 0 returns 0; text 1.5 makes parseInt
						// throw NumberFormatException and the method returns -1 after reporting. A
						// Number that is not an Integer, such as a Long, fails the cast the same
						// way.
						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Changes the password of the given user (ChangePasswordFor). */
    public final int  changePasswordFor(final String user,final String oldPassword,final String newPassword,final List headers,ResultParser parser) {
    	// Same as changePassword with an extra user element first, and the operation
    	// ChangePasswordFor.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline; elements follow the call order user, oldPassword, newPassword.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "ChangePasswordFor");
		// The user name is sent as a string element named user.
		request.addProperty("user",user);
		request.addProperty("oldPassword",oldPassword);
		request.addProperty("newPassword",newPassword);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/ChangePasswordFor", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/ChangePasswordFor", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Text primitives are parsed with Integer.parseInt, so only whole numbers
						// in the int range succeed.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Checks the expiration of the given password (CheckPasswordExpiration). */
    public final int  checkPasswordExpiration(final String user,final String currentPassword,final List headers,ResultParser parser) {
    	// Sends user and current password to CheckPasswordExpiration and returns the integer in
    	// the first reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation CheckPasswordExpiration.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "CheckPasswordExpiration");
		request.addProperty("user",user);
		// Sent under currentPassword, a different element name from the oldPassword used by the
		// change operations.
		request.addProperty("currentPassword",currentPassword);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CheckPasswordExpiration", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CheckPasswordExpiration", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; other types and null end in the catch block
				// with -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only property 0 is read; -1 results from a null property or any type
						// other than SoapPrimitive or Integer.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Acknowledges a message (AcknowledgeMessage). */
    public final int  acknowledgeMessage(final int messageId,final List headers,ResultParser parser) {
    	// Sends AcknowledgeMessage for one message id and returns the integer in the first reply
    	// property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation AcknowledgeMessage.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "AcknowledgeMessage");
		// The int id is boxed as Integer and sent under messageId.
		request.addProperty("messageId",messageId);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/AcknowledgeMessage", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/AcknowledgeMessage", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Example: text 1 gives 1; empty text makes parseInt throw and the method
						// returns -1.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Marks a shift as approved (SetApproved). */
    public final boolean  setApproved(final int shiftId,final List headers,ResultParser parser) {
    	// Sends SetApproved for one shift and returns the boolean read from the first reply
    	// property.
    	final ExceptionCallback e_callback = listener;
		// False is the default, so a fault, exception or empty reply reads the same as a shift
		// that was not approved.
		boolean responseUnwrapped = false;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SetApproved");
		// The int id is boxed as Integer and sent under shiftId.
		request.addProperty("shiftId",shiftId);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SetApproved", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SetApproved", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a Boolean; a null result fails unboxing and the method
				// returns false after reporting.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Boolean) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// The text comparison against false ignores case, so FALSE also gives
						// false, while 0 must match exactly and text such as 00 gives true. A
						// Boolean property is unboxed; any other type leaves false.
						Object j = response.getProperty(0);

						// For a text primitive the text "0" or "false" gives false; "1" and any
						// other text give true.
						if (j == null)
							responseUnwrapped = false;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = !((SoapPrimitive)j).toString().equals("0") && !((SoapPrimitive)j).toString().equalsIgnoreCase("false");
						else if (j instanceof Boolean)
							responseUnwrapped = (Boolean) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Submits a swap request (SubmitSwap). */
    public final SwapResponse  submitSwap(final long empNo,final String fromDate,final String toDate,final String comment,final List headers,ResultParser parser) {
    	// Sends SubmitSwap with an employee number, a date range and a comment, and wraps a
    	// non-empty reply in SwapResponse.
    	final ExceptionCallback e_callback = listener;
    	SwapResponse responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline; elements follow the call order empNo, fromDate, toDate, comment.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SubmitSwap");
		// The long employee number is boxed as Long.
		request.addProperty("empNo",empNo);
		// Dates are sent as the caller's strings without formatting or validation here, so the
		// caller must supply the form the service expects.
		request.addProperty("fromDate",fromDate);
		request.addProperty("toDate",toDate);
		// The comment is sent as given.
		request.addProperty("comment",comment);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SubmitSwap", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SubmitSwap", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a SwapResponse or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (SwapResponse) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the SwapResponse constructor.
						responseUnwrapped = new SwapResponse(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Requests a swap with the given employee (SwapWith). */
    public final SwapResponse  swapWith(final long employeeNo,final String fromDate,final String toDate,final List headers,ResultParser parser) {
    	// Sends SwapWith for an employee and a date range; unlike submitSwap it sends no comment.
    	final ExceptionCallback e_callback = listener;
    	SwapResponse responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation SwapWith.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SwapWith");
		// The Java parameter employeeNo is sent under the element name empNo, the same name
		// submitSwap uses.
		request.addProperty("empNo",employeeNo);
		request.addProperty("fromDate",fromDate);
		request.addProperty("toDate",toDate);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SwapWith", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SwapWith", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a SwapResponse or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (SwapResponse) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the SwapResponse constructor.
						responseUnwrapped = new SwapResponse(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Initiates a swap (InitSwap). */
    public final SwapResponse  initSwap(final List headers,ResultParser parser) {
    	// Sends InitSwap without parameters and wraps a non-empty reply in SwapResponse.
    	final ExceptionCallback e_callback = listener;
    	SwapResponse responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper, unlike the other swap operations, which
		// build theirs inline.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "InitSwap", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/InitSwap", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/InitSwap", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a SwapResponse or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (SwapResponse) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the SwapResponse constructor.
						responseUnwrapped = new SwapResponse(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Requests an absence (RequestAbsence). */
    public final int  requestAbsence(final String fromDate,final String toDate,final int absenceCauseId,final String comment,final List headers,ResultParser parser) {
    	// Sends RequestAbsence with a date range, a cause id and a comment, and returns the
    	// integer in the first reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline; elements follow the call order fromDate, toDate, absenceCauseId, comment.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RequestAbsence");
		// Date strings are passed through unchanged.
		request.addProperty("fromDate",fromDate);
		request.addProperty("toDate",toDate);
		// The cause id is an int boxed as Integer.
		request.addProperty("absenceCauseId",absenceCauseId);
		request.addProperty("comment",comment);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestAbsence", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestAbsence", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null or another type ends in the catch block
				// with -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read; -1 if it is null or of an unsupported
						// type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Requests overtime (RequestOvertime). */
    public final int  requestOvertime(final String date,final int fromTime,final int toTime,final int overtimeTypeId,final int overtimeReasonId,final List headers,ResultParser parser) {
    	// Sends RequestOvertime with a date, a time range and type and reason ids, and returns the
    	// integer in the first reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation RequestOvertime.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RequestOvertime");
		// The date is sent as the caller's string.
		request.addProperty("date",date);
		// The two times and their element names go to RequestHelper.addIntProperties; the names
		// fromtime and totime are lowercase, unlike the camelCase names elsewhere, and must match
		// the service's element names exactly.
		RequestHelper.addIntProperties(fromTime, request, "fromtime",toTime, "totime");
		// Type and reason ids are passed the same way, with their camelCase element names.
		RequestHelper.addIntProperties(overtimeTypeId, request, "overtimeTypeId",overtimeReasonId, "overtimeReasonId");
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestOvertime", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestOvertime", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Example: text 17 gives 17; a Long property fails the Integer cast and
						// leaves -1.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Requests overtime for an account (RequestOvertime2). */
    public final int  requestOvertimeForAccount(final String date,final int fromTime,final int toTime,final int overtimeTypeId,final int overtimeReasonId,final int accountId,final List headers,ResultParser parser) {
    	// Builds the same parameters as requestOvertime plus accountId, under the operation
    	// RequestOvertime2.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// The operation name RequestOvertime2 must match the SOAP action strings below.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RequestOvertime2");
		request.addProperty("date",date);
		// Same lowercase time element names as requestOvertime.
		RequestHelper.addIntProperties(fromTime, request, "fromtime",toTime, "totime");
		RequestHelper.addIntProperties(overtimeTypeId, request, "overtimeTypeId",overtimeReasonId, "overtimeReasonId");
		// accountId is added after the other parameters.
		request.addProperty("accountId",accountId);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestOvertime2", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RequestOvertime2", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only property 0 is read; -1 if it is null or of an unsupported type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the time registration status (GetTimeRegistrationStatus). */
    public final int  fetchTimeRegistrationStatus(final List headers,ResultParser parser) {
    	// Requests GetTimeRegistrationStatus without parameters and returns the integer in the
    	// first reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetTimeRegistrationStatus", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetTimeRegistrationStatus", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetTimeRegistrationStatus", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null or another type ends in the catch block
				// with -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// -1 also results when the first property is null, so -1 cannot serve as a
						// status sent by the service without ambiguity.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the logged in employee's status (GetUserStatus). */
    public final int  fetchUserStatus(final List headers,ResultParser parser) {
    	// Requests GetUserStatus without parameters and returns the integer in the first reply
    	// property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetUserStatus", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetUserStatus", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetUserStatus", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Example: text 2 gives 2; text such as active is not a number, so
						// parseInt throws and the method returns -1 after reporting.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Sends a delay message (SendDelayMessage). */
    public final int  sendDelayMessage(final int delayMessageId,final List headers,ResultParser parser) {
    	// Sends SendDelayMessage for one delay message id and returns the integer in the first
    	// reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation SendDelayMessage.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SendDelayMessage");
		// The Java parameter delayMessageId is sent under the shorter element name id.
		request.addProperty("id",delayMessageId);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SendDelayMessage", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SendDelayMessage", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Deletes a message (DeleteMessage). */
    public final int  deleteMessage(final int messageId,final List headers,ResultParser parser) {
    	// Sends DeleteMessage for one message id and returns the integer in the first reply
    	// property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation DeleteMessage.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "DeleteMessage");
		// Same element name messageId as acknowledgeMessage.
		request.addProperty("messageId",messageId);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/DeleteMessage", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/DeleteMessage", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// -1 if the property is null or neither a SoapPrimitive nor an Integer.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Registers an incident report (RegisterIncident). */
    public final int  registerIncident(final String date,final int time,final int vehicleNo,final int symptomId,final int categoryId1,final int categoryId2,final int categoryId3,final int categoryId4,final String description,final double latitude,final double longitude,final int x1,final int y1,final int x2,final int y2,final int x3,final int y3,final int x4,final int y4,final int x5,final int y5,final int x6,final int y6,final int x7,final int y7,final int x8,final int y8,final int x9,final int y9,final int x10,final int y10,final String pictureName1,final String pictureData1,final String pictureName2,final String pictureData2,final String pictureName3,final String pictureData3,final String pictureName4,final String pictureData4,final String pictureName5,final String pictureData5,final String pictureName6,final String pictureData6,final String pictureName7,final String pictureData7,final String pictureName8,final String pictureData8,final String pictureName9,final String pictureData9,final String pictureName10,final String pictureData10,final List headers,ResultParser parser) {
    	// Sends one incident report as flat, numbered elements, including ten coordinate pairs and
    	// ten picture name and data pairs, and returns the integer in the first reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation RegisterIncident.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RegisterIncident");
		// Registers ksoap2's MarshalFloat on the envelope so the double latitude and longitude can
		// be serialised; ksoap2 has no built-in marshaller for floating-point values.
		new MarshalFloat().register(envelope);
		// Date, time and vehicle number come first in call order.
		request.addProperty("date",date);
		request.addProperty("time",time);
		request.addProperty("vehicleNo",vehicleNo);
		// symptomId and the first three category ids go through RequestHelper.addIntProperties in
		// pairs, while categoryId4 is added directly below.
		RequestHelper.addIntProperties(symptomId, request, "symptomId",categoryId1, "categoryId1");
		RequestHelper.addIntProperties(categoryId2, request, "categoryId2",categoryId3, "categoryId3");
		// The fourth category id has no partner, so it is added on its own.
		request.addProperty("categoryId4",categoryId4);
		request.addProperty("description",description);
		// latitude and longitude are boxed as Double and depend on the MarshalFloat registration
		// above.
		request.addProperty("latitude",latitude);
		request.addProperty("longitude",longitude);
		// Coordinate element names are capitalised, X1 and Y1 through X10 and Y10; the first pair
		// is added directly and the other nine through the helper.
		request.addProperty("X1",x1);
		request.addProperty("Y1",y1);
		// Pairs 2 to 10 are passed as value, name, value, name, each X with its matching Y.
		RequestHelper.addIntProperties(x2, request, "X2",y2, "Y2");
		RequestHelper.addIntProperties(x3, request, "X3",y3, "Y3");
		RequestHelper.addIntProperties(x4, request, "X4",y4, "Y4");
		RequestHelper.addIntProperties(x5, request, "X5",y5, "Y5");
		RequestHelper.addIntProperties(x6, request, "X6",y6, "Y6");
		RequestHelper.addIntProperties(x7, request, "X7",y7, "Y7");
		RequestHelper.addIntProperties(x8, request, "X8",y8, "Y8");
		RequestHelper.addIntProperties(x9, request, "X9",y9, "Y9");
		RequestHelper.addIntProperties(x10, request, "X10",y10, "Y10");
		// All ten picture slots are added on each call, whatever the caller fills; each sends its
		// name and data strings unchanged.
		request.addProperty("pictureName1",pictureName1);
		request.addProperty("pictureData1",pictureData1);
		request.addProperty("pictureName2",pictureName2);
		request.addProperty("pictureData2",pictureData2);
		request.addProperty("pictureName3",pictureName3);
		request.addProperty("pictureData3",pictureData3);
		request.addProperty("pictureName4",pictureName4);
		request.addProperty("pictureData4",pictureData4);
		request.addProperty("pictureName5",pictureName5);
		request.addProperty("pictureData5",pictureData5);
		request.addProperty("pictureName6",pictureName6);
		request.addProperty("pictureData6",pictureData6);
		request.addProperty("pictureName7",pictureName7);
		request.addProperty("pictureData7",pictureData7);
		request.addProperty("pictureName8",pictureName8);
		request.addProperty("pictureData8",pictureData8);
		request.addProperty("pictureName9",pictureName9);
		request.addProperty("pictureData9",pictureData9);
		request.addProperty("pictureName10",pictureName10);
		request.addProperty("pictureData10",pictureData10);
		// The request is complete only after the last picture slot; it must be set on the envelope
		// before call.
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterIncident", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterIncident", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read; -1 if it is null or of an unsupported
						// type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Registers an incident report (RegisterIncident1). */
    public final int  registerIncident1(final String date,final int time,final int vehicleNo,final int symptomId,final int categoryId1,final int categoryId2,final int categoryId3,final int categoryId4,final String description,final double latitude,final double longitude,final int x1,final int y1,final int x2,final int y2,final int x3,final int y3,final int x4,final int y4,final int x5,final int y5,final int x6,final int y6,final int x7,final int y7,final int x8,final int y8,final int x9,final int y9,final int x10,final int y10,final String pictureName1,final String pictureData1,final String pictureName2,final String pictureData2,final String pictureName3,final String pictureData3,final String pictureName4,final String pictureData4,final String pictureName5,final String pictureData5,final String pictureName6,final String pictureData6,final String pictureName7,final String pictureData7,final String pictureName8,final String pictureData8,final String pictureName9,final String pictureData9,final String pictureName10,final String pictureData10,final List headers,ResultParser parser) {
    	// Builds exactly the same request as registerIncident; only the element name and SOAP
    	// action RegisterIncident1 differ, and a change to the parameters must be made in both
    	// methods.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// The operation name RegisterIncident1 must match the SOAP action strings below.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RegisterIncident1");
		// Needed for the double latitude and longitude, as in registerIncident.
		new MarshalFloat().register(envelope);
		request.addProperty("date",date);
		request.addProperty("time",time);
		request.addProperty("vehicleNo",vehicleNo);
		RequestHelper.addIntProperties(symptomId, request, "symptomId",categoryId1, "categoryId1");
		RequestHelper.addIntProperties(categoryId2, request, "categoryId2",categoryId3, "categoryId3");
		request.addProperty("categoryId4",categoryId4);
		request.addProperty("description",description);
		request.addProperty("latitude",latitude);
		request.addProperty("longitude",longitude);
		// Same capitalised coordinate names as registerIncident.
		request.addProperty("X1",x1);
		request.addProperty("Y1",y1);
		RequestHelper.addIntProperties(x2, request, "X2",y2, "Y2");
		RequestHelper.addIntProperties(x3, request, "X3",y3, "Y3");
		RequestHelper.addIntProperties(x4, request, "X4",y4, "Y4");
		RequestHelper.addIntProperties(x5, request, "X5",y5, "Y5");
		RequestHelper.addIntProperties(x6, request, "X6",y6, "Y6");
		RequestHelper.addIntProperties(x7, request, "X7",y7, "Y7");
		RequestHelper.addIntProperties(x8, request, "X8",y8, "Y8");
		RequestHelper.addIntProperties(x9, request, "X9",y9, "Y9");
		RequestHelper.addIntProperties(x10, request, "X10",y10, "Y10");
		// All ten picture slots are sent, as in registerIncident.
		request.addProperty("pictureName1",pictureName1);
		request.addProperty("pictureData1",pictureData1);
		request.addProperty("pictureName2",pictureName2);
		request.addProperty("pictureData2",pictureData2);
		request.addProperty("pictureName3",pictureName3);
		request.addProperty("pictureData3",pictureData3);
		request.addProperty("pictureName4",pictureName4);
		request.addProperty("pictureData4",pictureData4);
		request.addProperty("pictureName5",pictureName5);
		request.addProperty("pictureData5",pictureData5);
		request.addProperty("pictureName6",pictureName6);
		request.addProperty("pictureData6",pictureData6);
		request.addProperty("pictureName7",pictureName7);
		request.addProperty("pictureData7",pictureData7);
		request.addProperty("pictureName8",pictureName8);
		request.addProperty("pictureData8",pictureData8);
		request.addProperty("pictureName9",pictureName9);
		request.addProperty("pictureData9",pictureData9);
		request.addProperty("pictureName10",pictureName10);
		request.addProperty("pictureData10",pictureData10);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterIncident1", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterIncident1", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// -1 if the first property is null or of an unsupported type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Unregisters the device (UnregisterDevice). */
    public final int  unregisterDevice(final String deviceId,final List headers,ResultParser parser) {
    	// Sends UnregisterDevice for one device id and returns the integer in the first reply
    	// property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation UnregisterDevice.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "UnregisterDevice");
		// The element name is the all-lowercase deviceid, the same name registerDevice uses.
		request.addProperty("deviceid",deviceId);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/UnregisterDevice", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/UnregisterDevice", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only property 0 is read.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Saves a preference (CreatePreference). */
    public final int  createPreference(final int prefId,final String date,final String name,final String shortName,final int from,final int to,final String comment,final int prefType,final int fixedFrom,final int fixedTo,final int backgroundColor,final int foregroundColor,final int prefTypeId,final List headers,ResultParser parser) {
    	// Sends CreatePreference with one preference's fields and returns the integer in the first
    	// reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// The outer request element carries no parameters of its own.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "CreatePreference");
		// Parameters travel inside a child element named preference in the same namespace, not
		// directly under CreatePreference.
		SoapObject request_preference = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "preference");
		// The child is attached before its fields are filled; every field below goes into
		// request_preference, not into request.
		request.addSoapObject(request_preference);
		new MarshalFloat().register(envelope);
		// The element name here is the camelCase prefId, while deletePreference sends PrefId with
		// a capital P.
		request_preference.addProperty("prefId",prefId);
		request_preference.addProperty("date",date);
		request_preference.addProperty("name",name);
		request_preference.addProperty("shortName",shortName);
		// from and to are ints sent directly; comment follows as a string.
		request_preference.addProperty("from",from);
		request_preference.addProperty("to",to);
		request_preference.addProperty("comment",comment);
		// The remaining six int fields go through RequestHelper.addIntProperties in three pairs,
		// ending with prefTypeId.
		RequestHelper.addIntProperties(prefType, request_preference, "prefType",fixedFrom, "fixedFrom");
		RequestHelper.addIntProperties(fixedTo, request_preference, "fixedTo",backgroundColor, "backgroundColor");
		RequestHelper.addIntProperties(foregroundColor, request_preference, "foregroundColor",prefTypeId, "prefTypeId");
		// The outer request, with the child inside it, becomes the envelope's outgoing object.
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CreatePreference", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/CreatePreference", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read; -1 if it is null or of an unsupported
						// type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Deletes a preference (DeletePreference). */
    public final int  deletePreference(final int prefId,final List headers,ResultParser parser) {
    	// Sends DeletePreference for one preference id and returns the integer in the first reply
    	// property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation DeletePreference.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "DeletePreference");
		// The element name starts with a capital P, unlike the prefId inside createPreference's
		// child element.
		request.addProperty("PrefId",prefId);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/DeletePreference", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/DeletePreference", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// -1 if the first property is null or of an unsupported type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Registers the device (RegisterDevice). */
    public final int  registerDevice(final String deviceId,final List headers,ResultParser parser) {
    	// Sends RegisterDevice for one device id and returns the integer in the first reply
    	// property; the counterpart of unregisterDevice.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation RegisterDevice.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RegisterDevice");
		// Uses the lowercase element name deviceid, as unregisterDevice does.
		request.addProperty("deviceid",deviceId);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterDevice", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterDevice", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Accepts a swap request (AcceptSwap). */
    public final SwapResponse  acceptSwap(final long swapId,final String comment,final List headers,ResultParser parser) {
    	// Sends AcceptSwap with a swap id and a comment and wraps a non-empty reply in
    	// SwapResponse.
    	final ExceptionCallback e_callback = listener;
    	SwapResponse responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation AcceptSwap.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "AcceptSwap");
		// The long id is boxed as Long.
		request.addProperty("swapId",swapId);
		// Unlike cancelSwap, the comment comes from the caller.
		request.addProperty("comment",comment);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/AcceptSwap", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/AcceptSwap", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a SwapResponse or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (SwapResponse) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the SwapResponse constructor.
						responseUnwrapped = new SwapResponse(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Rejects a swap request (RejectSwap). */
    public final SwapResponse  rejectSwap(final long swapId,final String comment,final List headers,ResultParser parser) {
    	// Same request shape as acceptSwap under the operation RejectSwap, with the same
    	// SwapResponse result.
    	final ExceptionCallback e_callback = listener;
    	SwapResponse responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation RejectSwap.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RejectSwap");
		request.addProperty("swapId",swapId);
		// The caller's comment is sent as given.
		request.addProperty("comment",comment);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RejectSwap", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RejectSwap", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a SwapResponse or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (SwapResponse) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the SwapResponse constructor.
						responseUnwrapped = new SwapResponse(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Registers a scanned time code (RegisterTime). */
    public final String  registerTime(final String scannedCode,final int state,final List headers,ResultParser parser) {
    	// Sends RegisterTime with a scanned code and a state and returns the text of the first
    	// reply property.
    	final ExceptionCallback e_callback = listener;
		String responseUnwrapped = "";

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation RegisterTime.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "RegisterTime");
		// The scanned code is passed through as the caller's string.
		request.addProperty("scannedCode",scannedCode);
		// The int state is boxed as Integer.
		request.addProperty("state",state);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterTime", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/RegisterTime", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// A null parser result is returned as null; other non-String results are reported
				// and leave the empty string.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (String) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read; the empty string marks failure or an
						// unsupported type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = "";
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = ((SoapPrimitive)j).toString();
						else if (j instanceof String)
							responseUnwrapped = (String) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the preference types (GetPreferenceTypes). */
    public final PreferenceList2  fetchPreferenceTypes(final List headers,ResultParser parser) {
    	// Requests GetPreferenceTypes and wraps a non-empty reply in PreferenceList2, the same
    	// type fetchPreferences returns.
    	final ExceptionCallback e_callback = listener;
    	PreferenceList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPreferenceTypes", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreferenceTypes", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreferenceTypes", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a PreferenceList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (PreferenceList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the PreferenceList2 constructor.
						responseUnwrapped = new PreferenceList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the preferences (GetPreferences). */
    public final PreferenceList2  fetchPreferences(final List headers,ResultParser parser) {
    	// Requests GetPreferences and wraps a non-empty reply in PreferenceList2; null on fault,
    	// exception or empty reply.
    	final ExceptionCallback e_callback = listener;
    	PreferenceList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPreferences", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreferences", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreferences", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a PreferenceList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (PreferenceList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the PreferenceList2 constructor.
						responseUnwrapped = new PreferenceList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Signs the user out at the given position (SignOut). */
    public final int  signOut(final double latitude,final double longitude,final List headers,ResultParser parser) {
    	// Sends SignOut with a position and returns the integer in the first reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation SignOut.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SignOut");
		// MarshalFloat is needed because latitude and longitude are doubles.
		new MarshalFloat().register(envelope);
		// Both coordinates are boxed as Double and sent in the order latitude, longitude.
		request.addProperty("latitude",latitude);
		request.addProperty("longitude",longitude);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SignOut", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SignOut", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read; -1 if it is null or of an unsupported
						// type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Signs the user in at the given position (SignIn). */
    public final int  signIn(final double latitude,final double longitude,final int autoSignOutHour,final List headers,ResultParser parser) {
    	// Sends SignIn with a position and an hour value and returns the integer in the first
    	// reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation SignIn.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "SignIn");
		// MarshalFloat is needed for the double coordinates.
		new MarshalFloat().register(envelope);
		request.addProperty("latitude",latitude);
		request.addProperty("longitude",longitude);
		// The Java parameter autoSignOutHour is sent under the element name autoSignOut.
		request.addProperty("autoSignOut",autoSignOutHour);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SignIn", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/SignIn", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Example: text 0 gives 0; a non-numeric text makes parseInt throw and the
						// method returns -1 after reporting.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the shifts (GetShifts). */
    public final ShiftList2  fetchShifts(final List headers,ResultParser parser) {
    	// Requests GetShifts without parameters and wraps a non-empty reply in ShiftList2, the
    	// same type fetchShiftsFrom returns.
    	final ExceptionCallback e_callback = listener;
    	ShiftList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShifts", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShifts", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShifts", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a ShiftList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (ShiftList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the ShiftList2 constructor.
						responseUnwrapped = new ShiftList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the shift list (GetShiftsBSAG). */
    public final ShiftList  fetchShiftList(final List headers,ResultParser parser) {
    	// Requests the operation GetShiftsBSAG and wraps a non-empty reply in ShiftList, a
    	// different type from the ShiftList2 of fetchShifts.
    	final ExceptionCallback e_callback = listener;
    	ShiftList responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// The operation name GetShiftsBSAG must match the SOAP action strings below.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShiftsBSAG", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftsBSAG", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftsBSAG", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a ShiftList or null; a ShiftList2 result fails the cast.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (ShiftList) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the ShiftList constructor.
						responseUnwrapped = new ShiftList(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the details of a shift (GetShiftDetails). */
    public final ShiftDetailList  fetchShiftDetails(final int id,final List headers,ResultParser parser) {
    	// Sends GetShiftDetails for one shift and wraps a non-empty reply in ShiftDetailList.
    	final ExceptionCallback e_callback = listener;
    	ShiftDetailList responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation GetShiftDetails.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShiftDetails");
		// The Java parameter id is sent under the element name shiftId.
		request.addProperty("shiftId",id);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftDetails", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftDetails", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a ShiftDetailList or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (ShiftDetailList) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the ShiftDetailList constructor.
						responseUnwrapped = new ShiftDetailList(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the details of a shift, optionally compressed (GetShiftDetails2). */
    public final ShiftDetailList  fetchShiftDetails2(final int id,final boolean compressed,final List headers,ResultParser parser) {
    	// Same as fetchShiftDetails plus a compressed flag, under the operation GetShiftDetails2;
    	// both return ShiftDetailList.
    	final ExceptionCallback e_callback = listener;
    	ShiftDetailList responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// The operation name GetShiftDetails2 must match the SOAP action strings below.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShiftDetails2");
		request.addProperty("shiftId",id);
		// The boolean is boxed and sent after shiftId under compressed; this method does no
		// decompression of its own, and the reply is wrapped the same way either way.
		request.addProperty("compressed",compressed);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftDetails2", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftDetails2", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a ShiftDetailList or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (ShiftDetailList) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the ShiftDetailList constructor
						// regardless of the compressed flag.
						responseUnwrapped = new ShiftDetailList(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the shifts from the given date on (GetShiftsFrom). */
    public final ShiftList2  fetchShiftsFrom(final String lastUpdate,final List headers,ResultParser parser) {
    	// Sends GetShiftsFrom with a start date and wraps a non-empty reply in ShiftList2, the
    	// same type fetchShifts returns.
    	final ExceptionCallback e_callback = listener;
    	ShiftList2 responseUnwrapped = null;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation GetShiftsFrom.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetShiftsFrom");
		// The Java parameter lastUpdate is sent under the element name fromDate, unformatted.
		request.addProperty("fromDate",lastUpdate);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftsFrom", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetShiftsFrom", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a ShiftList2 or null.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (ShiftList2) parser.marshall(response);
				}
				else {
					// Wrap the whole response
					if (response.getPropertyCount() > 0) {
						// The whole reply object goes to the ShiftList2 constructor.
						responseUnwrapped = new ShiftList2(response);
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the vehicle number for the given date and time (GetVehicleNumber). */
    public final String  fetchVehicleNumber(final String date,final int time,final List headers,ResultParser parser) {
    	// Sends GetVehicleNumber with a date and a time and returns the first reply property as
    	// text, so a number is returned as a string.
    	final ExceptionCallback e_callback = listener;
		String responseUnwrapped = "";

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation GetVehicleNumber.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetVehicleNumber");
		// The date is passed through as the caller's string.
		request.addProperty("date",date);
		// The int time is boxed as Integer.
		request.addProperty("time",time);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetVehicleNumber", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetVehicleNumber", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// A null parser result is returned as null; other non-String results are reported
				// and leave the empty string.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (String) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read; the empty string marks failure or an
						// unsupported type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = "";
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = ((SoapPrimitive)j).toString();
						else if (j instanceof String)
							responseUnwrapped = (String) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Pre-signs the user in at the given position (PreSignIn). */
    public final int  preSignIn(final double latitude,final double longitude,final List headers,ResultParser parser) {
    	// Sends PreSignIn with a position and returns the integer in the first reply property; the
    	// same request shape as signOut.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		// Built inline for the operation PreSignIn.
		SoapObject request = new SoapObject("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "PreSignIn");
		// MarshalFloat is needed for the double coordinates.
		new MarshalFloat().register(envelope);
		// Coordinates are boxed as Double and sent as latitude, then longitude.
		request.addProperty("latitude",latitude);
		request.addProperty("longitude",longitude);
		envelope.setOutputSoapObject(request);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/PreSignIn", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/PreSignIn", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// -1 if the first property is null or of an unsupported type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the pre sign in interval (GetPreSignInInterval). */
    public final int  fetchPreSignInInterval(final List headers,ResultParser parser) {
    	// Requests GetPreSignInInterval without parameters and returns the integer in the first
    	// reply property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetPreSignInInterval", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreSignInInterval", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetPreSignInInterval", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// -1 also results from a null property, so it cannot serve as a real
						// interval without ambiguity.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the sign in interval (GetSignInInterval). */
    public final int  fetchSignInInterval(final List headers,ResultParser parser) {
    	// Requests GetSignInInterval without parameters and returns the integer in the first reply
    	// property.
    	final ExceptionCallback e_callback = listener;
		int responseUnwrapped = -1;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetSignInInterval", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetSignInInterval", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetSignInInterval", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return an Integer; null fails unboxing and leaves -1.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Integer) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Only the first property is read; -1 if it is null or of an unsupported
						// type.
						Object j = response.getProperty(0);

						if (j == null)
							responseUnwrapped = -1;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Integer.parseInt(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Integer) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		return responseUnwrapped;
    }


    /** Fetches the sign in point (GetSignInPoint). */
    public final double  fetchSignInPoint(final List headers,ResultParser parser) {
    	// Requests GetSignInPoint without parameters and returns a double read from the first
    	// reply property only.
    	final ExceptionCallback e_callback = listener;
		// -1F is a float literal widened to the double -1.0, the value returned on fault,
		// exception, empty reply or a null property.
		double responseUnwrapped = -1F;

		// Create request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// Parameterless request built by RequestHelper; no MarshalFloat is registered because
		// nothing floating-point is sent.
		RequestHelper.setRequest("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/", "GetSignInPoint", envelope);

		Transport transport = null;
		try {
			if(serviceUrl.startsWith("https"))
				transport = new CustomHttpsTransportSE(serviceUrl,timeout);
			else
				transport = new CustomHttpTransportSE(serviceUrl, timeout);

			transport.debug = true;

			if(headers != null)
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetSignInPoint", envelope, headers);
			else
				transport.call("http://www.trapezegroup.eu/schemas/wsdl/crewmobile/GetSignInPoint", envelope);

			Object result = envelope.bodyIn;

			// check for SoapFault
			if (result instanceof SoapFault){
				SoapFault error = (SoapFault)result;
				Exception ex = new Exception(error.faultstring);
				if (e_callback != null) e_callback.FensaLioFinishedWithException(ex);
			}
			else {

				SoapObject response = (SoapObject)result;

				// The parser must return a Double; a Float or Integer result fails the cast and
				// null fails unboxing, both leaving -1.0.
				if (parser != null) {
					//invoke custom result parser
					return responseUnwrapped = (Double) parser.marshall(response);
				}
				else {
					// Get the first property
					if (response.getPropertyCount() > 0) {
						// Example: text 53.07 parses to 53.07; a Number property must be a Double,
						// so an Integer 5 raises ClassCastException and the method returns -1.0
						// after reporting.
						Object j = response.getProperty(0);

						// The null branch repeats the default; both give -1.0.
						if (j == null)
							responseUnwrapped = -1F;
						else if (j.getClass().equals(SoapPrimitive.class))
							responseUnwrapped = Double.parseDouble(((SoapPrimitive)j).toString());
						else if (j instanceof Number)
							responseUnwrapped = (Double) j;
					}
				}
			}
		} catch (Exception e) {
			if (e_callback != null)  {
				String responseDump = transport.responseDump;
				e_callback.FensaLioFinishedWithException(new RuntimeException(responseDump, e));
			}
			e.printStackTrace();
		}

		// -1.0 unless the text or Double branch assigned a value.
		return responseUnwrapped;
    }

}
