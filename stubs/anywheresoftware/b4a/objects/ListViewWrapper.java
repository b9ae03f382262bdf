// Stand-in for B4A's ListViewWrapper: single-line rows styled by SingleLineLayout.Label, ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Only single-line rows here; B4A's ListView also has AddTwoLines, GetItem and Size.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    protected View make(Context context) {
        ListView list = new ListView(context);
        list.setAdapter(new SimpleAdapter(context));
        return list;
    }

    @Override
    protected void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnItemClickListener((parent, view, position, id) ->
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter().items.get(position)));
    }

    private SimpleAdapter adapter() {
        return (SimpleAdapter) getObject().getAdapter();
    }

    public void AddSingleLine(CharSequence text) {
        adapter().items.add(text);
        adapter().notifyDataSetChanged();
    }

    public void Clear() {
        adapter().items.clear();
        adapter().notifyDataSetChanged();
    }

    public SingleLineLayout getSingleLineLayout() {
        return adapter().singleLine;
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    /**
     * Only Label is kept here; B4A's SingleLineLayout also has ItemHeight and Background, so rows
     * here take their natural height.
     */
    public static class SingleLineLayout {
        public final LabelWrapper Label = new LabelWrapper();
    }

    private static class SimpleAdapter extends BaseAdapter {
        final ArrayList<Object> items = new ArrayList<>();
        final SingleLineLayout singleLine = new SingleLineLayout();

        SimpleAdapter(Context context) {
            singleLine.Label.setObject(new TextView(context));
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView template = singleLine.Label.getObject();
            TextView row = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            row.setGravity(template.getGravity());
            row.setTextColor(template.getTextColors());
            row.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            row.setTypeface(template.getTypeface());
            row.setText(String.valueOf(items.get(position)));
            return row;
        }
    }
}
