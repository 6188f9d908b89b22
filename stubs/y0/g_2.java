/*
 * Stand-in for the Play services connection-failure listener that app/auth/signin names as a
 * parameter type. Sign-in services are not rebuilt here.
 */
package y0;

public interface g_2 {
}
