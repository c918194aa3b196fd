package com.ixvano.android.mascot.frameworks.rx;

import android.content.Intent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Generic state machine for RxJava streams
 * <p>
 * C = Context
 * S = State id class
 * E = Event id class
 */
public class RxStateMachine<C, E, S, D extends RxStateMachine.EventIntent<E>> {
    private final C mContext;
    private final PublishSubject<D> mEvents = PublishSubject.create();
    private final PublishSubject<D> mAsyncEvents = PublishSubject.create();
    private final PublishSubject<D> mBackgroundEvents = PublishSubject.create();
    /**
     * Written from the calling thread, the main thread and the delay thread; volatile makes each
     * new state visible to the others.
     */
    private volatile State<C, E, S, D> mState;

    public RxStateMachine(C context, State<C, E, S, D> initialState) {
        this.mState = initialState;
        this.mContext = context;
    }

    /**
     * Send a new event that is processed immediately on the calling thread
     *
     * @param event The D object with a new E id class
     */
    public void applySync(D event) {
        mEvents.onNext(event);
    }

    /**
     * Send a new event that is processed on the main thread after a delay of 1 ms.
     *
     * @param event The D object with a new E id class
     */
    public void applyASync(D event) {
        mAsyncEvents.onNext(event);
    }

    /**
     * Send a new event that is processed after a delay of 1 ms on the
     * default scheduler of the delay operator.
     *
     * @param event The D object with a new E id class
     */
    public void applyBackground(D event) {
        mBackgroundEvents.onNext(event);
    }

    /**
     * Creates an observable that, when subscribed, enters the current state
     * and attaches the sync, async and background event streams.
     */
    public Observable<Void> connect() {
        // Every subscription enters the current state again and adds another subscriber to each
        // stream, so later events are handled once per subscription. The emitter is never
        // signalled.
        return Observable.create(emitter -> runConnect(this, emitter));
    }

    /**
     * Call enter method by hard now to the first state
     * Bind the context to started states
     * <p>
     * Then connect the sync, async and background events
     * to the machine parser
     */
    private void connectStreams(ObservableEmitter observableEmitter) throws InterruptedException, ExecutionException, JSONException {
        // Each reachable state needs onEnter, onExit and onRun set; calling an unset one throws
        // NullPointerException.
        mState.enter(mContext);

        // PublishSubject keeps nothing, so events applied before connect() is subscribed are lost.
        CompositeDisposable disposables = new CompositeDisposable();
        disposables.add(mEvents.subscribe(new EventConsumer(this, 0)));

        // delay() without a scheduler uses the computation scheduler; observeOn moves handling
        // back to the main thread. Route 2 reaches the async branch of EventConsumer.
        disposables.add(mAsyncEvents.delay(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventConsumer(this, 2)));
        // These events are handled on the computation thread that ran the delay.
        disposables.add(mBackgroundEvents.delay(1, TimeUnit.MILLISECONDS)
                .subscribe(new EventConsumer(this, 1)));
        observableEmitter.setDisposable(disposables);
        return;
    }

    /**
     * Internal method to push new events to consume in the state machine
     * transitions, lifecycles and run
     */
    public static void dispatchSyncEvent(RxStateMachine rxStateMachine, EventIntent event) throws InterruptedException, ExecutionException, JSONException {
        rxStateMachine.onSyncEvent(event);
    }

    /**
     * Consumer to process the sync event (calling thread)
     */
    private void onSyncEvent(D event) throws InterruptedException, ExecutionException, JSONException {
        onReceiveEvent(event);
    }

    /**
     * Internal method to push new events to consume in the state machine
     * transitions, lifecycles and run
     *
     */
    public static void dispatchAsyncEvent(RxStateMachine rxStateMachine, EventIntent event) throws InterruptedException, ExecutionException, JSONException {
        rxStateMachine.onAsyncEvent(event);
    }

    /**
     * Consumer to process the async event (main thread)
     */
    private void onAsyncEvent(D event) throws InterruptedException, ExecutionException, JSONException {
        onReceiveEvent(event);
    }

    /**
     * Internal method to attach the event streams when the connect
     * observable is subscribed
     */
    public static void runConnect(RxStateMachine rxStateMachine, ObservableEmitter observableEmitter) throws InterruptedException, ExecutionException, JSONException {
        rxStateMachine.connectStreams(observableEmitter);
    }

