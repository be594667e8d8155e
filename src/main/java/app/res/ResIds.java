/*
 * Holds one theme resource id as a fixed compile-time integer constant.
 */
package app.res;

public abstract class ResIds {
    public static final int themeRes = 2132017482;
}
