// Stand-in for B4A's AutoCompleteEditTextWrapper: suggestions from a List, ItemClick with the chosen text.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class AutoCompleteEditTextWrapper extends TextViewWrapper<AutoCompleteTextView> {
    @Override
    protected View make(Context context) {
        return new AutoCompleteTextView(context);
    }

    @Override
    protected void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(getObject(), eventName + "_itemclick", String.valueOf(parent.getItemAtPosition(position))));
    }

    public void SetItems(BA ba, List items) {
        getObject().setAdapter(new ArrayAdapter<>(ba.context, android.R.layout.simple_dropdown_item_1line, items.getObject()));
    }
}
