/*
 * Builds the EU consent settings from remote config. It also stores UMP consent information on the
 * manager, which RequestConsentInfo needs before it requests an update. The value under
 * EuConsentConfigKey is read as a JSON string and parsed with the repository's Moshi adapter. A
 * blank string, a parse exception or a non-model result all fall back to EuConsentMapper.DEFAULT.
 */
package ads.admob

import com.google.android.ump.UserMessagingPlatform
import com.elnetra.base.config.remote.model.euconsent.ConfigEuConsentModel
import consent.EuConsentConfig
import mapper.EuConsentMapper
import remoteconfig.EuConsentConfigKey
import app.shortcut.AppSettings

import kotlin.reflect.KClass

internal class LoadConsentConfig(
    private val manager: ActionControllerImpl
) {
    suspend fun run(): EuConsentConfig {
        manager.consentInformation = UserMessagingPlatform.getConsentInformation(manager.context)
        // Any appSettings that is not an AppSettings makes this cast throw ClassCastException.
        val configRepository = (manager.appSettings as AppSettings).remoteConfig
        val remoteConfig = configRepository.remoteConfig()
        val moshi = configRepository.moshi
        val key = EuConsentConfigKey.key
        val type: KClass<*> = ConfigEuConsentModel::class
        // Reads the remote value by the requested type; other types are parsed from JSON
        val value: Any? = when (type) {
            String::class -> remoteConfig.getString(key)
            Int::class -> remoteConfig.getLong(key).toInt()
            Boolean::class -> remoteConfig.getBoolean(key)
            Float::class -> remoteConfig.getDouble(key).toFloat()
            Double::class -> remoteConfig.getDouble(key)
            Long::class -> remoteConfig.getLong(key)
            else -> try {
                val json = remoteConfig.getString(key)
                // A blank value skips parsing and becomes null, which leads to the default config.
                if (!json.isBlank()) {
                    moshi.adapter(ConfigEuConsentModel::class.java).fromJson(json)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        val model = value as? ConfigEuConsentModel
        if (model == null) {
            return EuConsentMapper.DEFAULT
        } else {
            return EuConsentConfig(
                debugIsEea = model.debugIsEEA ?: false,
                testDeviceHashedIds = model.debugListTestDeviceHashedId?.filterNotNull().orEmpty()
            )
        }
    }
}
