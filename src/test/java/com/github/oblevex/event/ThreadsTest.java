/*
 * Checks that Threads runs a callback on a different thread from the caller, passing its argument;
 * each callback records argument, thread and nanoTime in a queue that the test thread waits on.
 */
package com.github.oblevex.event;

import static org.junit.Assert.*;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ThreadsTest {

    final LinkedBlockingQueue<Object[]> done = new LinkedBlockingQueue<>();

    /**
     * If nothing arrives within ten seconds, got is null, so indexing it fails the test.
     */
    Object[] await() throws InterruptedException {
        Object[] got = done.poll(10, TimeUnit.SECONDS);
        assertNotSame(Thread.currentThread(), got[1]);
        return got;
    }

    void put(Object argument) {
        done.add(new Object[] {argument, Thread.currentThread(), System.nanoTime()});
    }

    @Test
    public void delayRunsWithArgumentAfterDelay() throws Exception {
        long before = System.nanoTime();
        Threads.delay(0.3, "a", this::put);
        Object[] got = await();
        assertEquals("a", got[0]);
        // A 0.3 second delay means at least 300,000,000 ns must pass between the call and the
        // callback.
        assertTrue((long) got[2] - before >= 300_000_000);
    }

    @Test
    public void runParralelRunsWithArgument() throws Exception {
        Threads.runParralel("b", this::put);
        assertEquals("b", await()[0]);
    }
}
