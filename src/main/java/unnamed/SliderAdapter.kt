/*
 * Shows one full-size, center-cropped ImageView per entry of pages, resolving each entry's
 * drawable by name when its page is bound.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The offer screen's illustrations: page n shows drawable offer_slide_n. */
class SliderAdapter(private val pages: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) then
        // clears the image; for pages [2, 5] it resolves offer_slide_2 and offer_slide_5.
        val image = context.resources.getIdentifier("offer_slide_${pages[position]}", "drawable", context.packageName)
        (holder.itemView as ImageView).setImageResource(image)
    }
}
