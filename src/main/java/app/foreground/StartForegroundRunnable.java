/*
 * Wraps a startForeground call on the service as a Runnable that holds the id, the notification
 * and the foreground service type to use when it runs.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int startId;
    public final Notification notification;
    public final int foregroundServiceType;

    public StartForegroundRunnable(SystemForegroundService service, int startId, Notification notification, int foregroundServiceType) {
        this.service = service;
        this.startId = startId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // The overload that takes a foreground service type exists from API level 29 on. Older
        // releases get the two-argument call, so the type goes unused there.
        if (Build.VERSION.SDK_INT >= 29) {
            this.service.startForeground(this.startId, this.notification, this.foregroundServiceType);
        } else {
            this.service.startForeground(this.startId, this.notification);
        }
    }
}
