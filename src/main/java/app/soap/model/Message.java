/*
 * A holder for one parsed message with public fields only; the kind arrives as a bare int and the
 * two flags as booleans.
 */
package app.soap.model;

/**
 * A general or personal message as MessageTypeList2 reads it from a messageType element.
 */
public class Message {

    public int id;
    public int type;
    public String title;
    public String body;
    public String url;
    public boolean isRead;
    public boolean toBeAcknowledged;

    /**
     * Creates an empty instance; the argument is ignored.
     */
    public Message(int unused) {
    }
}
