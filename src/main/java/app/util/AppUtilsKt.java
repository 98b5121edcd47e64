/*
 * Static helpers with no shared state: Kotlin-style extensions for sequences, throwables,
 * characters, strings and results, plus RxJava routines that obtain a scheduler from a callable
 * and report errors. The methods do not call each other, and PostAdapter uses first to upper-case
 * its date text. Only reportError reaches beyond its arguments, through the current thread's
 * uncaught exception handler.
 */
package app.util;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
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
     * Returns a sequence over the iterator, wrapped in a ConstrainedOnceSequence unless it already
     * is one.
     */
    public static final <T> Sequence<T> asConstrainedSequence(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "$this$asSequence");
        // Constraining the sequence makes a second iteration throw IllegalStateException instead
        // of quietly reading an exhausted iterator.
        Sequence<T> sequence = SequencesKt.asSequence(iterator);
        Intrinsics.checkNotNullParameter(sequence, "$this$constrainOnce");
        // A sequence that is already a ConstrainedOnceSequence comes back unchanged, so it is never
        // wrapped twice.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence<>(sequence);
    }

    /**
     * Calls the callable once; a null result or any thrown exception goes through
     * ExceptionHelper.wrapOrThrow, which rethrows Errors, rethrows runtime exceptions such as the
     * null-result NullPointerException unchanged, and wraps checked exceptions in
     * RuntimeException.
     */
    public static Scheduler schedulerFromCallable(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable result can't be null");
        } catch (Throwable throwable) {
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    }

    /**
     * A null argument becomes a NullPointerException. The listed types pass through as they are,
     * and any other throwable is wrapped in UndeliverableException. The result is printed and
     * then handed to the current thread's uncaught exception handler.
     */
    public static void reportError(Throwable throwable) {
        Throwable error;
        if (throwable == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!((throwable instanceof OnErrorNotImplementedException) || (throwable instanceof IllegalStateException) || (throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException) || (throwable instanceof CompositeException))) {
            error = new UndeliverableException(throwable);
        } else {
            error = throwable;
        }
        // The trace is printed before the handler runs, so it reaches standard error even if the
        // handler ends the process.
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        // A thread without its own handler returns its ThreadGroup here, which passes the error on
        // to the default handler if one is set.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    /**
     * Drains the sequence in order; optimizeReadOnlyList then returns an empty list for no
     * elements, a one-element list for one, and the filled ArrayList otherwise. A constrained
     * sequence can be passed here only once.
     */
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        Intrinsics.checkNotNullParameter(sequence, "$this$toList");
        Intrinsics.checkNotNullParameter(sequence, "$this$toMutableList");
        ArrayList list = new ArrayList();
        Intrinsics.checkNotNullParameter(sequence, "$this$toCollection");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(list);
    }

    /**
     * The identity check is needed because Throwable.addSuppressed throws IllegalArgumentException
     * when given itself.
     */
    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    /**
     * Accepts 2 to 36 inclusive, the span of Character.MIN_RADIX to MAX_RADIX: 16 is returned,
     * while 1 or 37 throws with the range in the message.
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
    }

    /**
     * Returns a Kotlin Result failure as Object, because Result is an inline class with no
     * separate JVM type.
     */
    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return ResultKt.createFailure(exception);
    }

    /**
     * With ignoreCase set, both the upper-case and the lower-case mappings are compared, because
     * some characters match under only one of them.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        // For example, 'a' and 'A' compare true with ignoreCase and false without it.
        return first == second || (ignoreCase && (Character.toUpperCase(first) == Character.toUpperCase(second) || Character.toLowerCase(first) == Character.toLowerCase(second)));
    }

    /**
     * An empty sequence throws NoSuchElementException rather than returning a placeholder.
     */
    public static final char first(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "$this$first");
        if (!(charSequence.length() == 0)) {
            return charSequence.charAt(0);
        }
        throw new NoSuchElementException("Char sequence is empty.");
    }

    public static final String simpleClassName(Object obj) {
        // A null obj throws NullPointerException; the name carries no package.
        return obj.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object obj) {
        // Uses the identity hash, so an overridden hashCode has no effect; 255 would print as ff.
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Gives a result in [0, divisor) for positive divisor. For example, -7 % 3 is -1, which becomes
     * 2. A divisor of 0 throws ArithmeticException.
     */
    public static final int positiveMod(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? divisor + remainder : remainder;
    }

    /**
     * Only these three fatal kinds are rethrown; anything else, including null, returns normally
     * for the caller to handle.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }
}
