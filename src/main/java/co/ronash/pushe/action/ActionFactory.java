/*
 * Builds the ActionHandler to use for a given Context.
 */
package co.ronash.pushe.action;

import android.content.Context;

public interface ActionFactory {
    ActionHandler create(Context context);
}
