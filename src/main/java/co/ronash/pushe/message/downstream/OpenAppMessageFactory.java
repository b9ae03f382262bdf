/*
 * Builds a new OpenAppMessage for every pack, ignoring the pack's contents.
 */
package co.ronash.pushe.message.downstream;

import co.ronash.pushe.data.DataPack;

public class OpenAppMessageFactory extends MessageFactory {
    @Override
    public Message parse(DataPack dataPack) {
        return new OpenAppMessage();
    }
}
