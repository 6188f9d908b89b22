/*
 * Stand-in for the Play services API descriptor that app/auth/signin names (an API's name, its
 * client builder and its client key). Sign-in services are not rebuilt here: this only lets those
 * files compile. No screen of the app uses them.
 */
package y0;

import android.content.Context;
import android.os.Looper;

public final class a_2<O extends a_2.d_2> {

    private final String name;

    public <C extends f_2> a_2(String name, a_3<C, O> builder, g_2<C> key) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /** Key of the client an API builds. */
    public static final class g_2<C extends f_2> {
    }

    /** Builds an API's client. */
    public abstract static class a_3<T extends f_2, O> {
        public abstract T a(Context context, Looper looper, a1.c_2 clientSettings, O options,
                y0.f_2 connectedCallback, y0.g_2 connectionFailedListener);
    }

    /** Options an API takes. */
    public interface d_2 {
    }

    /** A client an API builds. */
    public interface f_2 {
    }
}
