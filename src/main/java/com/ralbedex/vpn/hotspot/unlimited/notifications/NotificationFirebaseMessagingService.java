/*
 * Receives Firebase Cloud Messaging messages and posts a local notification for each one that
 * carries both a title and a body. showNotification picks the tap target from a type value in the
 * data payload and wraps it in a PendingIntent. It then fills in vibration and priority defaults,
 * makes sure the channel exists, and posts under a fixed tag and id. Because the tag and id never
 * change, each new notification replaces the one already shown.
 */
package com.ralbedex.vpn.hotspot.unlimited.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralbedex.vpn.hotspot.unlimited.R;
import com.ralbedex.vpn.hotspot.unlimited.ui.premium.PremiumActivity;
import com.ralbedex.vpn.hotspot.unlimited.ui.rootContainer.RootActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.EncodedStrings;

public final class NotificationFirebaseMessagingService extends FirebaseMessagingService
{
  public static final com.ralbedex.vpn.hotspot.unlimited.notifications.NotificationFirebaseMessagingService.Companion Companion = new com.ralbedex.vpn.hotspot.unlimited.notifications.NotificationFirebaseMessagingService.Companion(null);

  @Override
  public void onNewToken(String token)
  {
    // The new token is only passed to the base class; this class stores nothing.
    super.onNewToken(token);
  }

  @Override
  public void onMessageReceived(RemoteMessage releaseMessage)
  {
    super.onMessageReceived(releaseMessage);
    this.showNotification(releaseMessage);
  }

  public final void showNotification(RemoteMessage message)
  {
    String title = null;
    RemoteMessage.Notification remoteNotification = message.getNotification();
    if (remoteNotification != null)
    {
      title = remoteNotification.getTitle();
    }

    String body = null;
    remoteNotification = message.getNotification();
    if (remoteNotification != null)
    {
      body = remoteNotification.getBody();
    }

    String type = (String)message.getData().get(EncodedStrings.typeKey);
    Intent intent;
    // The discount type opens PremiumActivity with with_discount set to true. The link type opens
    // the payload's link with a generic view action. Any other value, including a missing type,
    // opens RootActivity in a fresh task that clears the old one.
    if (Intrinsics.areEqual(type, "for_app_sub_discount"))
    {
      intent = new Intent(this.getApplicationContext(), PremiumActivity.class);
      intent.putExtra("with_discount", true);
    }
    else if (Intrinsics.areEqual(type, "ad_for_another_app"))
    {
      intent = new Intent("android.intent.action.VIEW", Uri.parse((String)message.getData().get(EncodedStrings.linkKey)));
    }
    else
    {
      intent = new Intent(this.getApplicationContext(), RootActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    // Nothing is posted unless both a title and a body are present, even though an intent was
    // already built.
    if (title == null || body == null)
    {
      return;
    }

    int sdk = Build.VERSION.SDK_INT;
    PendingIntent pendingIntent;
    // FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone. Request code
    // 1 is fixed, so each new message updates the previous PendingIntent's extras.
    if (sdk >= 23)
    {
      pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
    else
    {
      pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // This channel id must match the one created in createNotificationChannel.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Hofy_Default_Notification_channel");
    builder.setSmallIcon(R.drawable.ic_round_vpn_key_for_header);

    // setContentIntent makes a tap launch the chosen target, and setAutoCancel below removes the
    // notification once it is tapped.
    NotificationCompat.Builder contentBuilder = builder.setContentTitle(title).setContentText(body).setContentIntent(pendingIntent);
    remoteNotification = message.getNotification();
    long[] vibrateTimings = null;
    if (remoteNotification != null)
    {
      vibrateTimings = remoteNotification.getVibrateTimings();
    }

    // Falls back to the pattern [500, 500]: wait 500 ms, then vibrate for 500 ms.
    if (vibrateTimings == null)
    {
      vibrateTimings = new long[] {500L, 500L};
    }

    // The light stays on for 1000 ms and off for 500 ms.
    NotificationCompat.Builder alertBuilder = contentBuilder.setVibrate(vibrateTimings).setLights(Color.RED, 1000, 500);
    remoteNotification = message.getNotification();
    Integer pr = null;
    if (remoteNotification != null)
    {
      pr = remoteNotification.getNotificationPriority();
    }

    // Uses high priority when the message gives none.
    if (pr == null)
    {
      pr = NotificationCompat.PRIORITY_HIGH;
    }

    NotificationCompat.Builder notification = alertBuilder.setPriority(pr).setAutoCancel(true);
    // The channel must exist before posting on API 26 and up. This runs for every message, and
    // Android keeps an existing channel with the same id rather than adding a second one.
    this.createNotificationChannel();
    NotificationManagerCompat poster = NotificationManagerCompat.from(this);
    Notification built = notification.build();
    poster.notify("tag_notification", 1, built);
  }

  public final void createNotificationChannel()
  {
    // Channels exist only from API 26, so older versions skip this step and rely on the builder's
    // priority, vibration and lights instead.
    if (Build.VERSION.SDK_INT >= 26)
    {
      // The id, name and description are all the same string.
      NotificationChannel channel = new NotificationChannel("Hofy_Default_Notification_channel", "Hofy_Default_Notification_channel", NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription("Hofy_Default_Notification_channel");
      channel.enableVibration(true);
      // "notification" is the value of Context.NOTIFICATION_SERVICE.
      NotificationManager notificationManager = (NotificationManager)this.getSystemService("notification");
      notificationManager.createNotificationChannel(channel);
    }
  }

  public static final class Companion
  {
    public Companion()
    {
    }

    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
