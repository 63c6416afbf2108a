/*
 * Drives the app's coroutine helpers without a real event loop. Tasks given to a dispatcher pile
 * up in `queue` until runQueue runs them, and a Frame continuation records every resumption in
 * `resumed`. The tests check when a helper returns its value directly and when it suspends and
 * resumes later, how launched jobs attach to their scope, and how returned values and thrown
 * failures reach the continuation.
 */
package app.coroutines;

import static org.junit.Assert.*;

import app.audio.MediaHelper;
import app.util2.*;

import java.util.*;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.*;

import org.junit.Test;

import states.FailedState;

public class CoroutineHelpersTest {
    /**
     * Tasks handed to the queued dispatcher; none of them runs until runQueue drains the list.
     */
    final List<Runnable> queue = new ArrayList<>();
    final List<Object> resumed = new ArrayList<>();
    /**
     * A dispatcher whose executor only appends to the queue, so any switch to it suspends until
     * the test runs the queue.
     */
    final CoroutineDispatcher queued = new ExecutorCoroutineDispatcherImpl(queue::add);

    /**
     * A continuation that records the raw result object. A failure arrives as a Result failure
     * value, which the tests compare with ResultKt.createFailure.
     */
    class Frame implements continuations.Continuation<Object> {
        final CoroutineContext context;

        Frame(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            resumed.add(result);
        }
    }

    /**
     * Takes tasks from the front, so they run in the order they were queued, and tasks queued
     * during a run are also run before the loop ends.
     */
    void runQueue() {
        while (!queue.isEmpty()) queue.remove(0).run();
    }

    // Answers the name in the block's context.
    static final Function2<Object, Object, Object> name = (scope, c) -> ((CoroutineScope) scope).getCoroutineContext().get(CoroutineName.Key).getName();

    @Test
    public void runInContextRunsInPlaceOrOnTheOtherDispatcher() {
        CompletableJob job = JobKt.Job(null);
        Frame frame = new Frame(job.plus(new CoroutineName("base")));
        // An empty context or one that only changes the name runs the block in place and returns
        // its value. A context with another dispatcher returns COROUTINE_SUSPENDED and resumes the
        // frame only once the queue runs, still named "base" because only the dispatcher was
        // added. After the job is cancelled, even the in-place call throws CancellationException.
        assertEquals("base", AppUtils.runInContext(EmptyCoroutineContext.INSTANCE, name, frame));
        assertEquals("inner", AppUtils.runInContext(new CoroutineName("inner"), name, frame));
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), AppUtils.runInContext(queued, name, frame));
        assertTrue(resumed.isEmpty());
        runQueue();
        assertEquals(List.of("base"), resumed);
        job.cancel((CancellationException) null);
        assertThrows(CancellationException.class, () -> AppUtils.runInContext(EmptyCoroutineContext.INSTANCE, name, frame));
    }

    @Test
    public void launchedCoroutinesRunOnTheirDispatcherAsChildrenOfTheScope() {
        // With an empty context, createScope supplies its own job; a given job is used as it is.
        CoroutineScope scope = MediaHelper.Companion.createScope(EmptyCoroutineContext.INSTANCE);
        CompletableJob given = JobKt.Job(null);
        assertSame(given, MediaHelper.Companion.createScope(given).getCoroutineContext().get(Job.Key));
        // Both launches wait on the queued dispatcher and become children of the scope's job. The
        // receiver each block records is its own job, so `resumed` lists the jobs in launch order
        // once the queue has run.
        Job launched = AppUtils.launchCoroutine(scope, queued, (receiver, c) -> resumed.add(receiver), 2);
        Job plain = AppUtils.launchCoroutine(scope, queued, (receiver, c) -> resumed.add(receiver), 0);
        assertTrue(launched.isActive() && resumed.isEmpty());
        assertTrue(SequencesKt.contains(scope.getCoroutineContext().get(Job.Key).getChildren(), launched));
        runQueue();
        assertEquals(List.of(launched, plain), resumed);
        assertTrue(launched.isCompleted());
    }

    @Test
    public void resultsAndFailuresReachTheContinuation() {
        IllegalStateException failure = new IllegalStateException();
        Frame frame = new Frame(EmptyCoroutineContext.INSTANCE);
        AppHelpers.resume(() -> "value", frame, false);
        AppHelpers.resume(() -> new FailedState(failure), frame, false);
        // A dispatched continuation is resumed at once, not through its dispatcher.
        AppHelpers.resume(() -> "again", new dispatch.DispatchedContinuation<>(queued, frame), true);
        // runWithCallback passes "arg" as the receiver and resumes the frame with the block's
        // return value, or with a failure result if the block throws.
        MediaHelper.Companion.runWithCallback((receiver, c) -> receiver, "arg", frame);
        MediaHelper.Companion.runWithCallback((receiver, c) -> {
            throw failure;
        }, "arg", frame);
        // Nothing was dispatched: every resume above reached the frame directly.
        assertTrue(queue.isEmpty());
        Object failed = ResultKt.createFailure(failure);
        assertEquals(List.of("value", failed, "again", "arg", failed), resumed);
        // asStateFlow wraps the given value as its initial value, null included.
        assertNull(AppHelpers.asStateFlow(null).getValue());
        assertEquals("x", AppHelpers.asStateFlow("x").getValue());
    }
}
