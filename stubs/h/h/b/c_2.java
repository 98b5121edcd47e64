package h.h.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * The minified name under which the decompiled Java files call Kotlin's null-check intrinsics. No
 * registry serves that name, so this stand-in hands each call on to kotlin-stdlib's Intrinsics.
 */
public final class c_2 {

    private c_2() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void i(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
