/*
 * Eleven fixed arrays of drawable ids, one per cake category, each eight entries long. As a Kotlin
 * object, they are built once on first access and shared by every caller. Grid position p reads
 * entry p, whose resource name ends in p + 1.
 */
package data

import com.sd.birthday.cake.editor.R

/**
 * Cake thumbnails per category, in the order CakeListFragment shows them. Each list lines up
 * item for item with its full-size list in catalog.ImageCatalog.
 */
object CakeLists {
    /**
     * Sample cakes: position 0 gives cake_sample_1 and the last valid position, 7, gives
     * cake_sample_8; reading position 8 throws ArrayIndexOutOfBoundsException.
     */
    val sampleList: IntArray = intArrayOf(
        R.drawable.cake_sample_1,
        R.drawable.cake_sample_2,
        R.drawable.cake_sample_3,
        R.drawable.cake_sample_4,
        R.drawable.cake_sample_5,
        R.drawable.cake_sample_6,
        R.drawable.cake_sample_7,
        R.drawable.cake_sample_8,
    )

    /**
     * Baby cakes; a tap at position 3 resolves to cake_baby_4, because indices start at zero.
     */
    val babyList: IntArray = intArrayOf(
        R.drawable.cake_baby_1,
        R.drawable.cake_baby_2,
        R.drawable.cake_baby_3,
        R.drawable.cake_baby_4,
        R.drawable.cake_baby_5,
        R.drawable.cake_baby_6,
        R.drawable.cake_baby_7,
        R.drawable.cake_baby_8,
    )

    /**
     * Boss cakes, eight ids, so its valid positions run 0 through 7 like every other list here.
     */
    val bossList: IntArray = intArrayOf(
        R.drawable.cake_boss_1,
        R.drawable.cake_boss_2,
        R.drawable.cake_boss_3,
        R.drawable.cake_boss_4,
        R.drawable.cake_boss_5,
        R.drawable.cake_boss_6,
        R.drawable.cake_boss_7,
        R.drawable.cake_boss_8,
    )

    /**
     * Family cakes; its length must stay equal to its full-size list, or taps past the shorter one
     * fall out of bounds.
     */
    val familyList: IntArray = intArrayOf(
        R.drawable.cake_family_1,
        R.drawable.cake_family_2,
        R.drawable.cake_family_3,
        R.drawable.cake_family_4,
        R.drawable.cake_family_5,
        R.drawable.cake_family_6,
        R.drawable.cake_family_7,
        R.drawable.cake_family_8,
    )

    /**
     * Friend cakes; reordering entries changes which cake each grid position opens.
     */
    val friendList: IntArray = intArrayOf(
        R.drawable.cake_friend_1,
        R.drawable.cake_friend_2,
        R.drawable.cake_friend_3,
        R.drawable.cake_friend_4,
        R.drawable.cake_friend_5,
        R.drawable.cake_friend_6,
        R.drawable.cake_friend_7,
        R.drawable.cake_friend_8,
    )

    /**
     * General cakes, in resource-number order 1 to 8.
     */
    val generalList: IntArray = intArrayOf(
        R.drawable.cake_general_1,
        R.drawable.cake_general_2,
        R.drawable.cake_general_3,
        R.drawable.cake_general_4,
        R.drawable.cake_general_5,
        R.drawable.cake_general_6,
        R.drawable.cake_general_7,
        R.drawable.cake_general_8,
    )

    /**
     * Husband cakes; position 7, the last cell, resolves to cake_husband_8.
     */
    val husbandList: IntArray = intArrayOf(
        R.drawable.cake_husband_1,
        R.drawable.cake_husband_2,
        R.drawable.cake_husband_3,
        R.drawable.cake_husband_4,
        R.drawable.cake_husband_5,
        R.drawable.cake_husband_6,
        R.drawable.cake_husband_7,
        R.drawable.cake_husband_8,
    )

    /**
     * Love cakes; the trailing comma lets an entry be appended without touching the line above.
     */
    val loveList: IntArray = intArrayOf(
        R.drawable.cake_love_1,
        R.drawable.cake_love_2,
        R.drawable.cake_love_3,
        R.drawable.cake_love_4,
        R.drawable.cake_love_5,
        R.drawable.cake_love_6,
        R.drawable.cake_love_7,
        R.drawable.cake_love_8,
    )

    /**
     * Teacher cakes; position 5 gives cake_teacher_6.
     */
    val teacherList: IntArray = intArrayOf(
        R.drawable.cake_teacher_1,
        R.drawable.cake_teacher_2,
        R.drawable.cake_teacher_3,
        R.drawable.cake_teacher_4,
        R.drawable.cake_teacher_5,
        R.drawable.cake_teacher_6,
        R.drawable.cake_teacher_7,
        R.drawable.cake_teacher_8,
    )

    /**
     * Wife cakes, indexed from zero like the others.
     */
    val wifeList: IntArray = intArrayOf(
        R.drawable.cake_wife_1,
        R.drawable.cake_wife_2,
        R.drawable.cake_wife_3,
        R.drawable.cake_wife_4,
        R.drawable.cake_wife_5,
        R.drawable.cake_wife_6,
        R.drawable.cake_wife_7,
        R.drawable.cake_wife_8,
    )

    /**
     * Anniversary cakes, the last of the eleven category lists.
     */
    val anniversaryList: IntArray = intArrayOf(
        R.drawable.cake_anniversary_1,
        R.drawable.cake_anniversary_2,
        R.drawable.cake_anniversary_3,
        R.drawable.cake_anniversary_4,
        R.drawable.cake_anniversary_5,
        R.drawable.cake_anniversary_6,
        R.drawable.cake_anniversary_7,
        R.drawable.cake_anniversary_8,
    )
}
