/*
 * Builds a coloured two-line banner in code, lays it over the top of the activity's window and
 * removes it after a delay. The setters only record resource ids and return the builder, so calls
 * chain from create. show resolves the strings and colours against the activity only when it runs.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ralbedex.vpn.hotspot.unlimited.R

/** A banner at the top of the activity for a while (also known as TopAlert). */
class AlertBanner private constructor(private val activity: Activity) {
    /**
     * Title and text start at 0, which is no string resource. Set both before show, because
     * TextView.setText with 0 fails to find a string.
     */
    private var title = 0
    private var text = 0
    private var titleColor = R.color.black
    private var textColor = R.color.black
    private var bannerColor = R.color.white
    /**
     * Time in milliseconds; 3000 keeps the banner up for three seconds.
     */
    private var duration = 3000L

    fun setTitle(@StringRes title: Int) = apply { this.title = title }

    fun setText(@StringRes text: Int) = apply { this.text = text }

    fun setTitleColor(@ColorRes color: Int) = apply { titleColor = color }

    fun setTextColor(@ColorRes color: Int) = apply { textColor = color }

    fun setBackgroundColor(@ColorRes color: Int) = apply { bannerColor = color }

    fun setDuration(duration: Long) = apply { this.duration = duration }

    fun show() {
        val banner = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // These padding values are raw pixels, not dp, so the banner's inset varies with
            // screen density.
            setPadding(48, 48, 48, 32)
            setBackgroundColor(ContextCompat.getColor(activity, bannerColor))
            addView(TextView(activity).apply { setText(title); setTextColor(ContextCompat.getColor(activity, titleColor)) })
            addView(TextView(activity).apply { setText(text); setTextColor(ContextCompat.getColor(activity, textColor)) })
        }
        // An activity's decor view is a FrameLayout, which is why FrameLayout params with TOP
        // gravity pin the banner to the top edge.
        val root = activity.window.decorView as ViewGroup
        root.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        // Each show adds a new banner and schedules its own removal, so two quick calls stack two
        // banners.
        banner.postDelayed({ root.removeView(banner) }, duration)
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = AlertBanner(activity)
    }
}
