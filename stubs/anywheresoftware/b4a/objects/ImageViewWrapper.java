// Stand-in for B4A's ImageViewWrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected View make(Context context) {
        return new ImageView(context);
    }
}
