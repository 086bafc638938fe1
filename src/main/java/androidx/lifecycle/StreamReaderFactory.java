/*
 * Stateless singleton with three roles: as a ReaderFactory it returns a new primary/fallback
 * StreamReader pair for any source, as a ModuleProvider it returns the FlagSet singleton's primary
 * value, and as a Releasable it releases AdResource objects. It also holds the SpinKit attribute
 * index array and a shared default Options built from ReaderDefaults.FLAGS.
 */
package androidx.lifecycle;

import android.net.Uri;

import c6.FlagSet;

import app.ads.transport.ModuleProvider;

import java.util.Map;

import system.repair.junk.cleaner.corrupt.files.repair.R;

import v5.AdResource;
import v5.FallbackReader;
import v5.Options;
import v5.PrimaryReader;
import v5.ReaderDefaults;
import v5.ReaderFactory;
import support.Releasable;
import v5.StreamReader;

public class StreamReaderFactory implements ModuleProvider, ReaderFactory, Releasable
{
	/**
	 * The four instances behave identically because the class has no instance fields.
	 */
	public static final StreamReaderFactory INSTANCE = new StreamReaderFactory();
	public static final StreamReaderFactory SECOND_INSTANCE = new StreamReaderFactory();

	/**
	 * Values read with this array are indexed by position: index 0 is the color, index 1 the
	 * style.
	 */
	public static final int[] SPIN_KIT_ATTRS = 
	{
		R.attr.SpinKit_Color,
		R.attr.SpinKit_Style
	};

	public static final StreamReaderFactory THIRD_INSTANCE = new StreamReaderFactory();

	/**
	 * Built once when the class loads and shared by every caller.
	 */
	public static final Options DEFAULT_OPTIONS = new Options(ReaderDefaults.FLAGS);
	public static final StreamReaderFactory FOURTH_INSTANCE = new StreamReaderFactory();

	@Override
	public StreamReader[] createReaders(Uri uri, Map map) {
		// The uri and map are ignored; every call yields the same pair of readers.
		return createReaders();
	}

	public StreamReader[] createReaders() {
		// New reader instances on every call, primary before fallback.
		return new StreamReader[]{new PrimaryReader(), new FallbackReader()};
	}

	@Override
	public Object provideDefaultSettings()
	{
        return FlagSet.INSTANCE.get().primaryValue();
	}

	/**
	 * The argument must be an AdResource, or a ClassCastException is thrown.
	 */
	@Override
	public void release(Object resource) {
		((AdResource) resource).release();
	}
}
