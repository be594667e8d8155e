package onboarding

import model.OnboardingItem

/**
 * The onboarding pages, filled once by MyApplication in page order and shown by OnboardingScreen.
 * adPageIndex is where OnboardingScreen puts its full-screen ad page when it has one.
 */
object OnboardingData {
    var color: Int = 0
    val items: ArrayList<OnboardingItem> = ArrayList()
    var adPageIndex: Int = 0
}
