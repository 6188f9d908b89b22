/*
 * Stand-in for the Play services sign-in client that app/auth/signin builds. Sign-in services are
 * not rebuilt here: the client connects to nothing.
 */
package m1;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.auth.signin.SignInConfig;

public class f_2 implements y0.a_2.f_2 {

    public f_2(Context context, Looper looper, boolean requiresSignIn, a1.c_2 clientSettings,
            SignInConfig config, y0.f_2 connectedCallback, y0.g_2 connectionFailedListener) {
    }

    public f_2(Context context, Looper looper, boolean requiresSignIn, a1.c_2 clientSettings,
            Bundle options, y0.f_2 connectedCallback, y0.g_2 connectionFailedListener) {
    }
}
