/*
 * Builds a fixed catalogue of dog and cat templates, each with an icon, a label, a repeat count
 * and an audio file name, and marks each one as locked or unlocked from a saved preference.
 * loadTemplates creates an empty list, passes it to TemplateListLoader and runs the loader on
 * Dispatchers.Default. The loader appends 38 entries in a fixed order, giving them ids 1 to 38,
 * and then reads the comma-separated unlocked-id string to set isUnlock on every item. Ids come
 * only from position, so the saved id string and the order of the entries here must stay in step.
 */
package app.template

import app.res.DrawableIds
import com.elnetra.featuremain.R.string as StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.prefs.AppPreferences

/**
 * Fills a list that the caller owns: `templates` is the same ArrayList that was passed in, and
 * invoke appends to it without clearing it first. Anything already in the list stays there, and it
 * also gets its isUnlock flag overwritten by the unlock pass at the end.
 */
class TemplateListLoader(
    val templates: ArrayList<AnimalTemplate>,
    private val preferences: AppPreferences,
) {
    /**
     * Appends the 38 entries and then sets the unlock flags, in that order, so that the flag pass
     * sees every new entry. Calling this twice on the same list adds a second copy of all 38
     * entries with ids 1 to 38 again. The unlock pass would then mark both copies alike.
     */
    operator fun invoke(scope: CoroutineScope) {
        // Template ids start at 1
        var position = 0
        // `++position` increments the counter before it is used, so this first dog entry gets id 1
        // and each later entry gets the next number. Inserting, removing or moving an entry
        // renumbers every entry after it. That changes which template a saved unlocked id refers
        // to.
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_dog_howl_if_you_love_me,
                resLabel = StringRes.template_dog_howf_if_you_love_me,
                repeat = 3, fileName = "dog_overjoyed_screech.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_dog_who_is_the_best_dog_in_the_world,
                resLabel = StringRes.template_dog_who_the_best_dog,
                repeat = 2, fileName = "template_dog_2.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_it_is_bath_time_my_furry_friend,
                resLabel = StringRes.template_dog_it_bath_time,
                repeat = 2, fileName = "template_dog_3.mp3",
            )
        )
        // The `fileName` values include their extension, and the entries mix .mp3, .wav and .m4a
        // files. Any player of these names has to accept all three formats.
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_want_a_tasty_treat,
                resLabel = StringRes.template_dog_want_tasty_treat,
                repeat = 3, fileName = "template_dog_4.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_lie_down_if_you_like_beef,
                resLabel = StringRes.template_dog_lie_down_if_like_beef,
                repeat = 1, fileName = "template_dog_5.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_dog_do_you_want_a_hug,
                resLabel = StringRes.template_dog_do_you_want_hug,
                repeat = 3, fileName = "dog_happy_dance.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_give_me_a_paw_buddy,
                resLabel = StringRes.template_dog_give_me_a_paw,
                repeat = 1, fileName = "template_dog_7.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_can_you_find_your_favorite_toy,
                resLabel = StringRes.template_dog_can_you_find_favorite_toy,
                repeat = 1, fileName = "template_dog_8.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_give_me_a_big_sloppy_kiss,
                resLabel = StringRes.template_dog__give_me_bug_kiss,
                repeat = 2,
                fileName = "dog_mournful_sob.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_wag_your_tail_if_you_are_happy,
                resLabel = StringRes.template_dog_wag_tail_if_happy,
                repeat = 3,
                fileName = "dog_joyful_howl.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_do_a_spin_for_a_snack,
                resLabel = StringRes.template_dog_do_a_spin_for_snack,
                repeat = 1, fileName = "template_dog_11.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_jump_up_if_you_are_excited,
                resLabel = StringRes.template_dog_jump_up_if_you_excited,
                repeat = 3,
                fileName = "dog_pleased_hiss.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_dog_can_you_bark,
                resLabel = StringRes.template_dog_can_you_bark_alphabet,
                repeat = 4, fileName = "dog_satisfied_grunt.wav"
            )
        )
        // This is one of the two entries whose audio is an .m4a file; the other is the entry just
        // below it, with id 15.
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_can_you_show_me_how_you_roll,
                resLabel = StringRes.template_dog_can_you_show_roll,
                repeat = 3, fileName = "dog_startle.m4a",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_dog_wanna_go_for_a_walk,
                resLabel = StringRes.template_dog_want_to_walk,
                repeat = 4, fileName = "dog_super_angry.m4a",
            )
        )
        // With id 16, this entry holds a repeat of 5, which is the largest value in the list; the
        // other entries use values from 1 to 4.
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_ready_to_catch_the_ball,
                resLabel = StringRes.template_dog_ready_catch_ball,
                repeat = 5, fileName = "dog_trusting_whiff.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_dog_come_here_buddy,
                resLabel = StringRes.template_dog_come_here_buddy,
                repeat = 4, fileName = "dog_sleepy_sign.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_dog_you_are_hit,
                resLabel = StringRes.template_dog_bang_play_dead,
                repeat = 3, fileName = "dog_thankful_whistle.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_take_a_seat_buddy,
                resLabel = StringRes.template_dog_take_a_seat,
                repeat = 4, fileName = "dog_affectionate_howl.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_dog_come_and_get_your_tasty_meal,
                resLabel = StringRes.template_dog_come_get_tasty_meal,
                repeat = 3, fileName = "dog_anxious_howl.wav",
            )
        )
        // The cat entries start here. The 20 dog entries above hold ids 1 to 20, so this entry is
        // id 21.
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_headbutt_if_love_me,
                resLabel = StringRes.template_cat_headbutt_if_you_love_me,
                repeat = 3, fileName = "cat_bass_meow.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_cat_purr_if_happy,
                resLabel = StringRes.template_cat_purr_if_you_happy,
                repeat = 4, fileName = "cat_cheery_yowl.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_cat_touch_hand_with_paw,
                resLabel = StringRes.template_cat_touch_my_hand_with_paw,
                repeat = 3, fileName = "cat_come_here.mp3",
            )
        )
        // A file name does not have to be unique. This entry uses the same "cat_come_here.mp3" as
        // the entry just above it, and several other cat entries share audio files in the same
        // way.
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_cat_meow_if_want_attention,
                resLabel = StringRes.template_cat_meow_if_want_attention,
                repeat = 3, fileName = "cat_come_here.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_show_tail_flic_template_catk_if_excited,
                resLabel = StringRes.template_cat_show_me_tail_flick,
                repeat = 2, fileName = "cat_good_cat.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_cat_come_sit_on_lap,
                resLabel = StringRes.template_cat_come_sit_on_my_lap,
                repeat = 3, fileName = "cat_hateful_yowl.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_nuzzle_me_if_feeling_affectionate,
                resLabel = StringRes.template_cat_nuzzle_if_feeling_affectonate,
                repeat = 4, fileName = "cat_leave_me_alone.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_show_belly_if_comfortable,
                resLabel = StringRes.template_cat_show_belly,
                repeat = 2, fileName = "cat_no_no.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_roll_over_if_feeling_playful,
                resLabel = StringRes.template_cat_roll_over_if_feel_playful,
                repeat = 3, fileName = "cat_orotund_meow.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_rub_head_if_need_love,
                resLabel = StringRes.template_cat_rub_head_on_me,
                repeat = 2, fileName = "cat_hateful_yowl.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_curl_up_in_lap,
                resLabel = StringRes.template_cat_curl_up_in_my_lap,
                repeat = 3, fileName = "cat_yes.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_touch_hand_with_whiskers,
                resLabel = StringRes.template_cat_touch_my_hand_with_whiskers,
                repeat = 4, fileName = "cat_what_have_you_done.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_give_me_a_loving_purr,
                resLabel = StringRes.template_cat_give_me_loving_purr,
                repeat = 4, fileName = "cat_should_not.mp3",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_time_bath,
                resLabel = StringRes.template_cat_time_for_bath,
                repeat = 3, fileName = "cat_shrill_meow.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_cat_come_here_got_creamy_treats,
                resLabel = StringRes.template_cat_come_here_got_creamy_treats,
                repeat = 4, fileName = "cat_trembling_mew.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_turn_around,
                resLabel = StringRes.template_cat_turn_around_kitty,
                repeat = 4, fileName = "cat_shrill_meow.wav",
            )
        )
        templates.add(
            AnimalTemplate(
                id = ++position,
                resIcon = DrawableIds.ic_template_cat_bang_play_dead,
                resLabel = StringRes.template_dog_bang_play_dead,
                repeat = 4,
                fileName = "cat_what_have_you_done.mp3",
            )
        )
        // This is the last entry, so `position` ends at 38. Ids above 38 in the saved string match
        // no template and have no effect.
        templates.add(
            AnimalTemplate(
                id = ++position, resIcon = DrawableIds.ic_template_cat_give_me_your_paw,
                resLabel = StringRes.template_cat_give_me_paw_let_shake,
                repeat = 2, fileName = "cat_orotund_meow.wav",
            )
        )
        // Reads the stored unlocked ids as a comma-separated string. Splitting leaves empty pieces
        // wherever there are doubled or trailing commas, and the filter drops those. For example,
        // "3,,7," splits to "3", "", "7", "", and only "3" and "7" remain. Pieces are not trimmed,
        // so "1, 2" gives "1" and " 2", and id 2 stays locked. A string with no ids leaves every
        // template locked.
        val unlockedIds =
            preferences.unlockedTemplateIds.split(",").filter { it.isNotBlank() }
        // Each item's Int id is turned into a string and compared by exact text with the stored
        // pieces. For example, with unlockedIds ["3","7"], templates 3 and 7 get isUnlock true and
        // every other item gets false. Every item is assigned, so any flag set earlier is
        // replaced. The list returned by onEach is not used; only the side effect matters.
        templates.onEach { item -> item.isUnlock = unlockedIds.contains(item.id.toString()) }
    }
}

/** The built-in templates, each marked unlocked or locked from the saved ids; built off the main thread. */
suspend fun loadTemplates(preferences: AppPreferences): ArrayList<AnimalTemplate> = withContext(Dispatchers.Default) {
    // The `also` block hands the new, still empty list to the loader. It then calls the loader
    // with the withContext scope, so the list is fully filled and flagged before withContext
    // returns it. All of this runs on Dispatchers.Default, not on the caller's thread.
    ArrayList<AnimalTemplate>().also { TemplateListLoader(it, preferences)(this) }
}
