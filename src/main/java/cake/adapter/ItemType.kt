package cake.adapter

/** Row kinds of the cake adapters; the ordinal is the RecyclerView view type. */
enum class ItemType { REAL_ITEM, NATIVE_AD }
