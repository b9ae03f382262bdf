// Stand-in for B4A's SpinnerWrapper: a list of strings, the selected index, ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    @Override
    protected View make(Context context) {
        return new B4ASpinner(context);
    }

    @Override
    protected void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        getObject().adapter.add(item);
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }

    public float getTextSize() {
        return getObject().textSize;
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
    }

    public static class B4ASpinner extends Spinner {
        final ArrayAdapter<String> adapter;
        /**
         * textSize is stored but never applied to the items in this stub, unlike B4A, whose
         * spinner shows its items at this size.
         */
        float textSize = 16;

        public B4ASpinner(Context context) {
            super(context);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
            setAdapter(adapter);
        }
    }
}
