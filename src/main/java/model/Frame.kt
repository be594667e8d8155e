package model

import androidx.annotation.DrawableRes

/** One photo frame of the frame list: its thumbnail. */
data class Frame(@DrawableRes val image: Int)
