package model

import androidx.annotation.DrawableRes

/** One onboarding page: its title, its description and its picture. */
data class OnboardingItem(val title: String, val description: String, @DrawableRes val image: Int)
