/*
 * Marks one throwable as suppressed by another, using the platform Throwable call or the
 * SuppressionBase fallback depending on the Android SDK level, which a private object reads once
 * on first use.
 */
package app.compat

import app.platform.SuppressionBase

open class SuppressionCompat : SuppressionBase() {

    private fun isSdkAtLeast(sdk: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        // A null level counts as new enough, so when no level is readable the platform method is
        // used.
        return sdkInt == null || sdkInt >= sdk
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }

    }

    private object SdkVersion {
        // Read through reflection so a missing Build class yields null; non-positive values count as unknown.
        @JvmField
        val sdkInt: Int?

        init {
            val version = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            sdkInt = if (version != null && version > 0) version else null
        }
    }

}
