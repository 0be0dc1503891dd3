package app.transport;

/**
 * What LogRequestEncoder takes: a batch of log requests.
 */
public abstract class LogRequestWrapper {
}
