package com.ixvano.android.mascot.auth.sdk;

import android.content.Context;

import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The RP-cookie sign-in sequence: check the stored cookies, refresh the one-time password, fetch
 * the RP cookies, show the sign-in screen when the password is no longer valid, and log out.
 * Requests wait in a queue per {@link RequestType}; the sequence answers every request of a type
 * when it ends. The steps run on the {@link AuthenticationSdkOperator}, whose answers come back
 * through {@link SequenceStatemachineCallback} as events.
 */
public class SequenceStatemachine {

    /** Events that move the sequence. */
    public enum Event {
        AUTHENTICATE,
        LOGIN,
        LOGOUT,
        SUCCESS,
        ERROR,
        INVALID
    }

    /** The steps of the sequence; also the request code an operator answer carries. */
    public enum State {
        IDLE,
        VERIFY,
        REFRESH,
        GET_RP_COOKIE,
        GET_OTP,
        LOGOUT,
        FINISH
    }

    /** What a caller asked for. */
    public enum RequestType {
        AUTHENTICATE_FOREGROUND,
        AUTHENTICATE_BACKGROUND,
        FORCE_REFRESH_FOREGROUND,
        FORCE_REFRESH_BACKGROUND,
        LOGIN,
        LOGOUT
    }

    /**
     * Intent extra of an operator answer: the step it answers. SequenceStatemachineCallback reads it
     * under its hidden (blank) key, so it is written under that same blank key.
     */
    static final String EXTRA_REQUEST_STATE = "";
    /**
     * Intent extra of an error event: the sign-in screen was needed but nobody may show it; the
     * callback writes it under its hidden (blank) key.
     */
    static final String EXTRA_BACKGROUND_ERROR = "";

    private final Context mContext;
    private final RxStateMachine<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> mMachine;
    private final Map<RequestType, List<IAuthenticationCallback>> mPending = new EnumMap<>(RequestType.class);
    private final SequenceStatemachineCallback mSdkCallback;
    private final AuthenticationSdkOperator mOperator;
    private boolean mForceRefresh;
    private boolean mLoginFlow;

    public SequenceStatemachine(Context context) {
        mContext = context.getApplicationContext();
        mOperator = AuthenticationSdkOperator.getInstance();
        mSdkCallback = new SequenceStatemachineCallback(this);

        RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> idle = state(State.IDLE, 0);
        RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> verify = state(State.VERIFY, 1);
        RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> refresh = state(State.REFRESH, 2);
        RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> getRpCookie = state(State.GET_RP_COOKIE, 3);
        RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> getOtp = state(State.GET_OTP, 4);
        RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> logout = state(State.LOGOUT, 5);
        RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> finish = state(State.FINISH, 6);

        idle.transition(Event.AUTHENTICATE, verify).transition(Event.LOGIN, getOtp).transition(Event.LOGOUT, logout);
        verify.transition(Event.SUCCESS, finish).transition(Event.INVALID, refresh).transition(Event.ERROR, refresh);
        refresh.transition(Event.SUCCESS, getRpCookie).transition(Event.INVALID, getOtp).transition(Event.ERROR, finish);
        getRpCookie.transition(Event.SUCCESS, finish).transition(Event.INVALID, getOtp).transition(Event.ERROR, finish);
        getOtp.transition(Event.SUCCESS, getRpCookie).transition(Event.ERROR, finish).transition(Event.INVALID, finish);
        logout.transition(Event.SUCCESS, finish).transition(Event.INVALID, finish).transition(Event.ERROR, finish);
        finish.transition(Event.SUCCESS, idle);

        mMachine = new RxStateMachine<>(this, idle);
        mMachine.connect().subscribe();
    }

    private RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> state(
            State code, int index) {
        RxStateMachine.State<SequenceStatemachine, Event, State, RxStateMachine.EventIntent<Event>> state =
                new RxStateMachine.State<>(code);
        state.onEnter(new StateTransitionMapper(index * 2));
        state.onExit(new StateTransitionMapper(index * 2 + 1));
        state.onRun(new StateTransitionReducer(index));
        return state;
    }

    // ---- requests -------------------------------------------------------------------------

    /** Signs in with RP cookies; isRenew forces a new one-time password, isLogin allows the sign-in screen. */
    public void transitionAuthenticate(boolean isRenew, boolean isLogin, IAuthenticationCallback callback) {
        RequestType type = isRenew
                ? (isLogin ? RequestType.FORCE_REFRESH_FOREGROUND : RequestType.FORCE_REFRESH_BACKGROUND)
                : (isLogin ? RequestType.AUTHENTICATE_FOREGROUND : RequestType.AUTHENTICATE_BACKGROUND);
        request(type, callback, Event.AUTHENTICATE);
    }

    /** Shows the sign-in screen and fetches the RP cookies. */
    public void transitionLogin(IAuthenticationCallback callback) {
        request(RequestType.LOGIN, callback, Event.LOGIN);
    }

