package androidx.lifecycle;

import android.os.Bundle;

import c6.FlagSet;

import app.ads.transport.ModuleProvider;

import async.AsyncResult;
import k6.AsyncResults;
import k6.ResultContinuation;

public class d0_2 implements ModuleProvider, ResultContinuation {
	public static final d0_2 s = new d0_2();
	public static final d0_2 r = new d0_2();
	public static final d0_2 t = new d0_2();

	// Bundles that carry a messenger yield an empty result.
	public AsyncResult c(Object o) {
		Bundle bundle = (Bundle) o;
		// A null bundle, or one without the messenger key, completes with the bundle itself, null
		// included.
		return (bundle == null ? false : bundle.containsKey("google.messenger")) ? AsyncResults.completed(null) : AsyncResults.completed(bundle);
	}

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
