/*
 * Gives subclasses a start, pause, resume and stop life. Each public transition checks the current
 * state, runs its hook and then moves the state. All of this happens under the object's lock, so
 * two transitions never interleave.
 */
package com.tordemex;

import java.util.Observable;

/**
 * A component with an activity-like life: start runs onStart then onResume, stop pauses first
 * where running and then runs onStop. A call made in the wrong state does nothing.
 */
public abstract class Stateful extends Observable {
	
	public enum State {
		STOPPED,
		PAUSED,
		RUNNING
	}
	
	/**
	 * Volatile so that getState and assertStarted, which do not take the lock, see the latest
	 * value.
	 */
	private volatile State state = State.STOPPED;
	
	public State getState() {
		return state;
	}
	
	/**
	 * @throws IllegalStateException when the component is stopped
	 */
	public void assertStarted() {
		if (state == State.STOPPED) {
			throw new IllegalStateException(getClass().getSimpleName() + " is not started");
		}
	}
	
	public synchronized void start() {
		if (state != State.STOPPED) return;
		onStart();
		// Setting PAUSED first lets resume's own check pass, so onResume follows onStart inside
		// the same call.
		state = State.PAUSED;
		resume();
	}
	
	public synchronized void stop() {
		if (state == State.STOPPED) return;
		// A component that is already paused skips onPause here, because pause acts only when the
		// state is RUNNING.
		pause();
		onStop();
		state = State.STOPPED;
	}
	
	public synchronized void pause() {
		if (state != State.RUNNING) return;
		onPause();
		state = State.PAUSED;
	}
	
	public synchronized void resume() {
		if (state != State.PAUSED) return;
		onResume();
		state = State.RUNNING;
	}
	
	protected void onStart() {
	}
	
	protected void onStop() {
	}
	
	protected void onPause() {
	}
	
	protected void onResume() {
	}
}
