package base;

/**
 * One part of a StateHolder's state; StateHolder.consume tells the kinds apart.
 */
public abstract class Part {
}
