package app.media2;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The pool that FileSizeFetcher runs its size look-ups on. */
public class CustomExecutorServiceTest {

    @Test
    public void aTaskThatThrowsDoesNotStopLaterTasks() throws InterruptedException {
        CustomExecutorService pool = new CustomExecutorService(1, 1000L, "test");
        CountDownLatch ran = new CountDownLatch(1);
        pool.execute(() -> {
            throw new IllegalStateException("failed look-up");
        });
        pool.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        pool.shutdown();
    }
}
