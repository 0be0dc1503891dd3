package app.transport;

/**
 * What ClientInfoEncoder takes: a client's type and its Android details.
 */
public abstract class ClientInfoWrapper {
}
