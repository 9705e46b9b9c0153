/*
 * Blends an overlay colour into surface colours by an amount that grows with elevation.
 * applyElevationOverlay returns its input unchanged unless the helper is enabled and the colour,
 * after a_2.j with 255, equals the stored surface colour. Only in that case does it call
 * overlaySurfaceColor, which blends by the fraction from calculateOverlayAlpha, adds a tint when
 * one is set and restores the input's alpha. All settings are fixed at construction, either read
 * through the Context or passed in directly.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Color;

public class ElevationOverlayHelper {
    /**
     * Math.round gives 5 here; overlaySurfaceColor passes it with tintColor when adding the tint.
     */
    private static final int minOverlayAlpha = (int) Math.round(5.1000000000000005);

    private final boolean enabled;
    private final int overlayColor;
    private final int tintColor;
    private final int surfaceColor;
    private final float displayDensity;



    /**
     * Reads the flag and three colours through the Context, passing false or 0 as the last
     * argument, and takes density from the display metrics.
     */
    public ElevationOverlayHelper(Context context) {
        this(
                d2.b_2.b(context, m1.b_2.q, false),
                v1.a_2.b(context, m1.b_2.p, (int) 0),
                v1.a_2.b(context, m1.b_2.o, (int) 0),
                v1.a_2.b(context, m1.b_2.m, (int) 0),
                context.getResources().getDisplayMetrics().density
        );
    }

    public ElevationOverlayHelper(
            boolean enabled,
            int overlayColor,
            int tintColor,
            int surfaceColor,
            float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.tintColor = tintColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int applyElevationOverlay(int color, float elevation) {
        return enabled && isSurfaceColor(color) ? overlaySurfaceColor(color, elevation) : color;
    }

    private boolean isSurfaceColor(int color) {
        return androidx.core.graphics.a_2.j(color, 255) == surfaceColor;
    }

    public int overlaySurfaceColor(int color, float elevation) {
        float alphaFromElevation = calculateOverlayAlpha(elevation);
        // Captured before color is reassigned, so the result keeps the caller's alpha rather than
        // the blended colour's.
        int alpha = Color.alpha(color);
        color = v1.a_2.h(androidx.core.graphics.a_2.j(color, 255), overlayColor, alphaFromElevation);
        // No tint is added when elevation yields zero alpha or tintColor is 0.
        if (alphaFromElevation > 0 && tintColor != 0) {
            color = v1.a_2.g(color, androidx.core.graphics.a_2.j(tintColor, minOverlayAlpha));
        }
        return androidx.core.graphics.a_2.j(color, alpha);
    }

    public float calculateOverlayAlpha(float elevation) {
        // Zero or negative density or elevation gives no overlay, and returning early avoids
        // dividing by a zero density.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }
        float ratio = elevation / displayDensity;
        // Example: elevation equal to density gives ratio 1 and log1p(1) ≈ 0.693, which times 4.5
        // is ≈ 3.12 and plus 2 is ≈ 5.12, so 0.0512 after dividing by 100.
        float alphaElevation = (float) Math.log1p(ratio) * 4.5f + 2;
        // The cap at 1 only takes effect once log1p(ratio) reaches about 21.8, an extremely large
        // elevation-to-density ratio.
        return Math.min(alphaElevation / 100, 1);
    }

}
