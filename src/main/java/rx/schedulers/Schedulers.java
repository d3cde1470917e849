package rx.schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import rx.c.c.d_2;
import rx.c.c.j;
import rx.c.c.l;
import rx.e.c_2;
import rx.e.f;
import rx.e.g;
import rx.g_2;

/**
 * Utility class for pre-defined (in-built) Schedulers
 * and creating custom Schedulers.
 */
public final class Schedulers {

    /**
     * Holds the one shared instance; reset() sets it back to null so that the next access builds a
     * new one.
     */
    private static final AtomicReference<Schedulers> instance = new AtomicReference<Schedulers>();
    private final g_2 computationScheduler;
    private final g_2 ioScheduler;
    private final g_2 newThreadScheduler;

    /**
     * Creates the instance lazily without locking, and every caller receives the same instance
     * even when several threads race here.
     */
    private static Schedulers getInstance() {
        for (; ; ) {
            Schedulers current = instance.get();

            if (current != null) {
                return current;
            }

            Schedulers update = new Schedulers();

            // Only the thread whose compareAndSet succeeds publishes its instance. The loop then
            // re-reads whatever instance won.
            if (instance.compareAndSet(null, update)) {
                return update;
            } else {
                // another thread set the instance first; release this one's workers
                update.shutdownWorkers();
            }
        }
    }

    /**
     * Each scheduler comes from f.a().f() when that returns non-null, otherwise from the matching
     * g factory.
     */
    private Schedulers() {
        g rp = f.a().f();

        g_2 c = rp.d();
        if (c != null) {
            computationScheduler = c;
        } else {
            computationScheduler = g.a();
        }

        g_2 io = rp.e();
        if (io != null) {
            ioScheduler = io;
        } else {
            ioScheduler = g.b();
        }

        g_2 nt = rp.f();
        if (nt != null) {
            newThreadScheduler = nt;
        } else {
            newThreadScheduler = g.c();
        }
    }

    /**
     * Returns a {@link g_2} that executes tasks immediately.
     *
     * @return a {@link g_2} that executes tasks immediately.
     */
    public static g_2 immediate() {
        return rx.c.c.f.a;
    }

    /**
     * Returns a {@link g_2} that queues work on the current thread.
     *
     * @return a {@link g_2} that queues work on the current thread.
     */
    public static g_2 trampoline() {
        return l.a;
    }

    /**
     * Creates and returns a {@link g_2} that schedules work on the given
     * {@link Executor}.
     *
     * @return a {@link g_2} that schedules work on the given
     * {@link Executor}.
     */
    public static g_2 from(Executor executor) {
        return new rx.c.c.c_2(executor);
    }

    /**
     * Returns a {@link g_2} that runs work on new threads.
     *
     * @return a {@link g_2} that runs work on new threads.
     */
    public static g_2 newThread() {
        // Each call goes through getInstance(), so after reset() a fresh instance is built here.
        return c_2.c(getInstance().newThreadScheduler);
    }

    /**
     * Returns a {@link g_2} intended for computational work.
     * <p>
     * If the work here is blocking (e.g. IO, database, network calls, otherwise "I/O bound",
     * then use {@link #io()} instead.
     *
     * @return a {@link g_2} meant for computation-bound work
     */
    public static g_2 computation() {
        return c_2.a(getInstance().computationScheduler);
    }

    /**
     * Returns a {@link g_2} intended for IO-bound work.
     * <p>
     * This can be used for asynchronously performing blocking IO.
     *
     * @return a {@link g_2} meant for IO-bound work
     */
    public static g_2 io() {
        return c_2.b(getInstance().ioScheduler);
    }

    /**
     * @return a new {@link TestScheduler} instance for testing purposes.
     */
    public static TestScheduler test() {
        return new TestScheduler();
    }

    /**
     * Resets the Rx schedulers. Behavior is undefined for Schedulers currently being used.
     * <p>
     * Drops the current instance and shuts down its workers; the next access creates fresh
     * schedulers.
     */
    public static void reset() {
        // getAndSet hands a given instance to at most one concurrent caller, so its workers are
        // shut down only once per reset.
        Schedulers c = instance.getAndSet(null);
        if (c != null) {
            c.shutdownWorkers();
        }
    }

    /**
     * Starts any standard scheduler that requires explicit starting.
     */
    public static void start() {
        Schedulers c = getInstance();
        c.startWorkers();
        // Locks the same monitor as the synchronized startWorkers/shutdownWorkers, so this step
        // does not interleave with them.
        synchronized (c) {
            d_2.a.a();
        }
    }

    /**
     * Shuts down any standard scheduler that requires explicit shutdown.
     */
    public static void shutdown() {
        Schedulers c = getInstance();
        c.shutdownWorkers();
        synchronized (c) {
            d_2.a.b();
        }
    }

    /**
     * Only schedulers that are instances of j are started. Any other scheduler is left untouched.
     */
    synchronized void startWorkers() {
        if (computationScheduler instanceof j) {
            ((j) computationScheduler).a();
        }
        if (ioScheduler instanceof j) {
            ((j) ioScheduler).a();
        }
        if (newThreadScheduler instanceof j) {
            ((j) newThreadScheduler).a();
        }
    }

    /**
     * Also runs on an instance that lost the race in getInstance() and on one dropped by reset().
     */
    synchronized void shutdownWorkers() {
        if (computationScheduler instanceof j) {
            ((j) computationScheduler).b();
        }
        if (ioScheduler instanceof j) {
            ((j) ioScheduler).b();
        }
        if (newThreadScheduler instanceof j) {
            ((j) newThreadScheduler).b();
        }
    }
}
