/*
 * The kinds of downstream message that Message.getType reports.
 */
package co.ronash.pushe.message.downstream;

public enum MessageType {
    OPEN_APP,
    WEBVIEW_NOT_SHOW_NOTIFICATION
}
