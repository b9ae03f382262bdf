package co.ronash.pushe.message.downstream;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;

/**
 * A page to open in a webview. It may carry a network condition (the connection type it needs, "wifi" or
 * "mobile") and a screen condition (whether the screen must be on); null means none.
 */
public class WebviewMessage extends Message {
    private final MessageType type;
    private final String url;
    private final String originalMsgId;
    private final String network;
    private final Boolean screenOn;

    public WebviewMessage(MessageType type, String url, String originalMsgId, String network, Boolean screenOn) {
        this.type = type;
        this.url = url;
        this.originalMsgId = originalMsgId;
        this.network = network;
        this.screenOn = screenOn;
    }

    @Override
    public MessageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalMsgId() {
        return originalMsgId;
    }

    public boolean hasNetworkCondition() {
        return network != null;
    }

    public boolean checkNetworkCondition(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && network.equalsIgnoreCase(info.getTypeName());
    }

    public boolean hasScreenCondition() {
        return screenOn != null;
    }

    public boolean checkScreenCondition(Context context) {
        return screenOn == ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
    }
}
