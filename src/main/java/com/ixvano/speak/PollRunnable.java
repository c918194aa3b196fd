/*
 * Runnable that polls the Speak instance held by its poller. A poll that returns true changes
 * nothing. Otherwise it clears the pending reference and the waiting, running and active flags,
 * then replays any start request that arrived meanwhile. Speak$PollHandler$ParseException is
 * swallowed.
 */
package com.ixvano.speak;

import com.ixvano.flow.ErrorEventHandler;
import com.ixvano.flow.EventHandler;

public class PollRunnable implements Runnable {
	public PollRunnable(Speak.SpeakPoller poller) {
		this.poller = poller;
	}

	public void run() {
		try {
			if (Speak.getPollSource(poller.speak).poll()) {
				return;
			}

			// The flags are cleared before the restart check, so the replayed start sees an idle
			// instance.
			Speak.getPendingReference(poller.speak).set(null);
			Speak.getWaitingFlag(poller.speak).set(false);

			Speak.getRunningFlag(poller.speak).set(false);

			Speak.getActiveFlag(poller.speak).set(false);

			// a start requested while polling is carried out now
			if (Speak.getRestartRequested(poller.speak).get()) {
				poller.speak.start(
					(EventHandler) Speak.getPendingEventHandler(poller.speak).get(),
					(ErrorEventHandler) Speak.getPendingErrorHandler(poller.speak).get());
				// The request and stored handlers are cleared only after start returns. If start
				// throws, they stay set.
				Speak.getRestartRequested(poller.speak).set(false);
				Speak.getPendingEventHandler(poller.speak).set(null);
				Speak.getPendingErrorHandler(poller.speak).set(null);
			}
		} catch (Speak$PollHandler$ParseException e) {

		}
	}

	public final Speak.SpeakPoller poller;
}
