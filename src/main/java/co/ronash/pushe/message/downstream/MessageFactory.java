/*
 * Turns a received DataPack into a Message; subclasses define the parsing.
 */
package co.ronash.pushe.message.downstream;

import co.ronash.pushe.data.DataPack;

public abstract class MessageFactory {
    public abstract Message parse(DataPack dataPack);
}
