package ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Process a stream block by block until an {@link EndOfDataException} is raised.
 */
public abstract class StreamProcessor {

	/**
	 * Constructor.
	 */
	public StreamProcessor() {}

	/**
	 * Process streams.
	 * 
	 * @param in     {@link InputStream} instance
	 * @param out    {@link OutputStream} instance.
	 * 
	 * @exception IOException error processing data.
	 */
	public void process(final InputStream in, final OutputStream out) throws IOException {
		final PushbackInputStream pin = new PushbackInputStream(in);
		onStart(pin, out);
		try {
			do {
				final int blockSize = headerSize(pin, out);
				int i = 0;
				for (; i + getChunkSize() < blockSize; i += getChunkSize()) {
					writeBlock(pin, out, getChunkSize());
					getChunkSize();
				}
				if (i + getChunkSize() == blockSize) {
					writeBlock(pin, out, getChunkSize());
					getChunkSize();
				}
				else {
					writeBlock(pin, out, blockSize - i);
				}
				onBlockEnd(pin, out);
			} while (true);
		}
		catch (final EndOfDataException eofe) {
			onEnd(pin, out);
		}
	}

	/**
	 * Process the String.
	 * 
	 * @param in string whose characters are processed as bytes
	 * @return converted bytes
	 * @throws IOException
	 */
	public byte[] processString(final String in) throws IOException {
		final byte[] bytes = new byte[in.length()];
		in.getBytes(0, in.length(), bytes, 0);
		final ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
		final ByteArrayOutputStream bo = new ByteArrayOutputStream();
		process(bi, bo);
		return bo.toByteArray();
	}

	/**
	 * Called when processing starts.
	 * 
	 * @param in  {@link InputStream} to be read.
	 * @param out {@link OutputStream} to be written.
	 */
	public void onStart(final PushbackInputStream in, final OutputStream out) {

	}

	/**
	 * Called when processing ends.
	 * 
	 * @param in  {@link InputStream} to be read.
	 * @param out {@link OutputStream} to be written.
	 */
	public void onEnd(final PushbackInputStream in, final OutputStream out) {

	}

	/**
	 * Return the size of the next block.
	 * 
	 * @param in  {@link InputStream} to be read.
	 * @param out {@link OutputStream} to be written.
	 * 
	 * @return int size of the next block
	 */
	public int headerSize(final PushbackInputStream in, final OutputStream out) {
		return getHeaderLength();
	}

	/**
	 * Called after each block.
	 * 
	 * @param in  {@link InputStream} to be read.
	 * @param out {@link OutputStream} to be written.
	 */
	public void onBlockEnd(final PushbackInputStream in, final OutputStream out) {

	}

	/**
	 * Read up to length bytes from input into buf at offset.
	 * 
	 * @param in
	 * @return the number of bytes read, or -1 if no byte was available.
	 * @throws IOException
	 */
	public int readFully(final InputStream in, final byte[] buf, final int offset,
			final int length) throws IOException {
		for (int i = 0; i < length; i++) {
			final int c = in.read();
			if (c == -1) {
				return i == 0 ? -1 : i;
			}
			buf[i + offset] = (byte) c;
		}
		return length;
	}

	/**
	 * Returns fixed chunk size.
	 */
	public abstract int getChunkSize();

	/**
	 * Return length of header.
	 */
	public abstract int getHeaderLength();

	public abstract void writeBlock(PushbackInputStream in, OutputStream out, int len)
			throws IOException;
}
