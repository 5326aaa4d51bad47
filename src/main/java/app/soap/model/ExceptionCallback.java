package app.soap.model;

/* callback interface for reporting an exception
*/
public interface ExceptionCallback {
	/**
	 * Called with the exception that ended a generated service call.
	 */
	public void FensaLioFinishedWithException(Exception e);
}
