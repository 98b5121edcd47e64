/*
 * Static helpers, with no shared state, for linear number mapping, joining strings through
 * StringBuilders, logging built text, and two binder-related conversions. Methods that take a
 * StringBuilder append to it and so change the caller's builder; those returning a String return
 * the builder's whole contents, including anything it held before. Capacity arguments only size
 * the new builder's initial buffer.
 */
package app.util2;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public StringUtils() {
    }

    /**
     * Shifts value by start, scales it, then adds offset; for example value 5, start 1, scale 2
     * and offset 3 give 4 * 2 + 3 = 11.
     */
    public static float mapFloat(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    /**
     * Multiplies before dividing, and integer division truncates toward zero: 7, 3, 2, 1 gives 21
     * / 2 = 10, plus 1 = 11. A zero divisor throws ArithmeticException and a very large product
     * wraps around.
     */
    public static int mapInt(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    /**
     * The fragment's text comes from its toString; a null fragment or string appears as null.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder builderMixedFive(int capacity, String first, int second, String third, int fourth) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder builderFour(int capacity, String first, String second, String third, String fourth) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderOf(String text) {
        return (new StringBuilder()).append(text);
    }

    public static StringBuilder newBuilderThree(String first, String second, String third) {
        return (new StringBuilder()).append(first).append(second).append(third);
    }

    /**
     * A null text becomes the four-character string null, so lengthPlus(null, 2) returns 6.
     */
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }

    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void logWarnAppended(StringBuilder builder, String first, String second, String third, String tag) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        Log.w(tag, builder.toString());
    }

    /**
     * The returned RemoteException carries neither the message nor the error; those go only to the
     * helper call before it.
     */
    public static RemoteException remoteErrorOf(String message, Throwable error) {
        c.c.c.b.b.a.x2(message, error);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after reading, so the caller must not use it again.
     */
    public static IObjectWrapper readBinderAsInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static String formatIntText(int capacity, String text, int number) {
        return (new StringBuilder(capacity)).append(text).append(number).toString();
    }

    public static String formatMixedFive(int capacity, String first, int second, String third, int fourth) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String formatThree(int capacity, String first, String second) {
        return (new StringBuilder(capacity)).append(first).append(second).toString();
    }
    public static String formatFour(int capacity, String first, String second, String third) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).toString();
    }

    /**
     * Appends a space, then the view, its adapter, layout manager and context, each through
     * toString, and returns the builder's whole text.
     */
    public static String appendViewDescription(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }
}
