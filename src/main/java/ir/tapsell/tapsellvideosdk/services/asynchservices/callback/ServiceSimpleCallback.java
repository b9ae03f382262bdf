/*
 * Receives a suggestion request's result code, suggestion, user coin and max-show values.
 */
package ir.tapsell.tapsellvideosdk.services.asynchservices.callback;

public interface ServiceSimpleCallback {
    void onResponse(Boolean response, Integer code, Object suggestion, Integer userCoin, Integer maxShow);
}
