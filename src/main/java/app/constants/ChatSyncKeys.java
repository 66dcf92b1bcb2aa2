/*
 * Holds the keys for the current chat and the last chat sync.
 */
package app.constants;

public abstract class ChatSyncKeys {
    public static String currentChat = "CURRENT_CHAT";
    public static String lastSync = "LAST_SYNC";
}