    /**
     * Internal method to push new events to consume in the state machine
     * transitions, lifecycles and run
     *
     */
    public static void dispatchBackgroundEvent(RxStateMachine rxStateMachine, EventIntent event) throws InterruptedException, ExecutionException, JSONException {
        rxStateMachine.onBackgroundEvent(event);
    }

    /**
     * Consumer to process the background event (after a 1 ms delay)
     */
    private void onBackgroundEvent(D event) throws InterruptedException, ExecutionException, JSONException {
        onReceiveEvent(event);
    }

    /**
     * Receive a new event and search the current state for an associated
     * transition. Nothing happens if there is none.
     * <p>
     * Otherwise the machine moves to the new state, exits the previous state
     * if it changed, lets the previous state run the event and enters the
     * new state if it changed and is still the current one.
     */
    private synchronized void onReceiveEvent(D event) throws InterruptedException, ExecutionException, JSONException {
        // Example: in state A with transition(X, B), an X event makes B current, then calls A's
        // exit, A's run with the event, and B's enter.
        State<C, E, S, D> oldState = mState;
        // An event with no transition from the current state is dropped without any callback.
        State<C, E, S, D> newState = mState.next(event.getEvent());
        if (newState != null) {
            // Set first so getState() inside the callbacks already returns the new state.
            mState = newState;
            if (oldState != newState)
                oldState.exit(mContext);
            oldState.run(mContext, event);
            // A sync event applied from run can move the machine on again; then newState's enter
            // is skipped.
            if (oldState != newState && newState == mState)
                newState.enter(mContext);
        }
        return;
    }

    public State<C, E, S, D> getState() {
        return mState;
    }

    /**
     * An Intent that also carries the event id used to pick the transition and an optional
     * payload.
     */
    public static class EventIntent<E> extends Intent {
        private E mEvent;
        private Object mObject;

        public EventIntent(E initialEvent) {
            this.mEvent = initialEvent;
        }

        public E getEvent() {
            return mEvent;
        }

        public void setEvent(E mEvent) {
            this.mEvent = mEvent;
        }

        public Object getObjectParameter() {
            return mObject;
        }

        public void setObjectParameter(Object mObject) {
            this.mObject = mObject;
        }
    }

    /**
     * One node of the machine; the setters return this so a state can be built as one chained
     * expression.
     */
    public static class State<C, E, S, D extends EventIntent<E>> {
        private final S mState;
        private Function<C, Void> mEnter;
        private Function<C, Void> mExit;
        private BiFunction<C, D, Void> mRun;
        /**
         * One target per event: a later transition() with an equal event replaces the earlier one.
         */
        private Map<E, State<C, E, S, D>> mTransitions = new HashMap<>();

        public State(S newState) {
            this.mState = newState;
        }

        public S getStateCode() {
            return mState;
        }

        public State<C, E, S, D> onEnter(Function<C, Void> enter) {
            this.mEnter = enter;
            return this;
        }

        private void enter(C c) throws InterruptedException, ExecutionException, JSONException {
            try { mEnter.apply(c); } catch (InterruptedException | ExecutionException | JSONException | RuntimeException e) { throw e; } catch (Throwable t) { throw new RuntimeException(t); }
        }

        public State<C, E, S, D> onExit(Function<C, Void> exit) {
            this.mExit = exit;
            return this;
        }

        private void exit(C c) throws InterruptedException, ExecutionException, JSONException {
            try { mExit.apply(c); } catch (InterruptedException | ExecutionException | JSONException | RuntimeException e) { throw e; } catch (Throwable t) { throw new RuntimeException(t); }
        }

        public State<C, E, S, D> onRun(BiFunction<C, D, Void> run) {
            this.mRun = run;
            return this;
        }

        private void run(C c, D event) throws InterruptedException, ExecutionException, JSONException {
            try { mRun.apply(c, event); } catch (InterruptedException | ExecutionException | JSONException | RuntimeException e) { throw e; } catch (Throwable t) { throw new RuntimeException(t); }
        }

        public State<C, E, S, D> transition(E event, State<C, E, S, D> newState) {
            // A null target makes the event a self-transition, which calls only run, never exit or
            // enter.
            if (newState == null)
                newState = this;
            mTransitions.put(event, newState);
            return this;
        }

        private State<C, E, S, D> next(E event) {
            return mTransitions.get(event);
        }
    }

}
