/*
 * Pins the behaviour of the helper functions in AppUtilsKt and StringUtils, with the expected
 * values as their specification. It covers one-pass sequences, radix and modulus checks, character
 * comparison, numeric mapping, error wrapping and rethrowing, builder appends, and reading a
 * binder from a Parcel.
 */
package com.dranovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.util.AppUtilsKt;
import app.util2.StringUtils;

import java.util.Arrays;
import java.util.List;

import kotlin.sequences.Sequence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public helpers do what their comments say. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void sequencesAreConstrainedToOnePass() {
        Sequence<String> sequence = AppUtilsKt.asConstrainedSequence(Arrays.asList("a", "b").iterator());
        assertEquals(List.of("a", "b"), AppUtilsKt.toList(sequence));
        // A second pass over the same sequence must throw IllegalStateException instead of
        // returning an empty list from the spent iterator.
        assertThrows(IllegalStateException.class, () -> AppUtilsKt.toList(sequence));
    }

    @Test
    public void numberAndCharacterHelpers() {
        assertEquals(16, AppUtilsKt.checkRadix(16));
        assertEquals("radix 37 was not in valid range 2..36",
                assertThrows(IllegalArgumentException.class, () -> AppUtilsKt.checkRadix(37)).getMessage());
        // The result is 2 for -7 and 3, where Java's -7 % 3 gives -1.
        assertEquals(2, AppUtilsKt.positiveMod(-7, 3));
        assertTrue(AppUtilsKt.charsEqual('a', 'A', true));
        assertFalse(AppUtilsKt.charsEqual('a', 'A', false));
        assertEquals('T', AppUtilsKt.first("Tue"));
        assertThrows(java.util.NoSuchElementException.class, () -> AppUtilsKt.first(""));
        assertEquals(11f, StringUtils.mapFloat(5, 1, 2, 3), 0f);
        assertEquals(11, StringUtils.mapInt(7, 3, 2, 1));
        assertEquals(6, StringUtils.lengthPlus(null, 2));
    }

    @Test
    public void errorHelpers() {
        Throwable error = new RuntimeException("boom");
        // Suppressing an error into itself is skipped instead of throwing, so only the
        // IllegalStateException is kept, as the count of 1 shows.
        AppUtilsKt.addSuppressed(error, error);
        AppUtilsKt.addSuppressed(error, new IllegalStateException());
        assertEquals(1, error.getSuppressed().length);
        assertEquals("Failure(java.lang.RuntimeException: boom)", AppUtilsKt.failure(error).toString());
        assertEquals("Scheduler Callable result can't be null",
                assertThrows(NullPointerException.class, () -> AppUtilsKt.schedulerFromCallable(() -> null)).getMessage());
        assertThrows(StackOverflowError.class, () -> AppUtilsKt.rethrowFatal(new StackOverflowError()));
        // A non-fatal error passes through rethrowFatal without being thrown.
        AppUtilsKt.rethrowFatal(error);
        // The error built from "failed" still carries a null message.
        assertNull(StringUtils.remoteErrorOf("failed", error).getMessage());
    }

    @Test
    public void buildersAndParcels() {
        StringBuilder builder = new StringBuilder("x");
        assertEquals("xab", StringUtils.appendTwo(builder, "a", "b"));
        assertEquals("a1b2", StringUtils.formatMixedFive(1, "a", 1, "b", 2));
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(null);
        parcel.setDataPosition(0);
        // A null binder written to the parcel reads back as a null interface.
        assertNull(StringUtils.readBinderAsInterface(parcel));
    }
}
