/*
 * Wraps a Path in a PathInterpolator, so callers receive it only through the general Interpolator
 * type.
 */
package app.interp;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {
    public static Interpolator createPathInterpolator(Path path) {
        return new PathInterpolator(path);
    }
}
