/*
 * Turns each synchronous CrewMobileService request into a cold rx Observable that emits one result
 * and then completes, or that passes a caught exception to onError. Calling a method sends
 * nothing. The request runs inside the OnSubscribe action, on the subscribing thread, once for
 * each subscription, so subscribing twice sends it twice. Every request carries headers from the
 * injected HeadersProvider and the optional ResultParser as its last two arguments. Some actions
 * emit the raw service result, while others first pass it through a dataModel type's static from
 * method, so subscribers receive that converted type.
 */
package com.norvirel.crewMobile.services;

import com.norvirel.crewMobile.dataModel.AbsenceCauseList;
import com.norvirel.crewMobile.dataModel.AbsenceList;
import com.norvirel.crewMobile.dataModel.AbsencesTypeList;
import com.norvirel.crewMobile.dataModel.AccountTypeList;
import com.norvirel.crewMobile.dataModel.DelayMessageList;
import com.norvirel.crewMobile.dataModel.DocumentData;
import com.norvirel.crewMobile.dataModel.IncidentCategoryList;
import com.norvirel.crewMobile.dataModel.IncidentList;
import com.norvirel.crewMobile.dataModel.IncidentSymptomList;
import com.norvirel.crewMobile.dataModel.MessageTypeList;
import com.norvirel.crewMobile.dataModel.OvertimeReasonList;
import com.norvirel.crewMobile.dataModel.OvertimeTypeList;
import com.norvirel.crewMobile.dataModel.PreferenceList;
import com.norvirel.crewMobile.dataModel.RequestedOvertimeList;
import com.norvirel.crewMobile.dataModel.ShiftBSAGTypeList;
import com.norvirel.crewMobile.dataModel.ShiftDetailTypeList;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.dataModel.SwapData;

import java.util.List;

import javax.inject.Inject;

import org.ksoap2.HeaderProperty;

import rx.Observable;
import rx.Subscriber;

import app.soap.model.CrewMobileService;
import app.soap.model.ResultParser;

/**
 * Adapts each CrewMobileService operation to an Observable. Every method has two overloads: one
 * without a ResultParser, which passes null, and one that forwards the given parser to the service
 * unchanged. The action bodies all share the same shape, so a change to that shape should be made
 * in every method.
 */
public class Backend implements BackendContract
{
	/**
	 * Set only by the constructor and never reassigned. In every action except unregisterDevice,
	 * getHeaders is called inside the try block, so an exception it throws reaches the
	 * subscriber's onError. unregisterDevice calls it outside any try, so there the exception is
	 * thrown from the method itself.
	 */
	private HeadersProvider headersProvider;
	/**
	 * Target of every request in this class. Its public serviceUrl field is what setUrl writes, so
	 * the endpoint is state held on this object rather than on Backend.
	 */
	private CrewMobileService service;

	/**
	 * Both dependencies come from the injector and neither is checked for null here. A null
	 * service would surface only when a request runs, as a NullPointerException caught and sent to
	 * onError.
	 */
	@Inject
	public Backend(HeadersProvider headersProvider, CrewMobileService crewMobileService)
	{
		this.headersProvider = headersProvider;
		this.service = crewMobileService;
	}

	/**
	 * The url is stored without any check in this class, so a null or malformed value shows up
	 * only when a later request tries to use it.
	 */
	@Override public void setUrl(String url)
	{
		// Writes the endpoint straight into the injected service instance. Every later request
		// from any Backend sharing that instance goes to the new URL, including Observables
		// already created but not yet run.
		service.serviceUrl = url;
	}

	/**
	 * The return type is the raw Observable, so subscribers receive Object and must cast to the
	 * emitted type, which is SwapData here.
	 */
	@Override public Observable acceptSwap(final long swapId, final String comment)
	{
		return acceptSwap(swapId, comment, null);
	}