    /** Removes the RP cookies. */
    public void transitionLogout(IAuthenticationCallback callback) {
        request(RequestType.LOGOUT, callback, Event.LOGOUT);
    }

    private void request(RequestType type, IAuthenticationCallback callback, Event start) {
        boolean idle;
        synchronized (mPending) {
            List<IAuthenticationCallback> list = mPending.get(type);
            if (list == null) {
                list = new ArrayList<>();
                mPending.put(type, list);
            }
            list.add(callback);
            idle = mMachine.getState().getStateCode() == State.IDLE;
        }
        if (idle) {
            mMachine.applyASync(new RxStateMachine.EventIntent<>(start));
        }
    }

    // ---- helpers used by the callbacks ------------------------------------------------------

    /** An event for the sequence that answers the given step. */
    public static RxStateMachine.EventIntent<Event> createTransitionIntent(Event event, State requestState) {
        RxStateMachine.EventIntent<Event> intent = new RxStateMachine.EventIntent<>(event);
        intent.putExtra(EXTRA_REQUEST_STATE, requestState);
        return intent;
    }

    /** Hands an event to the sequence (on the main thread). */
    public static void forwardEvent(SequenceStatemachine owner, RxStateMachine.EventIntent<Event> intent) {
        owner.mMachine.applyASync(intent);
    }

    /** Whether a request of this type waits for an answer. */
    public static boolean hasPendingRequest(SequenceStatemachine owner, RequestType type) {
        synchronized (owner.mPending) {
            List<IAuthenticationCallback> list = owner.mPending.get(type);
            return list != null && !list.isEmpty();
        }
    }

    /** Answers (and forgets) every request of this type. */
    public static void notifyCallback(SequenceStatemachine owner, RequestType type, AuthenticationResult result) {
        List<IAuthenticationCallback> callbacks;
        synchronized (owner.mPending) {
            callbacks = owner.mPending.remove(type);
        }
        if (callbacks == null) {
            return;
        }
        for (IAuthenticationCallback callback : callbacks) {
            if (callback != null) {
                callback.onAuthenticated(result);
            }
        }
    }

    private boolean hasForegroundRequest() {
        return hasPendingRequest(this, RequestType.AUTHENTICATE_FOREGROUND)
                || hasPendingRequest(this, RequestType.FORCE_REFRESH_FOREGROUND)
                || hasPendingRequest(this, RequestType.LOGIN);
    }

    private void notifyAuthenticate(AuthenticationResult result) {
        notifyCallback(this, RequestType.AUTHENTICATE_FOREGROUND, result);
        notifyCallback(this, RequestType.AUTHENTICATE_BACKGROUND, result);
        notifyCallback(this, RequestType.FORCE_REFRESH_FOREGROUND, result);
        notifyCallback(this, RequestType.FORCE_REFRESH_BACKGROUND, result);
        notifyCallback(this, RequestType.LOGIN, result);
    }

    private void fire(Event event, State answeredState) {
        mMachine.applyASync(createTransitionIntent(event, answeredState));
    }

    // ---- state enter / exit (StateTransitionMapper) ----------------------------------------

    /** IDLE entered: start the next waiting request, if any. */
    static Void mapState0(SequenceStatemachine sm) {
        sm.mLoginFlow = false;
        sm.mForceRefresh = false;
        if (hasPendingRequest(sm, RequestType.LOGOUT)) {
            sm.mMachine.applyASync(new RxStateMachine.EventIntent<>(Event.LOGOUT));
        } else if (hasPendingRequest(sm, RequestType.LOGIN)) {
            sm.mMachine.applyASync(new RxStateMachine.EventIntent<>(Event.LOGIN));
        } else if (sm.hasForegroundRequest() || hasPendingRequest(sm, RequestType.AUTHENTICATE_BACKGROUND)
                || hasPendingRequest(sm, RequestType.FORCE_REFRESH_BACKGROUND)) {
            sm.mMachine.applyASync(new RxStateMachine.EventIntent<>(Event.AUTHENTICATE));
        }
        return null;
    }

    static Void mapState1(SequenceStatemachine sm) {
        return null;
    }

    /** VERIFY entered: valid stored cookies end the sequence unless a refresh is forced. */
    static Void mapState2(SequenceStatemachine sm) {
        sm.mForceRefresh = hasPendingRequest(sm, RequestType.FORCE_REFRESH_FOREGROUND)
                || hasPendingRequest(sm, RequestType.FORCE_REFRESH_BACKGROUND);
        boolean valid = !sm.mForceRefresh && sm.mOperator.verify(sm.mContext);
        sm.fire(valid ? Event.SUCCESS : Event.INVALID, State.VERIFY);
        return null;
    }

    static Void mapState3(SequenceStatemachine sm) {
        return null;
    }

    /** REFRESH entered: ask for a new one-time password. */
    static Void mapState4(SequenceStatemachine sm) {
        sm.mOperator.refresh(sm.mContext, sm.mSdkCallback);
        return null;
    }

