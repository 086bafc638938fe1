/*
 * Stateless singleton instances with two roles: as a ResultContinuation, then() maps a Bundle to a
 * completed result, and as a ModuleProvider, provideDefaultSettings returns the FlagSet
 * singleton's secondary value.
 */
package androidx.lifecycle;

import android.os.Bundle;

import c6.FlagSet;

import app.ads.transport.ModuleProvider;

import async.AsyncResult;
import k6.AsyncResults;
import k6.ResultContinuation;

public class MessengerBundleContinuation implements ModuleProvider, ResultContinuation {
	public static final MessengerBundleContinuation INSTANCE = new MessengerBundleContinuation();
	public static final MessengerBundleContinuation SECOND_INSTANCE = new MessengerBundleContinuation();
	public static final MessengerBundleContinuation THIRD_INSTANCE = new MessengerBundleContinuation();

	// Bundles that carry a messenger yield an empty result.
	public AsyncResult then(Object value) {
		// Any value that is not a Bundle makes this cast throw ClassCastException before the key
		// check.
		Bundle bundle = (Bundle) value;
		// A null bundle, or one without the messenger key, completes with the bundle itself, null
		// included.
		return (bundle != null && bundle.containsKey("google.messenger")) ? AsyncResults.completed(null) : AsyncResults.completed(bundle);
	}

	/**
	 * a and b ignore their flag and do nothing.
	 */
	public void a(boolean z) {
	}

	public void b(boolean z) {
	}

	@Override
	public Object provideDefaultSettings()
	{
        // Returns the flag set's secondary value, whereas StreamReaderFactory returns the primary one.
        return FlagSet.INSTANCE.get().secondaryValue();
	}
}