	/**
	 * Emits SwapData built from the service reply rather than the reply itself. cancelSwap,
	 * rejectSwap, initSwap, submitSwap and swapWith do the same, so a subscriber to any of these
	 * swap operations can cast to one type.
	 */
	@Override public Observable acceptSwap(final long swapId, final String comment, final ResultParser marshaller)
	{
		// Observable.create runs this OnSubscribe once per subscriber. The request is therefore
		// not sent when acceptSwap returns, and it is sent again on each new subscription or
		// retry.
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				// The try covers the header lookup, the service call and the SwapData conversion.
				// A failure in any of them ends the stream through onError instead of throwing
				// into the subscribing code.
				try
				{
					// The subscription is checked only once, before the request starts. If the
					// subscriber has already unsubscribed, nothing is emitted, not even
					// onCompleted. An unsubscribe that arrives while the request is running does
					// not stop it.
					if (!subscriber.isUnsubscribed())
					{
						// Headers are read from headersProvider inside the action, not when the
						// Observable is built. A call created before sign-in or a header change
						// uses whatever headers exist when it actually runs.
						subscriber.onNext(SwapData.from(service.acceptSwap(swapId, comment, headersProvider.getHeaders(), marshaller)));
						// Completion follows the single onNext, so a subscriber sees exactly one
						// value and then termination.
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					// Only Exception subclasses are caught. An Error such as OutOfMemoryError
					// escapes call and is not turned into onError by this block.
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable acknowledgeMessage(final int messageId)
	{
		// Builds the same deferred Observable as the two-argument form, so nothing is sent until
		// someone subscribes.
		return acknowledgeMessage(messageId, null);
	}

	/**
	 * Unlike the swap methods, the service result is emitted as returned, with no dataModel
	 * conversion. Its runtime type is therefore whatever the service method returns.
	 */
	@Override public Observable acknowledgeMessage(final int messageId, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// messageId is forwarded unchanged. No range check is made here, so zero
						// or negative ids are sent as they are.
						subscriber.onNext(service.acknowledgeMessage(messageId, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable cancelSwap(final long swapId, final String comment)
	{
		return cancelSwap(swapId, comment, null);
	}

	/**
	 * Like acceptSwap, the result is wrapped in SwapData, so cancel and accept emit the same type.
	 */
	@Override public Observable cancelSwap(final long swapId, final String comment, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// Only swapId is passed to the service here, together with the headers and
						// the parser.
						subscriber.onNext(SwapData.from(service.cancelSwap(swapId, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable changePassword(final String oldPassword, final String newPassword)
	{
		return changePassword(oldPassword, newPassword, null);
	}

	/**
	 * Both passwords go to the service as plain strings. This class neither compares nor validates
	 * them, so a newPassword equal to oldPassword is sent as is.
	 */
	@Override public Observable changePassword(final String oldPassword, final String newPassword, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The raw service result is emitted, so what counts as success must be
						// read from that value by the subscriber. An onError here means the call
						// itself failed.
						subscriber.onNext(service.changePassword(oldPassword, newPassword, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable changePasswordFor(final String user, final String oldPassword, final String newPassword)
	{
		return changePasswordFor(user, oldPassword, newPassword, null);
	}

	/**
	 * Same as changePassword, with an explicit user placed first. All three arguments are Strings,
	 * so a swapped order would still compile; the order must match the service method's signature.
	 */
	@Override public Observable changePasswordFor(final String user, final String oldPassword, final String newPassword, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// Arguments are forwarded in declaration order: user, oldPassword,
						// newPassword, then headers and the parser.
						subscriber.onNext(service.changePasswordFor(user, oldPassword, newPassword, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable checkPasswordExpiration(final String user, final String currentPassword)
	{
		return checkPasswordExpiration(user, currentPassword, null);
	}

	/**
	 * user and currentPassword are both Strings forwarded in that order, so any change to the
	 * order compiles silently and must be kept in step with the service signature.
	 */
	@Override public Observable checkPasswordExpiration(final String user, final String currentPassword, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The answer is emitted raw, without conversion, as with changePassword.
						subscriber.onNext(service.checkPasswordExpiration(user, currentPassword, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable createPreference(final int prefId, final String date, final String name, final String shortName, final int from, final int to, final String comment, final int prefType, final int fixedFrom, final int fixedTo, final int backgroundColor, final int foregroundColor, final int prefTypeId)
	{
		// Passes all thirteen values on in order, plus a null parser. Nine of them are ints and
		// four are Strings, so a misplaced argument here or in the action below would still
		// compile.
		return createPreference(prefId, date, name, shortName, from, to, comment, prefType, fixedFrom, fixedTo, backgroundColor, foregroundColor, prefTypeId, null);
	}

	/**
	 * The value order (prefId, date, name, shortName, from, to, comment, prefType, fixedFrom,
	 * fixedTo, backgroundColor, foregroundColor, prefTypeId) is copied as is into the service call
	 * below.
	 */
	@Override public Observable createPreference(final int prefId, final String date, final String name, final String shortName, final int from, final int to, final String comment, final int prefType, final int fixedFrom, final int fixedTo, final int backgroundColor, final int foregroundColor, final int prefTypeId, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The reply is emitted raw. No PreferenceList conversion is applied,
						// unlike getPreferences and getPreferenceTypes.
						subscriber.onNext(service.createPreference(prefId, date, name, shortName, from, to, comment, prefType, fixedFrom, fixedTo, backgroundColor, foregroundColor, prefTypeId, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable deleteMessage(final int messageId)
	{
		return deleteMessage(messageId, null);
	}

	/**
	 * Emits the raw service reply. The id goes to the server without any check here, like
	 * acknowledgeMessage.
	 */
	@Override public Observable deleteMessage(final int messageId, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.deleteMessage(messageId, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable deletePreference(final int prefId)
	{
		return deletePreference(prefId, null);
	}

	/**
	 * Emits the raw result of the delete. The int prefId is the same kind of key that
	 * createPreference takes as its first argument.
	 */
	@Override public Observable deletePreference(final int prefId, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.deletePreference(prefId, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getAbsenceCauses()
	{
		return getAbsenceCauses(null);
	}

	/**
	 * Fetches a list that needs no input other than the headers and emits it as an
	 * AbsenceCauseList.
	 */
	@Override public Observable getAbsenceCauses(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// If AbsenceCauseList.from throws on an unexpected reply, the catch below
						// routes it to onError, the same path a transport failure takes.
						subscriber.onNext(AbsenceCauseList.from(service.fetchAbsenceCauses(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getAbsences()
	{
		return getAbsences(null);
	}

	/**
	 * The reply is converted to AbsencesTypeList, while getAbsencesOnWaitingList converts to
	 * AbsenceList, so the two methods emit different types despite their similar names.
	 */
	@Override public Observable getAbsences(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The service method is fetchAbsences; only the wrapper type differs from
						// the waiting-list call.
						subscriber.onNext(AbsencesTypeList.from(service.fetchAbsences(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getAbsencesOnWaitingList()
	{
		return getAbsencesOnWaitingList(null);
	}

	/**
	 * Emits an AbsenceList, a different type from the AbsencesTypeList that getAbsences emits.
	 */
	@Override public Observable getAbsencesOnWaitingList(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(AbsenceList.from(service.fetchAbsencesOnWaitingList(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getAccounts()
	{
		return getAccounts(null);
	}

	/**
	 * Emits the reply converted to AccountTypeList.
	 */
	@Override public Observable getAccounts(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(AccountTypeList.from(service.fetchAccounts(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getConfiguration()
	{
		return getConfiguration(null);
	}

	/**
	 * Emits the raw configuration reply, with no dataModel conversion.
	 */
	@Override public Observable getConfiguration(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// Because the Observable is cold, each subscription fetches the
						// configuration again. Nothing is cached in this class.
						subscriber.onNext(service.fetchConfiguration(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getDelayMessages()
	{
		return getDelayMessages(null);
	}

	/**
	 * Emits the reply converted to DelayMessageList.
	 */
	@Override public Observable getDelayMessages(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(DelayMessageList.from(service.fetchDelayMessages(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getDocument(final String id)
	{
		return getDocument(id, null);
	}

	/**
	 * The String id is forwarded unchanged. The reply is converted to DocumentData before it is
	 * emitted.
	 */
	@Override public Observable getDocument(final String id, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// A null or empty id is not rejected here; it goes to the service as
						// given.
						subscriber.onNext(DocumentData.from(service.fetchDocument(id, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getEmployeeName()
	{
		return getEmployeeName(null);
	}

	/**
	 * Emits the raw reply of fetchEmployeeName.
	 */
	@Override public Observable getEmployeeName(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchEmployeeName(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getGeneralMessages(final boolean isUnread)
	{
		return getGeneralMessages(isUnread, null);
	}

	/**
	 * isUnread is forwarded unchanged. getGeneralMessages and getPersonalMessages both emit
	 * MessageTypeList, so one subscriber type can handle either stream.
	 */
	@Override public Observable getGeneralMessages(final boolean isUnread, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The service method is fetchGeneralMessages; the flag precedes the
						// headers in its argument list.
						subscriber.onNext(MessageTypeList.from(service.fetchGeneralMessages(isUnread, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getIncidentCategories()
	{
		return getIncidentCategories(null);
	}

	/**
	 * Emits the reply converted to IncidentCategoryList.
	 */
	@Override public Observable getIncidentCategories(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(IncidentCategoryList.from(service.fetchIncidentCategories(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getIncidentSymptoms()
	{
		return getIncidentSymptoms(null);
	}

	/**
	 * Emits the reply converted to IncidentSymptomList.
	 */
	@Override public Observable getIncidentSymptoms(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(IncidentSymptomList.from(service.fetchIncidentSymptoms(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getIncidents()
	{
		return getIncidents(null);
	}

	/**
	 * Emits the reply converted to IncidentList.
	 */
	@Override public Observable getIncidents(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(IncidentList.from(service.fetchIncidents(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getLink()
	{
		return getLink(null);
	}

	/**
	 * Emits the raw reply of fetchLink.
	 */
	@Override public Observable getLink(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchLink(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getLogo()
	{
		return getLogo(null);
	}

	/**
	 * Emits the raw reply of fetchLogo. Any decoding of that value is left to the subscriber.
	 */
	@Override public Observable getLogo(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchLogo(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getOvertimeReasons()
	{
		return getOvertimeReasons(null);
	}

	/**
	 * Emits the reply converted to OvertimeReasonList.
	 */
	@Override public Observable getOvertimeReasons(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(OvertimeReasonList.from(service.fetchOvertimeReasons(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getOvertimeTypes()
	{
		return getOvertimeTypes(null);
	}

	/**
	 * Emits the reply converted to OvertimeTypeList.
	 */
	@Override public Observable getOvertimeTypes(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(OvertimeTypeList.from(service.fetchOvertimeTypes(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getPersonalMessages(final boolean isUnread)
	{
		return getPersonalMessages(isUnread, null);
	}

	/**
	 * Same shape as getGeneralMessages: isUnread is forwarded and the reply becomes a
	 * MessageTypeList.
	 */
	@Override public Observable getPersonalMessages(final boolean isUnread, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The only difference from the general-messages action is the service
						// method, fetchPersonalMessages.
						subscriber.onNext(MessageTypeList.from(service.fetchPersonalMessages(isUnread, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getPreSignInInterval()
	{
		return getPreSignInInterval(null);
	}

	/**
	 * Emits the raw reply of fetchPreSignInInterval. getSignInInterval is the matching call for
	 * the sign-in step itself.
	 */
	@Override public Observable getPreSignInInterval(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchPreSignInInterval(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getPreferenceTypes()
	{
		return getPreferenceTypes(null);
	}

	/**
	 * Emits PreferenceList, the same type that getPreferences emits, so subscribers to both calls
	 * cast to one type.
	 */
	@Override public Observable getPreferenceTypes(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(PreferenceList.from(service.fetchPreferenceTypes(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getPreferences()
	{
		return getPreferences(null);
	}

	/**
	 * Converts the reply with PreferenceList.from; createPreference and deletePreference, by
	 * contrast, emit raw results.
	 */
	@Override public Observable getPreferences(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(PreferenceList.from(service.fetchPreferences(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getPreviousRequestedOvertime()
	{
		return getPreviousRequestedOvertime(null);
	}

	/**
	 * Emits the reply converted to RequestedOvertimeList.
	 */
	@Override public Observable getPreviousRequestedOvertime(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(RequestedOvertimeList.from(service.fetchPreviousRequestedOvertime(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getShiftDetails(final int shiftId)
	{
		return getShiftDetails(shiftId, null);
	}

	/**
	 * shiftId is forwarded unchanged and the reply becomes a ShiftDetailTypeList.
	 */
	@Override public Observable getShiftDetails(final int shiftId, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(ShiftDetailTypeList.from(service.fetchShiftDetails(shiftId, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getShiftDetails2(final int shiftId, final boolean compressed)
	{
		return getShiftDetails2(shiftId, compressed, null);
	}

	/**
	 * Adds the compressed flag, which is passed after shiftId to fetchShiftDetails2. The reply is
	 * converted to the same ShiftDetailTypeList that getShiftDetails emits.
	 */
	@Override public Observable getShiftDetails2(final int shiftId, final boolean compressed, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// Whatever compressed changes happens in the service or on the server.
						// Here it is only forwarded.
						subscriber.onNext(ShiftDetailTypeList.from(service.fetchShiftDetails2(shiftId, compressed, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getShifts()
	{
		return getShifts(null);
	}

	/**
	 * Emits the reply converted to ShiftTypeList.
	 */
	@Override public Observable getShifts(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(ShiftTypeList.from(service.fetchShifts(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getShiftsBSAG()
	{
		return getShiftsBSAG(null);
	}

	/**
	 * Uses the same action shape as getShifts but emits a different type.
	 */
	@Override public Observable getShiftsBSAG(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The service method for GetShiftsBSAG is fetchShiftList, named differently from
						// this method's name. Its result is converted to ShiftBSAGTypeList.
						subscriber.onNext(ShiftBSAGTypeList.from(service.fetchShiftList(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getShiftsFrom(final String fromDate)
	{
		return getShiftsFrom(fromDate, null);
	}

	/**
	 * fromDate is passed on as an unparsed String. Its format is not checked here, and the result
	 * is the same ShiftTypeList that getShifts emits.
	 */
	@Override public Observable getShiftsFrom(final String fromDate, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(ShiftTypeList.from(service.fetchShiftsFrom(fromDate, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getSignInInterval()
	{
		return getSignInInterval(null);
	}

	/**
	 * Emits the raw reply of fetchSignInInterval.
	 */
	@Override public Observable getSignInInterval(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchSignInInterval(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getSignInPoint()
	{
		return getSignInPoint(null);
	}

	/**
	 * Emits the raw reply of fetchSignInPoint.
	 */
	@Override public Observable getSignInPoint(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchSignInPoint(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getTimeRegistrationStatus()
	{
		return getTimeRegistrationStatus(null);
	}

	/**
	 * Emits the raw reply of fetchTimeRegistrationStatus. Since the Observable is cold, a repeat
	 * operator refetches the status on each pass.
	 */
	@Override public Observable getTimeRegistrationStatus(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchTimeRegistrationStatus(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getUserStatus()
	{
		return getUserStatus(null);
	}

	/**
	 * Emits the raw reply of fetchUserStatus.
	 */
	@Override public Observable getUserStatus(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchUserStatus(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable getVehicleNumber(final String date, final int time)
	{
		return getVehicleNumber(date, time, null);
	}

	/**
	 * date is a String and time an int, both forwarded unchanged in that order. No conversion
	 * between them happens here.
	 */
	@Override public Observable getVehicleNumber(final String date, final int time, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.fetchVehicleNumber(date, time, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable initSwap()
	{
		return initSwap(null);
	}

	/**
	 * Takes no arguments beyond headers and parser and emits the reply as SwapData, like the other
	 * swap operations.
	 */
	@Override public Observable initSwap(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(SwapData.from(service.initSwap(headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable ping()
	{
		return ping(null);
	}

	/**
	 * Emits the raw reply. Each subscription sends a fresh ping, so repeating the Observable pings
	 * again rather than replaying an earlier answer.
	 */
	@Override public Observable ping(final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.ping(headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable preSignIn(final double latitude, final double longitude)
	{
		return preSignIn(latitude, longitude, null);
	}

	/**
	 * latitude and longitude are forwarded as doubles without range or NaN checks. The raw reply
	 * is emitted.
	 */
	@Override public Observable preSignIn(final double latitude, final double longitude, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.preSignIn(latitude, longitude, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable registerDevice(final String deviceid)
	{
		return registerDevice(deviceid, null);
	}

	/**
	 * Unlike unregisterDevice, this method reads headers when the request runs, not when the
	 * Observable is built.
	 */
	@Override public Observable registerDevice(final String deviceid, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.registerDevice(deviceid, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable registerIncident(final String date, final int time, final int vehicleNo, final int symptomId, final int categoryId1, final int categoryId2, final int categoryId3, final int categoryId4, final String description, final double latitude, final double longitude, final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int x4, final int y4, final int x5, final int y5, final int x6, final int y6, final int x7, final int y7, final int x8, final int y8, final int x9, final int y9, final int x10, final int y10, final String picturename1, final String picturedata1, final String picturename2, final String picturedata2, final String picturename3, final String picturedata3, final String picturename4, final String picturedata4, final String picturename5, final String picturedata5, final String picturename6, final String picturedata6, final String picturename7, final String picturedata7, final String picturename8, final String picturedata8, final String picturename9, final String picturedata9, final String picturename10, final String picturedata10)
	{
		// Forwards all fifty-one values in order with a null parser. Twenty-four of them are ints,
		// so a reordered argument would still compile.
		return registerIncident(date, time, vehicleNo, symptomId, categoryId1, categoryId2, categoryId3, categoryId4, description, latitude, longitude, x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7, x8, y8, x9, y9, x10, y10, picturename1, picturedata1, picturename2, picturedata2, picturename3, picturedata3, picturename4, picturedata4, picturename5, picturedata5, picturename6, picturedata6, picturename7, picturedata7, picturename8, picturedata8, picturename9, picturedata9, picturename10, picturedata10, null);
	}

	/**
	 * The parameters are: date, time, vehicleNo, symptomId, four category ids, description,
	 * latitude, longitude, then ten x/y int pairs and ten picture name/data String pairs. This
	 * class sends all ten slots no matter how many are filled.
	 */
	@Override public Observable registerIncident(final String date, final int time, final int vehicleNo, final int symptomId, final int categoryId1, final int categoryId2, final int categoryId3, final int categoryId4, final String description, final double latitude, final double longitude, final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int x4, final int y4, final int x5, final int y5, final int x6, final int y6, final int x7, final int y7, final int x8, final int y8, final int x9, final int y9, final int x10, final int y10, final String picturename1, final String picturedata1, final String picturename2, final String picturedata2, final String picturename3, final String picturedata3, final String picturename4, final String picturedata4, final String picturename5, final String picturedata5, final String picturename6, final String picturedata6, final String picturename7, final String picturedata7, final String picturename8, final String picturedata8, final String picturename9, final String picturedata9, final String picturename10, final String picturedata10, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The raw reply is emitted. All the picture data Strings are captured by
						// the anonymous class and held until the subscription runs.
						subscriber.onNext(service.registerIncident(date, time, vehicleNo, symptomId, categoryId1, categoryId2, categoryId3, categoryId4, description, latitude, longitude, x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7, x8, y8, x9, y9, x10, y10, picturename1, picturedata1, picturename2, picturedata2, picturename3, picturedata3, picturename4, picturedata4, picturename5, picturedata5, picturename6, picturedata6, picturename7, picturedata7, picturename8, picturedata8, picturename9, picturedata9, picturename10, picturedata10, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable registerIncident1(final String date, final int time, final int vehicleNo, final int symptomId, final int categoryId1, final int categoryId2, final int categoryId3, final int categoryId4, final String description, final double latitude, final double longitude, final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int x4, final int y4, final int x5, final int y5, final int x6, final int y6, final int x7, final int y7, final int x8, final int y8, final int x9, final int y9, final int x10, final int y10, final String picturename1, final String picturedata1, final String picturename2, final String picturedata2, final String picturename3, final String picturedata3, final String picturename4, final String picturedata4, final String picturename5, final String picturedata5, final String picturename6, final String picturedata6, final String picturename7, final String picturedata7, final String picturename8, final String picturedata8, final String picturename9, final String picturedata9, final String picturename10, final String picturedata10)
	{
		// Same fifty-one values as registerIncident, forwarded in the same order.
		return registerIncident1(date, time, vehicleNo, symptomId, categoryId1, categoryId2, categoryId3, categoryId4, description, latitude, longitude, x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7, x8, y8, x9, y9, x10, y10, picturename1, picturedata1, picturename2, picturedata2, picturename3, picturedata3, picturename4, picturedata4, picturename5, picturedata5, picturename6, picturedata6, picturename7, picturedata7, picturename8, picturedata8, picturename9, picturedata9, picturename10, picturedata10, null);
	}

	/**
	 * The parameter list is identical to registerIncident's. Only the service operation called
	 * below differs.
	 */
	@Override public Observable registerIncident1(final String date, final int time, final int vehicleNo, final int symptomId, final int categoryId1, final int categoryId2, final int categoryId3, final int categoryId4, final String description, final double latitude, final double longitude, final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int x4, final int y4, final int x5, final int y5, final int x6, final int y6, final int x7, final int y7, final int x8, final int y8, final int x9, final int y9, final int x10, final int y10, final String picturename1, final String picturedata1, final String picturename2, final String picturedata2, final String picturename3, final String picturedata3, final String picturename4, final String picturedata4, final String picturename5, final String picturedata5, final String picturename6, final String picturedata6, final String picturename7, final String picturedata7, final String picturename8, final String picturedata8, final String picturename9, final String picturedata9, final String picturename10, final String picturedata10, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// Calls service.registerIncident1 and emits its raw reply.
						subscriber.onNext(service.registerIncident1(date, time, vehicleNo, symptomId, categoryId1, categoryId2, categoryId3, categoryId4, description, latitude, longitude, x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7, x8, y8, x9, y9, x10, y10, picturename1, picturedata1, picturename2, picturedata2, picturename3, picturedata3, picturename4, picturedata4, picturename5, picturedata5, picturename6, picturedata6, picturename7, picturedata7, picturename8, picturedata8, picturename9, picturedata9, picturename10, picturedata10, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable registerTime(final String scannedCode, final int state)
	{
		return registerTime(scannedCode, state, null);
	}

	/**
	 * scannedCode and state are forwarded unchanged and the raw reply is emitted.
	 */
	@Override public Observable registerTime(final String scannedCode, final int state, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.registerTime(scannedCode, state, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable rejectSwap(final long swapId, final String comment)
	{
		return rejectSwap(swapId, comment, null);
	}

	/**
	 * Forwards both swapId and comment and wraps the reply in SwapData, like acceptSwap.
	 */
	@Override public Observable rejectSwap(final long swapId, final String comment, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(SwapData.from(service.rejectSwap(swapId, comment, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable requestAbsence(final String fromDate, final String toDate, final int absenceCauseId, final String comment)
	{
		return requestAbsence(fromDate, toDate, absenceCauseId, comment, null);
	}

	/**
	 * fromDate and toDate are passed as Strings. This class does not check that fromDate comes
	 * before toDate.
	 */
	@Override public Observable requestAbsence(final String fromDate, final String toDate, final int absenceCauseId, final String comment, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.requestAbsence(fromDate, toDate, absenceCauseId, comment, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable requestOvertime(final String date, final int fromtime, final int totime, final int overtimeTypeId, final int overtimeReasonId)
	{
		return requestOvertime(date, fromtime, totime, overtimeTypeId, overtimeReasonId, null);
	}

	/**
	 * Emits the raw reply. fromtime and totime are ints forwarded as given, with no check that
	 * they form a valid range.
	 */
	@Override public Observable requestOvertime(final String date, final int fromtime, final int totime, final int overtimeTypeId, final int overtimeReasonId, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.requestOvertime(date, fromtime, totime, overtimeTypeId, overtimeReasonId, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable requestOvertime2(final String date, final int fromtime, final int totime, final int overtimeTypeId, final int overtimeReasonId, final int accountId)
	{
		return requestOvertime2(date, fromtime, totime, overtimeTypeId, overtimeReasonId, accountId, null);
	}

	/**
	 * Same as requestOvertime plus accountId, which is passed after overtimeReasonId.
	 */
	@Override public Observable requestOvertime2(final String date, final int fromtime, final int totime, final int overtimeTypeId, final int overtimeReasonId, final int accountId, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// The service method called is requestOvertimeForAccount, not a method
						// named after requestOvertime2.
						subscriber.onNext(service.requestOvertimeForAccount(date, fromtime, totime, overtimeTypeId, overtimeReasonId, accountId, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable sendDelayMessage(final int id)
	{
		return sendDelayMessage(id, null);
	}

	/**
	 * The int id is forwarded unchanged and the raw reply is emitted.
	 */
	@Override public Observable sendDelayMessage(final int id, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.sendDelayMessage(id, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable setApproved(final int shiftId)
	{
		return setApproved(shiftId, null);
	}

	/**
	 * shiftId is forwarded and the raw reply is emitted. The service call is setApproved, with the
	 * same name as this method.
	 */
	@Override public Observable setApproved(final int shiftId, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.setApproved(shiftId, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable signIn(final double latitude, final double longitude, final int autoSignOut)
	{
		return signIn(latitude, longitude, autoSignOut, null);
	}

	/**
	 * Adds autoSignOut after the coordinates. It is forwarded as an int without interpretation.
	 */
	@Override public Observable signIn(final double latitude, final double longitude, final int autoSignOut, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.signIn(latitude, longitude, autoSignOut, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable signOut(final double latitude, final double longitude)
	{
		return signOut(latitude, longitude, null);
	}

	/**
	 * Same coordinate handling as signIn, without the autoSignOut value.
	 */
	@Override public Observable signOut(final double latitude, final double longitude, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(service.signOut(latitude, longitude, headersProvider.getHeaders(), marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable submitSwap(final long empNo, final String fromDate, final String toDate, final String comment)
	{
		return submitSwap(empNo, fromDate, toDate, comment, null);
	}

	/**
	 * empNo is a long and the two dates are Strings. The reply is wrapped in SwapData.
	 */
	@Override public Observable submitSwap(final long empNo, final String fromDate, final String toDate, final String comment, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(SwapData.from(service.submitSwap(empNo, fromDate, toDate, comment, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable swapWith(final long empNo, final String fromDate, final String toDate)
	{
		return swapWith(empNo, fromDate, toDate, null);
	}

	/**
	 * Same arguments as submitSwap except comment. The reply is also wrapped in SwapData.
	 */
	@Override public Observable swapWith(final long empNo, final String fromDate, final String toDate, final ResultParser marshaller)
	{
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						subscriber.onNext(SwapData.from(service.swapWith(empNo, fromDate, toDate, headersProvider.getHeaders(), marshaller)));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}

	@Override public Observable unregisterDevice(final String deviceid)
	{
		return unregisterDevice(deviceid, null);
	}

	/**
	 * This is the only method here whose headers are read outside the OnSubscribe action.
	 */
	@Override public Observable unregisterDevice(final String deviceid, final ResultParser marshaller)
	{
		// Read now: the caller may store another user's credentials before the call runs.
		final List<HeaderProperty> headers = headersProvider.getHeaders();
		// Because the list is captured once, every resubscription or retry of the returned
		// Observable reuses these same headers. It does not pick up ones stored later.
		return Observable.create(new Observable.OnSubscribe<Object>()
		{
			@Override public void call(Subscriber<? super Object> subscriber)
			{
				try
				{
					if (!subscriber.isUnsubscribed())
					{
						// Passes the captured headers rather than calling headersProvider again,
						// which is what keeps this request bound to the credentials present when
						// unregisterDevice was called.
						subscriber.onNext(service.unregisterDevice(deviceid, headers, marshaller));
						subscriber.onCompleted();
					}
				}
				catch (Exception e)
				{
					subscriber.onError(e);
				}
			}
		});
	}
}
