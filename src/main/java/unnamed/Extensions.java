/*
 * Static helpers for visibility, long toasts, logging through a Logger and readable error text,
 * plus a lookup of flag drawables by country code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * View and message helpers the screens share.
 */
public class Extensions {
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void toast(Fragment fragment, String message) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        toast(fragment.requireActivity(), message);
    }

    public static void toast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void logScreen(Logger logger, String screen) {
        logger.info("screen " + screen);
    }

    public static void logEvent(Logger logger, String event) {
        logger.logEvent(event);
    }

    public static String errorMessage(Throwable error) {
        // Falls back to String.valueOf: null becomes "null", and a throwable without a message
        // gives its toString, such as its class name.
        return error == null || error.getMessage() == null ? String.valueOf(error) : error.getMessage();
    }

    /**
     * The flag drawable named flag_ and the lower-case country code, or null when there is none.
     */
    public static Drawable getFlagDrawable(Context context, String countryCode) {
        // getIdentifier returns 0 for an unknown name, which gives null here. For example, "US"
        // looks up flag_us; Locale.ROOT keeps the lower-casing independent of the device language.
        int id = context.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
