/*
 * Opens a web page activity for a webview message, but only for the message type that shows no
 * notification. The page opens only when the stored notif_off flag is not set and the message's
 * network and screen conditions, where present, pass.
 */
package co.ronash.pushe.action.handlers;

import android.content.Context;
import android.content.Intent;

import co.ronash.pushe.activities.WebviewActivity;
import co.ronash.pushe.action.ActionHandler;
import co.ronash.pushe.storage.PrefsStore;
import co.ronash.pushe.message.downstream.Message;
import co.ronash.pushe.message.downstream.MessageType;
import co.ronash.pushe.message.downstream.WebviewMessage;

public class WebviewActionHandler implements ActionHandler {
    private Context context;

    public WebviewActionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handle(Message message) {
        if (MessageType.WEBVIEW_NOT_SHOW_NOTIFICATION.equals(message.getType())) {
            PrefsStore prefsStore = PrefsStore.getInstance(this.context);
            if (!prefsStore.getBoolean("notif_off", false)) {
                // The cast relies on messages of this type being WebviewMessage instances; any
                // other class throws ClassCastException here.
                WebviewMessage webviewMessage = (WebviewMessage) message;
                // Each condition is checked only when the message has one, so a missing condition
                // counts as met; a message with neither condition opens the page whenever the
                // checks above pass.
                if ((!webviewMessage.hasNetworkCondition() || webviewMessage.checkNetworkCondition(this.context)) && (!webviewMessage.hasScreenCondition() || webviewMessage.checkScreenCondition(this.context))) {
                    Intent intent = new Intent(this.context, WebviewActivity.class);
                    // NEW_TASK is needed to start an activity from a non-activity Context, and
                    // NO_HISTORY keeps the page out of the back stack once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.putExtra("url", webviewMessage.getUrl());
                    intent.putExtra("webview_original_msgId", webviewMessage.getOriginalMsgId());
                    intent.setAction("co.ronash.pushe.SHOW_WEBVIEW");
                    this.context.startActivity(intent);
                }
            }
        }
    }
}
