/*
 * Defines only VERSION.SDK_INT, assigned in a static block so it is not a compile-time constant
 * and is read at runtime.
 */
package android.os;

// RxJava reads Build.VERSION through the system class loader, outside Robolectric's sandbox, where
// the raw android-all class cannot load; this copy answers it there. The sandbox reads the real one.
public class Build {
    public static class VERSION {
        public static final int SDK_INT;

        static {
            SDK_INT = 35;
        }
    }
}
