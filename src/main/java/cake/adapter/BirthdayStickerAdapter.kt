/*
 * Shows sticker images, given as drawable resource ids, in a RecyclerView and reports taps to a
 * listener passed in through the constructor. setItems rebuilds the internal list with one
 * StickerItem per id. RecyclerView then reads getItemCount and getItemViewType and creates every
 * row from one layout in onCreateViewHolder. onBindViewHolder hands each row to the item's bind,
 * which loads the image with Glide and installs the click handler. setItems calls no notify
 * method, so a list changed after the first layout is not announced to RecyclerView by this code.
 */
package cake.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sd.birthday.cake.editor.R

class BirthdayStickerAdapter(
    val context: Context,
    cardItemClick: OnCardClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder; only setItems
     * changes it.
     */
    private var items = mutableListOf<ListItem>()
    private var selectedPosition: Int = -1 // Tracks the currently selected position
    private var payloads = HashMap<Int, Any>()
    private var clickListener: OnCardClickListener? = cardItemClick

    /**
     * Receives the adapter position of the tapped row and the drawable resource id shown in it.
     */
    interface OnCardClickListener {
        fun onItemClick(position: Int, imageResId: Int)
    }

    // Content item with image and click handling
    inner class StickerItem(private val imageId: Int) : ListItem() {
        override fun getItemType(): Int = ItemType.REAL_ITEM.ordinal

        /**
         * The cast holds because onCreateViewHolder returns a StickerViewHolder for every view
         * type.
         */
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as StickerViewHolder
            viewHolder.bind(imageId, position)
        }
    }

    /**
     * isShowNative and nativeAdPosition are ignored, so the list length always equals images.size.
     * The old items are cleared before the !!, so a null array leaves the list empty and then
     * throws NullPointerException.
     */
    fun setItems(
        isShowNative: Boolean,
        images: IntArray?,
        nativeAdPosition: Int
    ) {
        // Clear existing items and repopulate
        items.clear()

        // Every image becomes a content item; the ad arguments are not used here
        images!!.forEach { imageId ->
            items.add(StickerItem(imageId))
        }
    }
    /**
     * Both branches yield items.size, which is 0 for an empty list.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else   items.size

    /**
     * setItems adds only StickerItem entries, so every position reports REAL_ITEM.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].getItemType() == ItemType.REAL_ITEM.ordinal) {
            ItemType.REAL_ITEM.ordinal
        } else {
            ItemType.NATIVE_AD.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is StickerItem) {
            item.bind(holder, position)
        }
    }

    /**
     * viewType is not consulted; every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_list_item, parent, false)
        return StickerViewHolder(view!!)
    }

    inner class StickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var imageView: ImageView = itemView.findViewById(R.id.imageView1)
        private var cardView: CardView = itemView.findViewById(R.id.cake_card_re)

        /**
         * Images are cached on disk, but skipMemoryCache(true) keeps them out of Glide's memory
         * cache, so each bind decodes again, scaled to fit 150x150 pixels. no_image shows while
         * loading and on failure.
         */
        fun bind(imageId: Int, position: Int) {

            // Load image with Glide
            Glide.with(this@BirthdayStickerAdapter.context)
                .load(imageId)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .centerInside().override(150, 150)
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image)
                )
                .into(imageView)

            // Handle item click and selection
            itemView.setOnClickListener {
                // The listener comes from the non-null constructor argument, so the !! holds here.
                // Each bind replaces the handler, so a recycled holder reports its current
                // imageId. layoutPosition is read at tap time, not at bind time.
                clickListener!!.onItemClick(layoutPosition, imageId)
                selectedPosition = layoutPosition
            }

        }
    }
}
