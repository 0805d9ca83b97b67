package unnamed;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat under the name the push service builds with (Notifications.Builder).
 */
public final class Notifications extends NotificationCompat {
}
