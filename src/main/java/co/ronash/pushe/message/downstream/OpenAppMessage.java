/*
 * Field-less downstream message that only reports its type as OPEN_APP.
 */
package co.ronash.pushe.message.downstream;

public class OpenAppMessage extends Message {
    @Override
    public MessageType getType() {
        return MessageType.OPEN_APP;
    }
}
