package app.di

import android.util.Log

/** Kind 0 logs the successful init; every other kind maps a property to its preference key. */
class PrefKeyResolver(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The returned strings are stored preference names, so renaming one leaves existing values
     * unread. Kind 0 ignores the input and returns Unit. Kinds above 24 and negative kinds all
     * resolve to "KEY_TRANSLATE_FREE_TIMES".
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                Log.d("TfLiteAudio", " initialize success")
                Unit
            }
            1 -> "KEY_PLAYER_IS_ENABLE_FLASH"
            2 -> "KEY_TIME_AT_GO_TO_BACKGROUND"
            3 -> "KEY_PLAYER_CURRENT_VOLUME"
            4 -> "KEY_FLASH_CAMERA_ID"
            5 -> "KEY_TRANSLATE_COUNT"
            6 -> "KEY_CLICKER_SOUND_ID"
            7 -> "KEY_IS_TRANSLATE_FROM_DOG"
            8 -> "KEY_UNLOCK_TEMPLATE_IDS"
            9 -> "KEY_COUNT_REQUEST_MICROPHONE_PERMISSION"
            10 -> "KEY_COUNT_REQUEST_NOTIFICATION_PERMISSION"
            11 -> "KEY_RATED_APP"
            12 -> "KEY_IS_SHOW_PERMISSION_SCREEN"
            13 -> "KEY_IS_CANCEL_ALL_WORKER_OLD"
            14 -> "KEY_USER_PAID_TO_REMOVE_ADS"
            15 -> "KEY_USER_OPEN_APP_COUNT"
            16 -> "KEY_IS_SCHEDULE_NOTIFICATION"
            17 -> "KEY_SCHEDULE_DAILY_CONTENT_SCENARIO_VERSION"
            18 -> "KEY_SCHEDULE_DAILY_IS_ENABLE"
            19 -> "KEY_SCHEDULE_DAILY_NOTICE_FIRST_AFTER_NUMBER_OF_DAY"
            20 -> "KEY_SCHEDULE_DAILY_NOTICE_HOUR_OF_DAY"
            21 -> "KEY_SCHEDULE_DAILY_NOTICE_MINUTE"
            22 -> "KEY_SCHEDULE_DAILY_NOTICE_DAY_INTERVAL"
            23 -> "KEY_PLAYER_IS_UNLOCK_TIMER"
            24 -> "KEY_PLAYER_IS_ENABLE_VIBRATE"
            else -> "KEY_TRANSLATE_FREE_TIMES"
        }
    }
}
