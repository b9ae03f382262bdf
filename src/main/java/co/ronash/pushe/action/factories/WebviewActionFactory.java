/*
 * Builds a new WebviewActionHandler, bound to the given Context, each time create is called.
 */
package co.ronash.pushe.action.factories;

import android.content.Context;

import co.ronash.pushe.action.ActionFactory;
import co.ronash.pushe.action.ActionHandler;
import co.ronash.pushe.action.handlers.WebviewActionHandler;

public class WebviewActionFactory implements ActionFactory {
    @Override
    public ActionHandler create(Context context) {
        return new WebviewActionHandler(context);
    }
}
