/*
 * Stand-in for the Play services connection callback that app/auth/signin names as a parameter
 * type. Sign-in services are not rebuilt here.
 */
package y0;

public interface f_2 {
}
