/*
 * Receives the result of an ad availability check: connection state and whether an offer exists.
 */
package ir.tapsell.tapsellvideosdk.developer;

public interface CheckCtaAvailabilityResponseHandler {
    void onResponse(Boolean connectionStatus, Boolean cta);
}
