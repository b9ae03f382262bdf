package ir.tapsell.tapsellvideosdk.services.asynchservices.callback;

public interface ServiceSimpleCallback {
    void onResponse(Boolean response, Integer code, Object someObj, Integer userCoin, Integer maxShow);
}
