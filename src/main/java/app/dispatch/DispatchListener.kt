/*
 * Implements four callbacks in one object: activity result, rewarded-ad reward, window insets and
 * tab configuration. Each callback casts the untyped target to the type it needs. The integer kind
 * picks a branch inside the insets, tab and reward callbacks, while the activity-result path
 * ignores it. An instance therefore works only for callbacks whose cast matches the target it was
 * built with; a mismatched target throws ClassCastException on first use. No state is held beyond
 * the two constructor values, and every effect lands on the target or on BaseApp.
 */
package app.dispatch

import app.update.InAppUpdateObserver
import app.update.SuccessListenerWrapper
import app.update.UpdateResultHandler

import app.screen.ScreenFragment

import app.ads.RewardedAdManager

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import app.res.DrawableIds
import com.elnetra.featuremain.R.id as IdRes
import com.elnetra.featuremain.R.layout as LayoutRes
import com.elnetra.featuremain.R.string as StringRes

import app.sound.SoundPagerFragment
import app.template.TemplatePagerFragment

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseFeatureActivity


/**
 * Single callback object; [kind] selects which behaviour runs and [target] is the object it acts on.
 */
class DispatchListener(
    val target: Any?,
    val kind: Int,
) : ActivityResultCallback<ActivityResult>,
    OnUserEarnedRewardListener,
    OnApplyWindowInsetsListener,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Delegates to c, which accepts Any? so the same logic can be reached with an untyped value.
     */
    override fun onActivityResult(result: ActivityResult) = c(result)

    fun c(value: Any?) {
        val activityResult = value as ActivityResult
        // Throws ClassCastException unless value is an ActivityResult and target is an
        // InAppUpdateObserver.
        val observer = target as InAppUpdateObserver
        // Only a non-OK code, such as RESULT_CANCELED (0), reaches the handler; RESULT_OK (-1)
        // does nothing here.
        if (activityResult.resultCode != Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            val task = observer.updateInfoTask as Task<Any?>
            val onSuccessHandler = UpdateResultHandler(observer, 0)
            // The handler is built with kind 0 for this observer and runs once the update-info
            // task succeeds.
            task.addOnSuccessListener(SuccessListenerWrapper(onSuccessHandler, 0))
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Kind 5 expects the target to be the activity itself; any other kind expects a
        // ScreenFragment hosted by a BaseFeatureActivity.
        when (kind) {
            5 -> {
                val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
                val top = insets.top
                // Only the kind 5 branch records the top system-bar inset globally, before any
                // padding is applied.
                BaseApp.statusBarHeight = top
                val activity = target as BaseFeatureActivity<*, *>
                // With consent enabled and bottom padding disabled by the view model, the bottom
                // padding is 0. Otherwise it equals the bar inset, so a 48 px navigation bar gives
                // 48 px.
                if (activity.consentEnabled && activity.viewModel.isBottomPaddingDisabled()) {
                    view.setPadding(view.paddingLeft, top, view.paddingRight, 0)
                } else {
                    view.setPadding(view.paddingLeft, top, view.paddingRight, insets.bottom)
                }
                // Returning CONSUMED keeps these insets from being dispatched further to child
                // views.
                return WindowInsetsCompat.CONSUMED
            }

            else -> {
                val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
                // requireActivity throws IllegalStateException if the fragment is not attached.
                val activity = (target as ScreenFragment<*>).requireActivity() as BaseFeatureActivity<*, *>
                val top = insets.top
                if (activity.consentEnabled && activity.viewModel.isBottomPaddingDisabled()) {
                    view.setPadding(view.paddingLeft, top, view.paddingRight, 0)
                } else {
                    view.setPadding(view.paddingLeft, top, view.paddingRight, insets.bottom)
                }
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kind 18 expects a SoundPagerFragment and any other kind a TemplatePagerFragment; both
        // branches inflate the same tab layout.
        when (kind) {
            18 -> {
                val fragment = target as SoundPagerFragment
                val view = LayoutInflater.from(fragment.requireContext()).inflate(LayoutRes.item_tab_sound, null)
                tab.setCustomView(view)
                val title: TextView = view.findViewById<MaterialTextView>(IdRes.tv_tab_sound)
                val icon = view.findViewById<AppCompatImageView>(IdRes.iv_tab_sound)
                // Position 0 gets the cat text and icon; every other position, such as 1 or 2,
                // gets the dog ones.
                title.text = if (position == 0) fragment.getString(StringRes.all_cat) else fragment.getString(StringRes.all_dog)
                icon.setImageResource(if (position == 0) DrawableIds.ic_translate_cat_selector else DrawableIds.ic_translate_dog_selector)
            }

            else -> {
                val fragment = target as TemplatePagerFragment
                val view = LayoutInflater.from(fragment.requireContext()).inflate(LayoutRes.item_tab_sound, null)
                tab.setCustomView(view)
                val title: TextView = view.findViewById<MaterialTextView>(IdRes.tv_tab_sound)
                val icon = view.findViewById<AppCompatImageView>(IdRes.iv_tab_sound)
                title.text = if (position == 0) fragment.getString(StringRes.all_cat) else fragment.getString(StringRes.all_dog)
                icon.setImageResource(if (position == 0) DrawableIds.ic_translate_cat_selector else DrawableIds.ic_translate_dog_selector)
            }
        }
    }

    /**
     * Kind 3 records the reward on RewardedAdManager, any other kind on
     * RewardedAdManager.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Both branches require the target to be a RewardedAdManager.
        when (kind) {
            3 -> {
                val manager = target as RewardedAdManager
                manager.rewardEarned = true
                // The flag and amount are written on each callback, so a later reward overwrites
                // an earlier amount.
                manager.rewardAmount = rewardItem.amount
            }

            else -> {
                val manager = target as RewardedAdManager
                manager.rewardEarned = true
                manager.rewardAmount = rewardItem.amount
            }
        }
    }

}
