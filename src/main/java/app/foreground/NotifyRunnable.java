/*
 * Wraps one notify call as a Runnable. When it runs, it posts the stored notification under the
 * stored id through the service's y field.
 */
package app.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int id;
    public final Notification notification;

    public NotifyRunnable(SystemForegroundService service, int id, Notification notification) {
        this.service = service;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public final void run() {
        this.service.y.notify(this.id, this.notification);
    }
}
