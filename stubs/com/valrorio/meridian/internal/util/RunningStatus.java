/*
 * Small working replacement for the indoor-maps SDK's RunningStatus: the state of one task, from not
 * started through running to finished, failed or cancelled. An ended status stays as it ended.
 */
package com.valrorio.meridian.internal.util;

public class RunningStatus {

    private enum State { NOT_STARTED, RUNNING, FINISHED, FAILED, CANCELED }

    private State mState;

    public RunningStatus() {
        this(false);
    }

    public RunningStatus(boolean started) {
        mState = started ? State.RUNNING : State.NOT_STARTED;
    }

    public synchronized void start() {
        if (mState == State.NOT_STARTED) {
            mState = State.RUNNING;
        }
    }

    public synchronized void finish() {
        end(State.FINISHED);
    }

    public synchronized void error(Throwable error) {
        end(State.FAILED);
    }

    public synchronized void cancel() {
        end(State.CANCELED);
    }

    private void end(State state) {
        if (!isDone()) {
            mState = state;
        }
    }

    public synchronized boolean isStarted() {
        return mState != State.NOT_STARTED;
    }

    public synchronized boolean isRunning() {
        return mState == State.RUNNING;
    }

    public synchronized boolean isDone() {
        return mState == State.FINISHED || mState == State.FAILED || mState == State.CANCELED;
    }
}
