/*
 * Acts on one downstream Message once it has been parsed.
 */
package co.ronash.pushe.action;

import co.ronash.pushe.message.downstream.Message;

public interface ActionHandler {
    void handle(Message message);
}
