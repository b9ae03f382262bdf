// Stand-in for HttpUtils2's service: downloads on a worker thread and raises jobdone in the job's target module,
// through that module's processBA, on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class httputils2service {
    public static void _submitjob(httpjob job) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(job._url).openConnection();
                if (connection.getResponseCode() / 100 != 2) throw new Exception("HTTP " + connection.getResponseCode());
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(job.file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                job._success = true;
            } catch (Exception e) {
                job._success = false;
                job._errormessage = String.valueOf(e);
            }
            BA.handler.post(() -> {
                try {
                    ((BA) ((Class<?>) job._target).getField("processBA").get(null)).raiseEvent(null, "jobdone", job);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
        }).start();
    }
}
