package app.transport;

/**
 * Base of the descriptions of the client that sends the logs.
 */
public abstract class ClientInfo {
}