    static Void mapState5(SequenceStatemachine sm) {
        return null;
    }

    /** GET_RP_COOKIE entered: fetch the RP cookies of the allowed domains. */
    static Void mapState6(SequenceStatemachine sm) {
        sm.mOperator.getRpCookie(sm.mContext, sm.mSdkCallback, sm.mLoginFlow);
        return null;
    }

    static Void mapState7(SequenceStatemachine sm) {
        return null;
    }

    /** GET_OTP entered: show the sign-in screen, if a caller allows one. */
    static Void mapState8(SequenceStatemachine sm) {
        boolean login = hasPendingRequest(sm, RequestType.LOGIN);
        if (!sm.hasForegroundRequest()) {
            RxStateMachine.EventIntent<Event> error = createTransitionIntent(Event.ERROR, State.GET_OTP);
            error.putExtra(EXTRA_BACKGROUND_ERROR, true);
            sm.mMachine.applyASync(error);
        } else if (!sm.mOperator.startGetOtpActivity(sm.mContext, login, sm.mSdkCallback)) {
            sm.fire(Event.ERROR, State.GET_OTP);
        }
        return null;
    }

    static Void mapState9(SequenceStatemachine sm) {
        return null;
    }

    /** LOGOUT entered: remove the RP cookies. */
    static Void mapState10(SequenceStatemachine sm) {
        sm.mOperator.logout(sm.mContext, sm.mSdkCallback);
        return null;
    }

    static Void mapState11(SequenceStatemachine sm) {
        return null;
    }

    /** FINISH entered: the answers went out; back to IDLE. */
    static Void mapState12(SequenceStatemachine sm) {
        sm.mMachine.applyASync(new RxStateMachine.EventIntent<>(Event.SUCCESS));
        return null;
    }

    static Void mapState13(SequenceStatemachine sm) {
        return null;
    }

    // ---- events in a state (StateTransitionReducer) ----------------------------------------

    /** IDLE: a request starts the sequence. */
    static Void reduceEvent0(SequenceStatemachine sm, RxStateMachine.EventIntent eventIntent) {
        return null;
    }

    /** VERIFY: valid cookies answer the sign-in requests. */
    static Void reduceEvent1(SequenceStatemachine sm, RxStateMachine.EventIntent eventIntent) {
        if (eventIntent.getEvent() == Event.SUCCESS) {
            sm.notifyAuthenticate(AuthenticationResult.VERIFY_SUCCESS);
        }
        return null;
    }

    /** REFRESH: a failed refresh ends the sign-in requests. */
    static Void reduceEvent2(SequenceStatemachine sm, RxStateMachine.EventIntent eventIntent) {
        if (eventIntent.getEvent() == Event.ERROR) {
            sm.notifyAuthenticate(eventIntent.getBooleanExtra(EXTRA_BACKGROUND_ERROR, false)
                    ? AuthenticationResult.GET_OTP_ERROR_BACKGROUND : AuthenticationResult.REFRESH_ERROR);
        }
        return null;
    }

    /** GET_RP_COOKIE: the cookies arrived (or not). */
    static Void reduceEvent3(SequenceStatemachine sm, RxStateMachine.EventIntent eventIntent) {
        Object event = eventIntent.getEvent();
        if (event == Event.SUCCESS) {
            sm.notifyAuthenticate(sm.mLoginFlow ? AuthenticationResult.LOGIN_SUCCESS
                    : AuthenticationResult.GET_RP_COOKIE_SUCCESS);
        } else if (event == Event.ERROR) {
            sm.notifyAuthenticate(AuthenticationResult.GET_RP_COOKIE_ERROR);
        }
        return null;
    }

    /** GET_OTP: the sign-in screen ended. */
    static Void reduceEvent4(SequenceStatemachine sm, RxStateMachine.EventIntent eventIntent) {
        Object event = eventIntent.getEvent();
        if (event == Event.SUCCESS) {
            sm.mLoginFlow = true;
        } else {
            sm.notifyAuthenticate(eventIntent.getBooleanExtra(EXTRA_BACKGROUND_ERROR, false)
                    ? AuthenticationResult.GET_OTP_ERROR_BACKGROUND : AuthenticationResult.GET_OTP_ERROR);
        }
        return null;
    }

    /** LOGOUT: nothing to remove counts as removed. */
    static Void reduceEvent5(SequenceStatemachine sm, RxStateMachine.EventIntent eventIntent) {
        notifyCallback(sm, RequestType.LOGOUT, eventIntent.getEvent() == Event.ERROR
                ? AuthenticationResult.LOGOUT_ERROR : AuthenticationResult.LOGOUT_SUCCESS);
        return null;
    }

    /** FINISH: nothing left to answer. */
    static Void reduceEvent6(SequenceStatemachine sm, RxStateMachine.EventIntent eventIntent) {
        return null;
    }
}
