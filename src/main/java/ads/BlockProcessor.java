package ads;

import app.strings.EncodedStrings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Main class coordinating the (de)coding process.
 *
 */
public abstract class BlockProcessor {
	/** {@link PrintStream} printer. */
	public PrintStream printer;

	/**
	 * Convenience method for converting a byte array to a String
	 * 
	 * @param bytes data to be converted
	 * @return String
	 */
	public String convert(final byte[] bytes) {
		final ByteArrayOutputStream bout = new ByteArrayOutputStream();
		final ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
		try {
			transform(bin, bout);
		}
		catch (final Exception ex) {
			throw new Error(EncodedStrings.decode(-8151277251035769277L));
		}
		return bout.toString();
	}

	public BlockProcessor() {}

	/**
	 * Returns the number of bytes read per block.
	 */
	public abstract int getBlockSize();

	/**
	 * Read a block of data. Length defined by {@link #getBlockSize()} or less
	 * for the remainder.
	 * 
	 * @param in    {@link InputStream} to be read from
	 * @param block buffer to read input into.
	 * @return the number of bytes read
	 * @throws IOException
	 */
	public int readBlock(final InputStream in, final byte[] block) throws IOException {
		for (int i = 0; i < block.length; i++) {
			final int c = in.read();
			if (c == -1) {
				return i;
			}
			block[i] = (byte) c;
		}
		return block.length;
	}

	/**
	 * Perform the transformation on the data found in "in".
	 * 
	 * @param in  {@link InputStream} instance.
	 * @param out {@link OutputStream} instance.
	 * @exception IOException error processing data.
	 */
	public void transform(final InputStream in, final OutputStream out) throws IOException {
		final byte[] block = new byte[getBlockSize()];
		int len = 0;
		begin(out);
		do {
			len = readBlock(in, block);
			if (len == 0) {
				break;
			}
			beginBlock(out, len);
			for (int i = 0; i < len; i += getChunkSize()) {
				if (i + getChunkSize() <= len) {
					writeBlock(out, block, i, getChunkSize());
				}
				else {
					writeBlock(out, block, i, len - i);
				}
			}
			endBlock(out);
		} while (len >= getBlockSize());
		end(out);
	}

	/**
	 * Returns fixed chunk size.
	 */
	public abstract int getChunkSize();

	/**
	 * Called when starting the encoding process.
	 * 
	 * @param os
	 */
	public void begin(final OutputStream os) {
		printer = new PrintStream(os);
	}

	/**
	 * Called when ending the encoding process.
	 * 
	 * @param os
	 */
	public void end(final OutputStream os) {

	}

	/**
	 * Called when beginning the encoding process of a block.
	 * 
	 * @param os     {@link OutputStream} instance.
	 * @param length
	 */
	public void beginBlock(final OutputStream os, final int length) {

	}

	/**
	 * Called when ending the encoding process of the block.
	 * 
	 * @param os {@link OutputStream} instance.
	 */
	public void endBlock(final OutputStream os) {
		printer.println();
	}

	/**
	 * Encodes a block (or part thereof).
	 * 
	 * @param os     {@link OutputStream} to be written to.
	 * @param data   data to be converted.
	 * @param offset offset into data to start from.
	 * @param len    the number of bytes to be converted.
	 * @throws IOException
	 */
	public abstract void writeBlock(OutputStream os, byte[] data, int offset, int len)
			throws IOException;
}
