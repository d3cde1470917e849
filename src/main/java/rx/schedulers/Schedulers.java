package rx.schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import rx.internal.schedulers.GenericScheduledExecutorService;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.internal.schedulers.TrampolineScheduler;
import rx.plugins.RxJavaHooks;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.Scheduler;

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
    private final Scheduler computationScheduler;
    private final Scheduler ioScheduler;
    private final Scheduler newThreadScheduler;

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
     * Each scheduler comes from the RxJavaSchedulersHook getter when that returns non-null, otherwise from the matching
     * RxJavaSchedulersHook.create...Scheduler() factory.
     */
    private Schedulers() {
        RxJavaSchedulersHook rp = RxJavaPlugins.getInstance().getSchedulersHook();

        Scheduler c = rp.getComputationScheduler();
        if (c != null) {
            computationScheduler = c;
        } else {
            computationScheduler = RxJavaSchedulersHook.createComputationScheduler();
        }

        Scheduler io = rp.getIOScheduler();
        if (io != null) {
            ioScheduler = io;
        } else {
            ioScheduler = RxJavaSchedulersHook.createIoScheduler();
        }

        Scheduler nt = rp.getNewThreadScheduler();
        if (nt != null) {
            newThreadScheduler = nt;
        } else {
            newThreadScheduler = RxJavaSchedulersHook.createNewThreadScheduler();
        }
    }

    /**
     * Returns a {@link Scheduler} that executes tasks immediately.
     *
     * @return a {@link Scheduler} that executes tasks immediately.
     */
    public static Scheduler immediate() {
        return rx.internal.schedulers.ImmediateScheduler.INSTANCE;
    }

    /**
     * Returns a {@link Scheduler} that queues work on the current thread.
     *
     * @return a {@link Scheduler} that queues work on the current thread.
     */
    public static Scheduler trampoline() {
        return TrampolineScheduler.INSTANCE;
    }

    /**
     * Creates and returns a {@link Scheduler} that schedules work on the given
     * {@link Executor}.
     *
     * @return a {@link Scheduler} that schedules work on the given
     * {@link Executor}.
     */
    public static Scheduler from(Executor executor) {
        return new rx.internal.schedulers.ExecutorScheduler(executor);
    }

    /**
     * Returns a {@link Scheduler} that runs work on new threads.
     *
     * @return a {@link Scheduler} that runs work on new threads.
     */
    public static Scheduler newThread() {
        // Each call goes through getInstance(), so after reset() a fresh instance is built here.
        return RxJavaHooks.onNewThreadScheduler(getInstance().newThreadScheduler);
    }

    /**
     * Returns a {@link Scheduler} intended for computational work.
     * <p>
     * If the work here is blocking (e.g. IO, database, network calls, otherwise "I/O bound",
     * then use {@link #io()} instead.
     *
     * @return a {@link Scheduler} meant for computation-bound work
     */
    public static Scheduler computation() {
        return RxJavaHooks.onComputationScheduler(getInstance().computationScheduler);
    }

    /**
     * Returns a {@link Scheduler} intended for IO-bound work.
     * <p>
     * This can be used for asynchronously performing blocking IO.
     *
     * @return a {@link Scheduler} meant for IO-bound work
     */
    public static Scheduler io() {
        return RxJavaHooks.onIOScheduler(getInstance().ioScheduler);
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
            GenericScheduledExecutorService.INSTANCE.start();
        }
    }

    /**
     * Shuts down any standard scheduler that requires explicit shutdown.
     */
    public static void shutdown() {
        Schedulers c = getInstance();
        c.shutdownWorkers();
        synchronized (c) {
            GenericScheduledExecutorService.INSTANCE.shutdown();
        }
    }

    /**
     * Only schedulers that are instances of SchedulerLifecycle are started. Any other scheduler is left untouched.
     */
    synchronized void startWorkers() {
        if (computationScheduler instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) computationScheduler).start();
        }
        if (ioScheduler instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) ioScheduler).start();
        }
        if (newThreadScheduler instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) newThreadScheduler).start();
        }
    }

    /**
     * Also runs on an instance that lost the race in getInstance() and on one dropped by reset().
     */
    synchronized void shutdownWorkers() {
        if (computationScheduler instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) computationScheduler).shutdown();
        }
        if (ioScheduler instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) ioScheduler).shutdown();
        }
        if (newThreadScheduler instanceof SchedulerLifecycle) {
            ((SchedulerLifecycle) newThreadScheduler).shutdown();
        }
    }
}
