/*
 * Builds the app-shortcut switches from a remote-config JSON model, with optional overrides for
 * the user's country or tier. invoke reads and parses the model, then starts from four general
 * switches that default to true when unset. It then looks for overrides, first in a property named
 * after the lowercased country code and then in the block for the current tier. Each switch that
 * the chosen block sets replaces the general value. A missing or unparseable model returns
 * ShortcutHelper.DEFAULT instead.
 */
package app.shortcut

import com.elnetra.base.config.remote.model.configscreen.ConfigScreenAppShortCutModel
import app.analytics.Analytics
import config2.AppShortcutConfig
import remoteconfig.ShortcutPrefs
import shortcuts.ShortcutHelper
import tier.CountryTier
import tier.TierOne
import tier.TierThree
import tier.TierTwo
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

class LoadShortcutConfig(
    private val env: AppSettings,
    private val tierSource: CountryTier,
) {

    operator fun invoke(): AppShortcutConfig {
        // The model from the remote config (JSON, as it is not a plain type).
        val values = env.remoteConfig.instance
        val json = env.remoteConfig.moshi
        val type: KClass<*> = ConfigScreenAppShortCutModel::class
        // The branch is picked by the target class; for the model class, the else branch reads the
        // key's string and parses it with Moshi.
        val raw: Any? = when (type) {
            String::class -> values.getString(ShortcutPrefs.KEY)
            Int::class -> values.getLong(ShortcutPrefs.KEY).toInt()
            Boolean::class -> values.getBoolean(ShortcutPrefs.KEY)
            Float::class -> values.getDouble(ShortcutPrefs.KEY).toFloat()
            Double::class -> values.getDouble(ShortcutPrefs.KEY)
            Long::class -> values.getLong(ShortcutPrefs.KEY)
            else -> try {
                // A blank string skips parsing and gives null, and any parse exception is also
                // turned into null, so bad config never throws out of invoke.
                values.getString(ShortcutPrefs.KEY)
                    .takeIf { !it.isBlank() }
                    ?.let { json.adapter(ConfigScreenAppShortCutModel::class.java).fromJson(it) }
            } catch (e: Exception) {
                null
            }
        }
        // Anything that is not a parsed model, including null, ends the call with the default
        // config.
        val model = raw as? ConfigScreenAppShortCutModel
            ?: return ShortcutHelper.DEFAULT

        val helper = ShortcutHelper(env.context, tierSource)

        // The general switches.
        var config = AppShortcutConfig(
        model.isEnableAppShortCut ?: true,
        model.isEnableAppShortcutUninstall ?: true,
        model.isEnableOpenAppAdsFromUninstallShortcut ?: true,
        model.isEnableOpenAppAdsFromShortcut ?: true,
        )

        // The tier's switches, or those nested under the country's key.
        val tier1 = model.tier1
        val tier2 = model.tier2
        val tier3 = model.tier3
        // The lowercased country code names the model property to use, so "US" looks for a
        // property named "us".
        val key = Analytics.countryCode(env.context).lowercase()

        // If no property has that name, or reading it or casting its value fails, the result is
        // null and the tier fallback below is used.
        val tierModel = try {
            ConfigScreenAppShortCutModel::class.memberProperties
                .firstOrNull { it.name == key }?.getter?.call(model) as ConfigScreenAppShortCutModel?
        } catch (e: Exception) {
            null
        } ?: when (helper.tierSource) {
            is TierOne -> tier1
            is TierTwo -> tier2
            is TierThree -> tier3
            else -> null
        }

        // The tier's switches that are set win over the general ones.
        if (tierModel != null) {
            // Each unset override keeps the general value: with isEnableAppShortCut null in the
            // general block (so true) and false in the tier block, the result is false.
            config = AppShortcutConfig(
            tierModel.isEnableAppShortCut ?: config.isEnableAppShortCut,
            tierModel.isEnableAppShortcutUninstall ?: config.isEnableAppShortcutUninstall,
            tierModel.isEnableOpenAppAdsFromUninstallShortcut ?: config.isEnableOpenAppAdsFromUninstallShortcut,
            tierModel.isEnableOpenAppAdsFromShortcut ?: config.isEnableOpenAppAdsFromShortcut,
            )
        }

        return config
    }
}
