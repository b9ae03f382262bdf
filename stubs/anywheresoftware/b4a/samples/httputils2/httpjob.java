// Stand-in for HttpUtils2's HttpJob module: one download, reported through JobDone in the target module.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _target;
    public String _url = "";
    java.io.File file;

    public String _initialize(BA ba, String name, Object target) {
        _jobname = name;
        _target = target;
        file = new java.io.File(BA.applicationContext.getCacheDir(), name);
        return "";
    }

    public String _download(String link) {
        _url = link;
        httputils2service._submitjob(this);
        return "";
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.setObject(BitmapFactory.decodeFile(file.getPath()));
        return bitmap;
    }

    public String _release() {
        if (file != null) file.delete();
        return "";
    }
}
