package adtypes

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/** The ad formats, each with its own back-off after failed loads. */
sealed class AdFormat

object BannerFormat : AdFormat()
object NativeFormat : AdFormat()
object InterstitialFormat : AdFormat()
object RewardedFormat : AdFormat()
object RewardedInterstitialFormat : AdFormat()
object AppOpenFormat : AdFormat()

/** Why a load failed: no ad to serve, a failed request, or anything else. */
sealed class LoadError

object NoFillError : LoadError()
object RequestError : LoadError()
object OtherError : LoadError()

/** A failed load of the place [name]. */
class AdLoadFailure(private val name: String, private val format: AdFormat, loadError: LoadAdError) {
    @JvmField
    val error: LoadError = when (loadError.code) {
        AdRequest.ERROR_CODE_NO_FILL -> NoFillError
        AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_INVALID_REQUEST, AdRequest.ERROR_CODE_NETWORK_ERROR -> RequestError
        else -> OtherError
    }

    fun name() = name

    fun format() = format
}
