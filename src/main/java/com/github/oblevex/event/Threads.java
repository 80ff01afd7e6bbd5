/*
 * Runs a consumer with its argument on a new low-priority thread, either at once or after a delay
 * in seconds; each call starts its own thread.
 */
package com.github.oblevex.event;

import java.util.function.Consumer;

public final class Threads extends Thread {

    private Threads(long nanoDelay, Object argument, Consumer<Object> action) {
        this.start = System.nanoTime() + nanoDelay;
        this.argument = argument;
        this.action = action;
        setPriority(MIN_PRIORITY);
        // The thread starts only after all fields are set, so run always sees them.
        start();
    }

    final long start;
    final Consumer<Object> action;
    final Object argument;

    @Override
    public void run() {
        // Busy-wait until the scheduled start time is reached
        while (System.nanoTime() < start) {}
        action.accept(argument);
    }

    public static final void delay(double seconds, Object argument, Consumer<Object> action) {
        // For example, 0.5 seconds becomes 500_000_000 nanoseconds, and the cast drops any
        // fraction of a nanosecond.
        new Threads((long)(seconds * 1_000_000_000), argument, action);
    }

    public static final void delay(double seconds, Consumer<Object> action) {
        delay(seconds, null, action);
    }

    public static final void runParralel(Object argument, Consumer<Object> action) {
        new Threads(0, argument, action);
    }

    public static final void runParralel(Consumer<Object> action) {
        runParralel(null, action);
    }
}
