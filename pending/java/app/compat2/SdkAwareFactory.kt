package app.compat2

import app.compat.SuppressionCompat
import app.platform.AuthInfoRepository
import app.random.RandomSource

/**
 * Picks the random source by the device's SDK version.
 */
open class SdkAwareFactory : SuppressionCompat() {
    private object SdkInfo {
        val sdkInt: Int? = try {
            // Reads Build.VERSION.SDK_INT by reflection; non-positive values count as unknown.
            val buildVersionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildVersionClass.getField("SDK_INT")
            val value = sdkIntField.get(null)

            (value as? Int)?.takeIf { it > 0 }
        } catch (throwable: Throwable) {
            null // Any lookup failure leaves the SDK version unknown.
        }
    }

    private fun isSdkAtLeast(minSdkVersion: Int): Boolean {
        // An unknown SDK version passes every check, so a failed lookup picks the newer source
        // instead of the fallback.
        return SdkInfo.sdkInt == null || SdkInfo.sdkInt >= minSdkVersion
    }

    /**
     * Version 24 and above, or unknown, gets AuthInfoRepository; anything older keeps the
     * inherited source.
     */
    override fun randomSource(): RandomSource = when {
        isSdkAtLeast(24) -> AuthInfoRepository()
        else -> super.randomSource()
    }
}
