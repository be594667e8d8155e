/*
 * Shows the onboarding pages from OnboardingData in a pager, with room for one extra page when
 * hasAdPage is set. getItemCount, getItemViewType and onBindViewHolder all go through isAdPage, so
 * the ad page's slot and the shift of the later items stay in step. OnboardingData.items must be
 * filled before the pager first asks for its count.
 */
package pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.sd.birthday.cake.editor.R
import onboarding.OnboardingData

/**
 * The onboarding pages of OnboardingData, one per item in order. With hasAdPage, an empty
 * full-screen ad page sits at OnboardingData.adPageIndex and the later items move one on.
 */
class OnboardingPagerAdapter(private val activity: AppCompatActivity, private val hasAdPage: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Never true without hasAdPage, whatever adPageIndex holds.
     */
    private fun isAdPage(position: Int) = hasAdPage && position == OnboardingData.adPageIndex

    /**
     * For example, 3 items with an ad page give 4 positions.
     */
    override fun getItemCount(): Int = OnboardingData.items.size + if (hasAdPage) 1 else 0

    override fun getItemViewType(position: Int): Int = if (isAdPage(position)) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val adPage = FrameLayout(activity)
            // Fills the pager page so the ad content can take the whole screen.
            adPage.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PageHolder(adPage)
        }
        return PageHolder(LayoutInflater.from(activity).inflate(R.layout.item_onboarding_page, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The ad page stays an empty frame, and no item is bound into it here.
        if (isAdPage(position)) return
        // Maps a pager position back to an item index: with 3 items and adPageIndex 1, positions
        // 0, 2 and 3 show items 0, 1 and 2.
        val index = if (hasAdPage && position > OnboardingData.adPageIndex) position - 1 else position
        val item = OnboardingData.items[index]
        holder.itemView.findViewById<ImageView>(R.id.pageImage).setImageResource(item.image)
        holder.itemView.findViewById<TextView>(R.id.pageTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.pageDescription).text = item.description
    }
}
