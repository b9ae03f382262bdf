// Stand-in for the Adad banner view: an empty grey strip while banners are on.
package ir.adad.client;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        Adad.show(this);
        Adad.banners.add(this);
    }
}
