/*
 * Answers any message by collecting device information from the stored Context and sending it
 * upstream at once as a pack list. The message's own content is never read.
 */
package co.ronash.pushe.action.handlers;

import android.content.Context;

import co.ronash.pushe.action.ActionHandler;
import co.ronash.pushe.message.downstream.Message;
import co.ronash.pushe.message.upstream.PackListParser;
import co.ronash.pushe.send.UpstreamSender;
import co.ronash.pushe.data.DataList;
import co.ronash.pushe.data.DeviceInfo;

public class SendActionHandler implements ActionHandler {
    private Context context;

    public SendActionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handle(Message message) {
        DataList deviceData = new DeviceInfo().collect(this.context);
        new UpstreamSender(this.context).send(new PackListParser().parseList(deviceData));
    }
}
