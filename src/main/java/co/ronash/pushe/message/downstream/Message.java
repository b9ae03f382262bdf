/*
 * Base of downstream messages; each subclass reports its own MessageType.
 */
package co.ronash.pushe.message.downstream;

public abstract class Message {
    public abstract MessageType getType();
}
