/*
 * A collection of static helpers plus a stateless singleton: hex encoding and decoding, readers
 * that turn a ValueSource into styled, range, border and shadow values through ListReader with a
 * given parser and scale, a result handler that always answers -1, a ModuleProvider backed by
 * ServiceLocator, and a setter for the view-tree view-model-store owner tag.
 */
package androidx.lifecycle;

import android.view.View;

import app.layout.LayoutUtils;

import services.ServiceLocator;

import app.ads.transport.ModuleProvider;

import h2.Composition;

import java.util.List;

import async.AsyncResult;
import k6.ResultHandler;

import n2.BorderValue;
import n2.RangeValue;
import n2.ShadowValue;
import n2.StyledValue;

import r2.ListReader;
import measure.FloatParser;
import measure.Measurable;
import measure.PointFParser;
import measure.RangeParser;

import source.SourceException;
import source.ValueSource;

import t2.ScaleUtils;

import system.repair.junk.cleaner.corrupt.files.repair.R;

public final class ValueHelpers implements ResultHandler, ModuleProvider
{
	public static final ValueHelpers INSTANCE = new ValueHelpers();
	public static final ValueHelpers SECOND_INSTANCE = new ValueHelpers();

	/**
	 * Each byte becomes two lowercase hex digits, high nibble first, e.g. {0x0F, (byte) 0xA0}
	 * gives "0fa0". An empty array gives an empty string.
	 */
	public static String toHex(byte[] bytes) {
		int length = bytes.length;
		// Two characters per byte, so the output length is exactly twice the input length.
		char[] chars = new char[length + length];
		int pos = 0;
		for (byte value : bytes) {
			// Masking removes sign extension, so (byte) -1 becomes 255 and is written "ff".
			int unsigned = value & 255;
			// pos and next step through the output two slots per byte, the high digit going to pos
			// and the low one to next; for 0xA0 (160), 160 >>> 4 is 10 and gives 'a', 160 & 15 is
			// 0 and gives '0'.
			int next = pos + 1;
			char[] digits = LOWER_HEX_DIGITS;
			chars[pos] = digits[unsigned >>> 4];
			pos = next + 1;
			chars[next] = digits[unsigned & 15];
		}
		return new String(chars);
	}

	// Scales the values by the display scale when requested.
	public static StyledValue readStyledValue(ValueSource source, Composition composition, boolean scaled) throws SourceException {
	   return new StyledValue(ListReader.read(source, composition, scaled ? ScaleUtils.scale() : 1.0f, FloatParser.INSTANCE, false));
	}

	public static final char[] LOWER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	public static final char[] UPPER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	/**
	 * Decodes two hex digits per byte, in either case, e.g. "0fa0" gives {0x0F, (byte) 0xA0}. Odd
	 * length is rejected, and a pair that is not hex throws NumberFormatException.
	 */
	public static byte[] fromHex(String text) {
		int length = text.length();
		if (length % 2 != 0) {
			throw new IllegalArgumentException("Hex string has odd number of characters");
		}
		// Empty text passes the odd-length check and yields a zero-length array; "0fa0" gives an
		// array of 2.
		byte[] bytes = new byte[length / 2];
		// Each pass parses the pair at index and index+1 and stores it at index/2;
		// Integer.parseInt also accepts a leading sign, so "+f" becomes 15 and "-f" becomes -15
		// instead of throwing.
		for (int index = 0; index < length; index += 2) {
			// Values up to 255 are narrowed to a byte, so "ff" is stored as -1.
			bytes[index / 2] = (byte) Integer.parseInt(text.substring(index, index + 2), 16);
		}
		return bytes;
	}

	@Override
	public Object provideDefaultSettings()
	{
        // Narrows the long to int, discarding its upper 32 bits.
        return (int) ServiceLocator.INSTANCE.get().longValue();
	}

	// Returns the ordinal (1 to 3) whose zero-based index matches, or 1 if none does.
	public static int ordinalForIndex(int index) {
		// With these ordinals, indices 0, 1 and 2 map to 1, 2 and 3; for example, index 2 matches
		// ordinal 3 on the third pass, while -1 or 5 match nothing and fall through to 1.
		int[] ordinals = {1, 2, 3};
		for (int pos = 0; pos < 3; pos++) {
			int ordinal = ordinals[pos];
			int zeroBased = ordinal - 1;
			if (zeroBased == index) {
				return ordinal;
			}
		}
		return 1;
	}

	public static RangeValue readRangeValue(ValueSource source, Composition composition) throws SourceException {
		// Parses with RangeParser at scale 1.0 through readValues.
		return new RangeValue(readValues(source, composition, RangeParser.INSTANCE));
	}

	/**
	 * Shared by the range and border readers; only the parser differs between them.
	 */
	public static List readValues(ValueSource source, Composition composition, Measurable parser) throws SourceException
	{
		// Reads at scale 1.0 with the last flag false, the same as readStyledValue() without scaling.
		return ListReader.read(source, composition, 1.0f, parser, false);
	}

	public static BorderValue readBorderValue(ValueSource source, Composition composition) throws SourceException {
		// Uses the LayoutUtils.SharedInstance parser at scale 1.0.
		return new BorderValue(readValues(source, composition, LayoutUtils.SharedInstance));
	}

	public static ShadowValue readShadowValue(ValueSource source, Composition composition) throws SourceException
	{
	   // Unlike readStyledValue(), shadow values are always read at the display scale, with the last flag true.
	   return new ShadowValue(ListReader.read(source, composition, ScaleUtils.scale(), PointFParser.INSTANCE, true));
	}

	@Override
	public Object then(AsyncResult result) {
		// Always returns -1, whatever the result.
		return -1;
	}

	public static void setViewTreeViewModelStoreOwner(View view, ViewModelStoreOwner storeOwner) {
		// Stores the owner as a view tag under the view-model-store-owner id, replacing any
		// earlier one.
		view.setTag(R.id.view_tree_view_model_store_owner, storeOwner);
	}
}
