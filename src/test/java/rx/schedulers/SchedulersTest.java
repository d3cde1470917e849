/*
 * Checks RxJava 1's Schedulers under Robolectric. Work must move off the caller thread or onto a
 * given executor, io() must stay cached until reset() builds a new one, and shutdown() must stop
 * the pools until start() brings them back.
 */
package rx.schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.Scheduler;

// Under Robolectric: with android classes on the classpath RxJava reads android.os.Build.
@RunWith(RobolectricTestRunner.class)
public class SchedulersTest {

    private static Thread runOn(Scheduler scheduler) {
        // Blocks the caller until the callable has run on the scheduler, then returns the thread
        // it ran on.
        return Observable.fromCallable(Thread::currentThread).subscribeOn(scheduler).toBlocking().single();
    }

    private static boolean runsWork(Scheduler scheduler) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Scheduler.Worker worker = scheduler.createWorker();
        try {
            worker.schedule(done::countDown);
            // False when the task does not run within 300 ms or is refused. The finally block
            // always unsubscribes the worker.
            return done.await(300, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException refused) {
            return false;
        } finally {
            worker.unsubscribe();
        }
    }

    @Test
    public void workRunsOffTheCallerThreadAndOnTheGivenExecutor() {
        Thread caller = Thread.currentThread();
        assertNotSame(caller, runOn(Schedulers.io()));
        assertNotSame(caller, runOn(Schedulers.computation()));
        assertNotSame(caller, runOn(Schedulers.newThread()));

        // The thread name lets the test tell this executor apart from the pools; shutdown in
        // finally stops its non-daemon thread.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "given-executor"));
        try {
            assertEquals("given-executor", runOn(Schedulers.from(executor)).getName());
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void resetBuildsNewSchedulersAndStartRevivesAfterShutdown() throws InterruptedException {
        Scheduler io = Schedulers.io();
        assertSame(io, Schedulers.io());
        Schedulers.reset();
        assertNotSame(io, Schedulers.io());
        assertTrue(runsWork(Schedulers.io()));

        // After shutdown, computation runs nothing until start(), which must revive io as well.
        Schedulers.shutdown();
        assertFalse(runsWork(Schedulers.computation()));
        Schedulers.start();
        assertTrue(runsWork(Schedulers.computation()));
        assertTrue(runsWork(Schedulers.io()));
    }
}
