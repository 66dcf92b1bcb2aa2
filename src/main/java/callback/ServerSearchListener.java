package callback;

/**
 * Result of ServerSetupTask.findServer: the customer number of the server found, or none.
 */
public interface ServerSearchListener {
    void onServerFound(String kdnr);
    void onNoServerFound();
}
