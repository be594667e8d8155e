package cake.adapter

import androidx.recyclerview.widget.RecyclerView

/** One row of the cake adapters' grids: an image row or an ad slot. */
abstract class ListItem {
    abstract fun getItemType(): Int

    abstract fun bind(holder: RecyclerView.ViewHolder, position: Int)
}
