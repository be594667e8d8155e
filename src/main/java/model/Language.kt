package model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of the language list: its flag, its name, the name in that language and its code. */
data class Language(@DrawableRes val flagResId: Int, @StringRes val nameResId: Int, val subtitle: String, val code: String)
