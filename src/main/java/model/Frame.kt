package model

import androidx.annotation.DrawableRes

/** One row of the frame list: the thumbnail's drawable id. */
data class Frame(@DrawableRes val image: Int)
