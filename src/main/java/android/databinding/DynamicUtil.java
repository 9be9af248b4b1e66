package android.databinding;

/**
 * Helpers the data binding compiler generates into the app for bindings that unbox nullable
 * variables: a null box gives the type's default value instead of throwing.
 */
public class DynamicUtil {
    public static int safeUnbox(java.lang.Integer boxed) {
        return boxed == null ? 0 : (int) boxed;
    }

    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean) boxed;
    }
}
