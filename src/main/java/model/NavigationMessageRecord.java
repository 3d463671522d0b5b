package model;

/**
 * One GNSS navigation message as the platform delivered it: its raw data bits, message and
 * submessage ids, status, satellite id and type; -1 marks a field that was never read.
 */
public class NavigationMessageRecord {
    public byte[] data;
    public int messageId;
    public int status;
    public int submessageId;
    public int svid;
    public int type;
}
