/*
 * Maps a cake category's position to the full-size backgrounds the editor works on, while
 * data.CakeLists holds the matching thumbnails. Each of the eleven functions builds a new
 * eight-element IntArray of drawable ids on every call, so a caller may change its copy without
 * affecting any other caller. A thumbnail's index in a CakeLists list picks the full image at the
 * same index here. Adding, removing or reordering an entry must be done in both objects, or a tap
 * leads to the wrong background.
 */
package catalog

import com.sd.birthday.cake.editor.R

/**
 * Full-size cake backgrounds for the editor, one list per "post" index (0 to 9, then the default
 * list). List k matches data.CakeLists list k item for item.
 */
object ImageCatalog {
    @JvmStatic
    fun firstPostImages(): IntArray = intArrayOf(
        R.drawable.cake_sample_1_full,
        R.drawable.cake_sample_2_full,
        R.drawable.cake_sample_3_full,
        R.drawable.cake_sample_4_full,
        R.drawable.cake_sample_5_full,
        R.drawable.cake_sample_6_full,
        R.drawable.cake_sample_7_full,
        R.drawable.cake_sample_8_full,
    )

    /**
     * Pairs with CakeLists.babyList; for example the third thumbnail, index 2, maps to
     * cake_baby_3_full.
     */
    @JvmStatic
    fun secondPostImages(): IntArray = intArrayOf(
        R.drawable.cake_baby_1_full,
        R.drawable.cake_baby_2_full,
        R.drawable.cake_baby_3_full,
        R.drawable.cake_baby_4_full,
        R.drawable.cake_baby_5_full,
        R.drawable.cake_baby_6_full,
        R.drawable.cake_baby_7_full,
        R.drawable.cake_baby_8_full,
    )

    /**
     * Pairs with CakeLists.bossList, item k here being item k there.
     */
    @JvmStatic
    fun thirdPostImages(): IntArray = intArrayOf(
        R.drawable.cake_boss_1_full,
        R.drawable.cake_boss_2_full,
        R.drawable.cake_boss_3_full,
        R.drawable.cake_boss_4_full,
        R.drawable.cake_boss_5_full,
        R.drawable.cake_boss_6_full,
        R.drawable.cake_boss_7_full,
        R.drawable.cake_boss_8_full,
    )

    /**
     * Pairs with CakeLists.familyList; indices run 0 to 7, so index 8 throws
     * ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun fourthPostImages(): IntArray = intArrayOf(
        R.drawable.cake_family_1_full,
        R.drawable.cake_family_2_full,
        R.drawable.cake_family_3_full,
        R.drawable.cake_family_4_full,
        R.drawable.cake_family_5_full,
        R.drawable.cake_family_6_full,
        R.drawable.cake_family_7_full,
        R.drawable.cake_family_8_full,
    )

    /**
     * Pairs with CakeLists.friendList; position 5 maps to cake_friend_6_full.
     */
    @JvmStatic
    fun fifthPostImages(): IntArray = intArrayOf(
        R.drawable.cake_friend_1_full,
        R.drawable.cake_friend_2_full,
        R.drawable.cake_friend_3_full,
        R.drawable.cake_friend_4_full,
        R.drawable.cake_friend_5_full,
        R.drawable.cake_friend_6_full,
        R.drawable.cake_friend_7_full,
        R.drawable.cake_friend_8_full,
    )

    /**
     * Pairs with CakeLists.generalList, the sixth list here and the sixth there.
     */
    @JvmStatic
    fun sixthPostImages(): IntArray = intArrayOf(
        R.drawable.cake_general_1_full,
        R.drawable.cake_general_2_full,
        R.drawable.cake_general_3_full,
        R.drawable.cake_general_4_full,
        R.drawable.cake_general_5_full,
        R.drawable.cake_general_6_full,
        R.drawable.cake_general_7_full,
        R.drawable.cake_general_8_full,
    )

    /**
     * Pairs with CakeLists.husbandList, declared seventh in both objects.
     */
    @JvmStatic
    fun seventhPostImages(): IntArray = intArrayOf(
        R.drawable.cake_husband_1_full,
        R.drawable.cake_husband_2_full,
        R.drawable.cake_husband_3_full,
        R.drawable.cake_husband_4_full,
        R.drawable.cake_husband_5_full,
        R.drawable.cake_husband_6_full,
        R.drawable.cake_husband_7_full,
        R.drawable.cake_husband_8_full,
    )

    /**
     * Pairs with CakeLists.loveList; index 7, the last, maps to cake_love_8_full.
     */
    @JvmStatic
    fun eighthPostImages(): IntArray = intArrayOf(
        R.drawable.cake_love_1_full,
        R.drawable.cake_love_2_full,
        R.drawable.cake_love_3_full,
        R.drawable.cake_love_4_full,
        R.drawable.cake_love_5_full,
        R.drawable.cake_love_6_full,
        R.drawable.cake_love_7_full,
        R.drawable.cake_love_8_full,
    )

    /**
     * Pairs with CakeLists.teacherList, ninth in both objects.
     */
    @JvmStatic
    fun ninthPostImages(): IntArray = intArrayOf(
        R.drawable.cake_teacher_1_full,
        R.drawable.cake_teacher_2_full,
        R.drawable.cake_teacher_3_full,
        R.drawable.cake_teacher_4_full,
        R.drawable.cake_teacher_5_full,
        R.drawable.cake_teacher_6_full,
        R.drawable.cake_teacher_7_full,
        R.drawable.cake_teacher_8_full,
    )

    /**
     * Pairs with CakeLists.wifeList, the tenth and last numbered list.
     */
    @JvmStatic
    fun tenthPostImages(): IntArray = intArrayOf(
        R.drawable.cake_wife_1_full,
        R.drawable.cake_wife_2_full,
        R.drawable.cake_wife_3_full,
        R.drawable.cake_wife_4_full,
        R.drawable.cake_wife_5_full,
        R.drawable.cake_wife_6_full,
        R.drawable.cake_wife_7_full,
        R.drawable.cake_wife_8_full,
    )

    /**
     * The default list pairs with CakeLists.anniversaryList, the eleventh list there, so its
     * thumbnails and these backgrounds must keep the same order.
     */
    @JvmStatic
    fun defaultPostImages(): IntArray = intArrayOf(
        R.drawable.cake_anniversary_1_full,
        R.drawable.cake_anniversary_2_full,
        R.drawable.cake_anniversary_3_full,
        R.drawable.cake_anniversary_4_full,
        R.drawable.cake_anniversary_5_full,
        R.drawable.cake_anniversary_6_full,
        R.drawable.cake_anniversary_7_full,
        R.drawable.cake_anniversary_8_full,
    )
}
