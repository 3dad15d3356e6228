/*
 * Provides shared I/O, computation, single-thread and new-thread schedulers. Each concrete
 * scheduler is built in a holder class and handed out through a supplier. When SchedulerProvider
 * is initialised, each supplier goes once through a SchedulerPlugins init hook and the result is
 * stored in a static field. The getters then pass the stored instance through a matching
 * SchedulerPlugins hook on every call and return whatever that hook returns. Executor-backed
 * schedulers are never stored; each call asks SchedulerPlugins.createExecutorScheduler for one.
 */
package app.rx.schedulers;

import reactive.Scheduler;

import java.util.concurrent.Executor;

import functions.SchedulerSupplier;
import schedulers.ComputationScheduler;
import schedulers.IoScheduler;
import schedulers.NewThreadScheduler;
import schedulers.SchedulersHelper;
import schedulers.SingleThreadScheduler;
import plugins.SchedulerPlugins;

public abstract class SchedulerProvider {

    /**
     * The hook runs on each call, so the returned scheduler is not fixed the way ioScheduler is.
     */
    public static Scheduler getIoScheduler() {
        return SchedulerPlugins.onIoScheduler(
                ioScheduler);
    }

    /**
     * Shorthand for fromExecutorWithOptions with fifo and interruptibleWorker both false.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return fromExecutorWithOptions(
                executor, false, false);
    }

    public static Scheduler fromExecutorWithOptions(
            Executor executor, boolean fifo, boolean interruptibleWorker) {
        return SchedulerPlugins.createExecutorScheduler(
                executor, fifo, interruptibleWorker);
    }

    public static Scheduler getComputationScheduler() {
        return SchedulerPlugins.onComputationScheduler(
                computationScheduler);
    }

    public static Scheduler getSingleThreadScheduler() {
        return SchedulerPlugins.onSingleThreadScheduler(
                singleThreadScheduler);
    }

    /**
     * The JVM initialises a holder class on first use of its field, so its scheduler is built then
     * and only once, not when SchedulerProvider itself loads.
     */
    public abstract static class SingleThreadHolder {
        public static final Scheduler scheduler =
                new SingleThreadScheduler();
    }

    public abstract static class ComputationHolder {
        public static final Scheduler scheduler =
                new ComputationScheduler();
    }

    public abstract static class IoHolder {
        public static final Scheduler scheduler =
                new IoScheduler();
    }

    public abstract static class NewThreadHolder {
        public static final Scheduler scheduler =
                new NewThreadScheduler();
    }

    /**
     * Each supplier only reads its holder's field, so the first get call triggers that holder's
     * one-time construction.
     */
    public static final class SingleThreadSupplier implements SchedulerSupplier {

        @Override
        public Scheduler get() {
            return SingleThreadHolder.scheduler;
        }
    }

    public static final class ComputationSupplier implements SchedulerSupplier {

        @Override
        public Scheduler get() {
            return ComputationHolder.scheduler;
        }
    }

    public static final class IoSupplier implements SchedulerSupplier {

        @Override
        public Scheduler get() {
            return IoHolder.scheduler;
        }
    }

    public static final class NewThreadSupplier implements SchedulerSupplier {

        @Override
        public Scheduler get() {
            return NewThreadHolder.scheduler;
        }
    }

    /**
     * These initialisers run in textual order during class initialisation: single-thread, I/O,
     * computation, immediate, then new-thread.
     */
    public static final Scheduler singleThreadScheduler =
            SchedulerPlugins.initSingleThreadScheduler(
                    new SingleThreadSupplier());

    public static final Scheduler ioScheduler =
            SchedulerPlugins.initIoScheduler(
                    new IoSupplier());
    public static final Scheduler computationScheduler =
            SchedulerPlugins.initComputationScheduler(
                    new ComputationSupplier());

    /**
     * Taken directly from SchedulersHelper, with no init hook and no getter in this class.
     */
    public static final Scheduler immediateScheduler =
            SchedulersHelper.immediate();

    public static final Scheduler newThreadScheduler =
            SchedulerPlugins.initNewThreadScheduler(
                    new NewThreadSupplier());

}
