package app.util;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class AppUtilsKt {
    /**
     * Returns a sequence over the iterator, wrapped in a unless it already is one.
     */
    public static final <T> Sequence<T> asConstrainedSequence(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "$this$asSequence");
        Sequence<T> sequence = SequencesKt.asSequence(iterator);
        Intrinsics.checkNotNullParameter(sequence, "$this$constrainOnce");
        // A sequence that is already an instance of a comes back unchanged, so it is never wrapped
        // twice.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence<>(sequence);
    }

    /**
     * Every failure, including a null result, leaves through the rethrow in the catch block.
     */
    public static Scheduler schedulerFromCallable(Callable<Scheduler> callable) {
        try {
            Scheduler call = callable.call();
            if (call != null) {
                return call;
            }
            // Throwing here sends a null result down the same catch path as an exception from
            // call().
            throw new NullPointerException("Scheduler Callable result can't be null");
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    /**
     * A null argument becomes a NullPointerException. The listed types pass through as they are,
     * and any other throwable is wrapped in d_2. The result is printed and then handed to the
     * current thread's uncaught exception handler.
     */
    public static void reportError(Throwable th) {
        Throwable error;
        if (th == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!((th instanceof OnErrorNotImplementedException) || (th instanceof IllegalStateException) || (th instanceof NullPointerException) || (th instanceof IllegalArgumentException) || (th instanceof CompositeException))) {
            error = new UndeliverableException(th);
        } else {
            error = th;
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "$this$toList");
        Intrinsics.checkNotNullParameter(sequence, "$this$toMutableList");
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNullParameter(sequence, "$this$toCollection");
        Intrinsics.checkNotNullParameter(arrayList, "destination");
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }

    public static final void addSuppressed(Throwable th, Throwable th2) {
        Intrinsics.checkNotNullParameter(th, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(th2, "exception");
        // A throwable is never added as suppressed to itself.
        if (th != th2) {
            th.addSuppressed(th2);
        }
    }

    /**
     * Accepts 2 to 36 inclusive, the range Character.forDigit supports. For example, 16 is
     * returned and 37 throws.
     */
    public static final int checkRadix(int i) {
        if (2 <= i && 36 >= i) {
            return i;
        }
        throw new IllegalArgumentException("radix " + i + " was not in valid range " + new IntRange(2, 36));
    }

    public static final Object failure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return ResultKt.createFailure(th);
    }

    /**
     * With z set, both the upper-case and the lower-case mappings are compared, because some
     * characters match under only one of them.
     */
    public static final boolean charsEqual(char c, char c2, boolean z) {
        return c == c2 || (z && (Character.toUpperCase(c) == Character.toUpperCase(c2) || Character.toLowerCase(c) == Character.toLowerCase(c2)));
    }

    /**
     * Throws NoSuchElementException on an empty sequence.
     */
    public static final char first(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "$this$first");
        if (!(charSequence.length() == 0)) {
            return charSequence.charAt(0);
        }
        throw new NoSuchElementException("Char sequence is empty.");
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        // Uses the identity hash, so an overridden hashCode does not change the result.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Gives a result in [0, i2) for positive i2. For example, -7 % 3 is -1, which becomes 2. An i2
     * of 0 throws ArithmeticException.
     */
    public static final int positiveMod(int i, int i2) {
        int i3 = i % i2;
        return i3 < 0 ? i2 + i3 : i3;
    }

    /**
     * Rethrows only VM errors, ThreadDeath and linkage errors. Any other throwable returns
     * normally for the caller to handle.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }
}
