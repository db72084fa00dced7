/*
 * Test helper that starts StubServer and polls for asynchronous results by repeatedly draining the
 * Robolectric main looper until a condition holds.
 */
package com.jalsalin.lenovo;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: starts the backend stand-in and waits for answers that arrive off the main thread. */
public final class Backend {

    private Backend() {
    }

    public static void start() {
        StubServer.ensureStarted();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets callbacks posted from network threads run before the condition is
            // checked; the 20 ms sleep gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
