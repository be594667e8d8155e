/*
 * Lists content images in a RecyclerView and, when ads are enabled, places NativeAdItem entries
 * between them at fixed slots. setItems builds this mixed list. getItemViewType tells RecyclerView
 * which entries are ads. onBindViewHolder gives an ad item any value stored in payloads for its
 * position and sends content rows to ContentItem.bind, which loads the image and installs the
 * click handler. Once an ad comes before an image, that image's adapter position no longer equals
 * its index in the source array.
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

class NativeAdAdapter(
    val context: Context,
    cardItemClick: OnItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = mutableListOf<ListItem>()
    private var selectedPosition: Int = -1 // Tracks the currently selected position
    /**
     * Keyed by adapter position; a value found here is passed to the NativeAdItem at that position
     * during binding.
     */
    private var payloads = HashMap<Int, Any>()
    private var clickListener: OnItemClickListener? = cardItemClick

    interface OnItemClickListener {
        fun onItemClick(position: Int, imageResId: Int)
    }

    // Content item with image and click handling
    inner class ContentItem(private val imageId: Int) : ListItem() {
        override fun getItemType(): Int = ItemType.REAL_ITEM.ordinal

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ContentViewHolder
            viewHolder.bind(imageId, position)
        }
    }

    // Native ad item
    private class NativeAdItem(private var adData: Any?) : ListItem() {
        override fun getItemType(): Int = ItemType.NATIVE_AD.ordinal

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        }

        // Method to set data for the ad item
        fun setAdData(adData: Any?) {
            this.adData = adData
        }
    }

    /**
     * A null images array throws at the !! after the old list has already been cleared.
     */
    fun setItems(
        isShowNative: Boolean, // Whether to show Ads
        images: IntArray?,
        nativeAdPosition: Int
    ) {
        // Clear existing items and repopulate
        items.clear()

        // Populate items list with native ads and content items
        images!!.forEachIndexed { index, imageId ->
            if (isShowNative) {
                // With nativeAdPosition = 3 the list becomes images 0 to 3, ad, 4, 5, 6, ad, 7, 8,
                // 9, ad, 10 and so on. An ad comes before index 4, and after that before every
                // index where (index - 4) is a multiple of 3. The else-if never sees index 4, so
                // no second ad is placed there.
                if (index == 4) { // Place the first ad item
                    items.add(NativeAdItem(null))
                } else if (index > nativeAdPosition) { // Place native ad appropriately
                    val adjustedIndex = index - 4
                    // A nativeAdPosition of 0 lets index 1 reach this modulo, which throws
                    // ArithmeticException. Negative adjusted values never match, because Kotlin's
                    // % keeps the dividend's sign.
                    if (adjustedIndex % nativeAdPosition == 0) {
                        items.add(NativeAdItem(null))
                    }
                }
                // The image is added after any ad for the same index, so the ad comes before that
                // image.
                items.add(ContentItem(imageId))
            } else {
                items.add(ContentItem(imageId))
            }
        }
    }

    /**
     * Both branches yield items.size, ad entries included.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else   items.size

    /**
     * Returns NATIVE_AD.ordinal for NativeAdItem entries and REAL_ITEM.ordinal for ContentItem
     * entries.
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
        if (item is NativeAdItem) {
            // The lookup uses the adapter position, which counts ad entries too.
            if (payloads[position] != null) item.setAdData(payloads[position] as Any)
            item.bind(holder, position)
        } else if (item is ContentItem) {
            item.bind(holder, position)
        }
    }

    /**
     * viewType is ignored, so ad rows and content rows both get a ContentViewHolder on the same
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_list_item, parent, false)
        return ContentViewHolder(view!!)
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var imageView: ImageView = itemView.findViewById(R.id.imageView1)
        private var cardView: CardView = itemView.findViewById(R.id.cake_card_re)

        /**
         * Uses the same Glide options as the sticker list: disk cache only, a fit within 150x150
         * pixels, and no_image as placeholder and error image.
         */
        fun bind(imageId: Int, position: Int) {

            // Load image with Glide
            Glide.with(this@NativeAdAdapter.context)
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
                // With ads on, layoutPosition counts the ad entries, so it is not the image's
                // index in the array given to setItems; imageId names the image directly.
                clickListener!!.onItemClick(layoutPosition, imageId)
                selectedPosition = layoutPosition
            }

        }
    }
}
