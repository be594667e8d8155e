/*
 * Shows card images in a RecyclerView with at most one selected row painted grey, and a premium
 * badge on the first four rows for users who are not premium. setItems builds the CardItem list
 * and, with ads enabled, keeps only the images at fixed index slots. Binding flows from
 * onBindViewHolder through CardItem.bind to CardViewHolder.bind, which sets the badge, loads the
 * image and paints the selection colour. All holders share selectedPosition: a tap updates it and
 * asks RecyclerView to rebind the old and the new row.
 */
package cake.adapter

import android.content.Context
import android.graphics.Color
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

import app.settings.AdManager

class CardAdapter(
    val context: Context,
    cardItemClick: CardClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = mutableListOf<ListItem>()
    private var selectedPosition: Int = -1 // Tracks the currently selected position
    private var payloads = HashMap<Int, Any>()
    private var clickListener: CardClickListener? = cardItemClick

    /**
     * Receives the adapter position of the tapped card and its drawable resource id.
     */
    interface CardClickListener {
        fun onItemClick(position: Int, imageResId: Int)
    }

    // Content item with image and click handling
    inner class CardItem(private val imageId: Int) : ListItem() {
        override fun getItemType(): Int = ItemType.REAL_ITEM.ordinal

        /**
         * The cast holds because onCreateViewHolder returns a CardViewHolder for every view type.
         */
        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as CardViewHolder
            viewHolder.bind(imageId, position)
        }
    }

    /**
     * images must not be null. The old items are cleared first, so a null array leaves the list
     * empty and then throws at the !!.
     */
    fun setItems(
        isShowNative: Boolean,
        images: IntArray?,
        itemsInRow: Int
    ) {
        // Clear existing items and repopulate
        items.clear()

        // With ads enabled only the images at the ad slots are kept
        images!!.forEachIndexed { index, imageId ->
            if (isShowNative) {
                // With itemsInRow = 3, indices 0 to 3 fail index > 3, and index 4 is excluded
                // outright. From index 5 on, an image is kept when (index - 4) is a multiple of 3,
                // which gives 7, 10, 13 and so on. An itemsInRow of 0 lets index 1 reach the
                // modulo, which throws ArithmeticException.
                if (index != 4 && index > itemsInRow) {
                    val adjustedIndex = index - 4
                    // Kotlin's % keeps the sign of the dividend, so negative adjusted values never
                    // match. For example, index 3 with itemsInRow 2 gives -1.
                    if (adjustedIndex % itemsInRow == 0) {
                        items.add(CardItem(imageId))
                    }
                }
            } else {
                // Without ads, every image is kept in array order.
                items.add(CardItem(imageId))
            }
        }
    }

    /**
     * Both branches yield items.size, which is 0 for an empty list.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else   items.size

    /**
     * setItems adds only CardItem entries, so every position reports REAL_ITEM.ordinal.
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
        if (item is CardItem) {
            item.bind(holder, position)
        }
    }

    /**
     * viewType is ignored. recycler_list_item2 is the layout that provides the premium badge view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_list_item2, parent, false)
        return CardViewHolder(view!!)
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var imageView: ImageView = itemView.findViewById(R.id.imageView1)
        private var premiumBadge: ImageView = itemView.findViewById(R.id.premium)
        private var cardView: CardView = itemView.findViewById(R.id.cake_card_re)
        /**
         * This request has no size override, unlike the other adapters' holders, and dontAnimate()
         * shows the image without Glide's transition.
         */
        fun bind(imageId: Int, position: Int) {

            // The badge depends on the bound position, not on the image. For a non-premium user,
            // rows 0 to 3 show it and rows 4 onward hide it; premium users never see it. Every
            // branch sets visibility, because holders are recycled.
            if (!AdManager.getInstance(this@CardAdapter.context).isPremium()) {
                if (position > 3) {
                    premiumBadge.visibility =  View.GONE
                } else {
                    premiumBadge.visibility =  View.VISIBLE
                }
            } else {
                premiumBadge.visibility =  View.GONE
            }

            // Load image with Glide
            Glide.with(this@CardAdapter.context)
                .load(imageId)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .centerInside()
                        .dontAnimate()
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image)
                )
                .into(imageView)

            // Change background color based on selection
            if(selectedPosition == layoutPosition){
                // Comparing with layoutPosition on every bind turns a recycled holder white again
                // unless it shows the selected row.
                cardView.setCardBackgroundColor(Color.parseColor("#666666"))
            }else{
                cardView.setCardBackgroundColor(Color.parseColor("#ffffff"))
            }

            // Handle item click and selection
            itemView.setOnClickListener {
                // The old and the new row are rebound, so the grey background moves at once.
                clickListener!!.onItemClick(layoutPosition, imageId)
                // This call must run before the assignment, so that the row that was grey until
                // now is rebound with the old value gone and turns white.
                notifyItemChanged(selectedPosition)
                selectedPosition = layoutPosition
                // The newly tapped row is rebound and now matches selectedPosition, so it turns
                // grey.
                notifyItemChanged(selectedPosition)
            }

        }
    }
}
