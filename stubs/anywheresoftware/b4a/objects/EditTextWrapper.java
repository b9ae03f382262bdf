// Stand-in for B4A's EditTextWrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected View make(Context context) {
        return new EditText(context);
    }
}
