package co.ronash.pushe.message.upstream;

/**
 * What a PackParser makes of a pack.
 */
public abstract class MessageData {
}
