// Stand-in for B4A's CompoundButtonWrapper: CheckBox and RadioButton with Checked and CheckedChange.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    protected void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        getObject().setOnCheckedChangeListener((button, checked) -> {
            // Radio buttons that share a parent form one group.
            android.view.ViewGroup parent = (android.view.ViewGroup) button.getParent();
            for (int i = 0; checked && button instanceof RadioButton && parent != null && i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) != button && parent.getChildAt(i) instanceof RadioButton) {
                    ((RadioButton) parent.getChildAt(i)).setChecked(false);
                }
            }
            ba.raiseEvent(button, eventName + "_checkedchange", checked);
        });
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected View make(Context context) {
            return new CheckBox(context);
        }
    }

    public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
        @Override
        protected View make(Context context) {
            return new RadioButton(context);
        }
    }
}
