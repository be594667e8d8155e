package state

/**
 * Session flags shared by every screen for the life of the process (nothing here is persisted).
 * Callers reach it under several names: one field stands behind each pair of names for one flag.
 */
object ActionSelector {

    /** Set once the rate/exit prompt has been shown; also read as isRateShown()/isReady(). */
    var exitPromptShown: Boolean = false

    /** When set, the next interstitial is skipped; also written as setActive()/setEnabled(). */
    var skipNextAd: Boolean = false

    /** What a tap on a quote does: 1 copy, 2 share, 3 translate. Written by select(). */
    var action: Int = 0
        private set

    /** Keys ("<listName><position>") of the items unlocked by a rewarded ad in this process. */
    val rewardedItems: HashSet<String> = HashSet()

    /** The same collection as rewardedItems, cleared when the app is exited from Home. */
    val selectedItems: HashSet<String>
        get() = rewardedItems

    fun select(action: Int) {
        this.action = action
    }

    fun isRateShown(): Boolean = exitPromptShown

    fun setRateShown(shown: Boolean) {
        exitPromptShown = shown
    }

    fun isReady(): Boolean = exitPromptShown

    fun setShown(shown: Boolean) {
        exitPromptShown = shown
    }

    fun setActive(active: Boolean) {
        skipNextAd = active
    }

    fun setEnabled(enabled: Boolean) {
        skipNextAd = enabled
    }
}
