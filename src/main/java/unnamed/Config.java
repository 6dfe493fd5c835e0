/*
 * Holds one sync request's fields as plain mutable values; checksum and payload start as empty
 * strings rather than null.
 */
package unnamed;

/**
 * A configuration sync request as SystemUI receives it from the app in a Bundle (see
 * InternalUtilsKt.readSyncRequestFromBundle / isValidPayload): the wire protocol number, the Android
 * user it is meant for, the document revision, the lowercase hex SHA-256 checksum of the payload and
 * the compiled customization JSON itself.
 */
public final class Config {
    public int protocol;
    public int user;
    public long revision;
    public String checksum = "";
    public String payload = "";
}
