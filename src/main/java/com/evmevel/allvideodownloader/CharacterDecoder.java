/*
 * Template for decoders that turn line-based text back into bytes. Subclasses supply the atom
 * size, the line size and decodeAtom, and can override the start, end, line-length and line-suffix
 * hooks. decode calls decodeStart once, then for each line readLineLength, a run of decodeAtom
 * calls and decodeLineSuffix. It calls decodeEnd when CEStreamExhausted is thrown. That exception
 * is the loop's only exit, so a subclass signals end of input by throwing it.
 */
package com.evmevel.allvideodownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class CharacterDecoder {
    protected abstract void decodeAtom(PushbackInputStream pushbackInputStream, OutputStream outputStream, int len) throws IOException;

    protected abstract int getBytesPerAtom();

    protected abstract int getBytesPerLine();

    public void decode(InputStream inStream, OutputStream outStream) throws IOException {
        int i;
        // The wrapper lets hooks read ahead and unread a byte; every hook receives this wrapper,
        // not the raw stream.
        PushbackInputStream inStreamPush = new PushbackInputStream(inStream);
        decodeStart(inStreamPush, outStream);
        try {
            while (true) {
                int inLength = readLineLength(inStreamPush, outStream);
                int i2 = 0;
                // Decodes full atoms while another full atom still fits before the line end; with
                // a 10-byte line and 4-byte atoms it decodes at offsets 0 and 4, then breaks with
                // i2 = 8 and i = 12.
                while (true) {
                    i = i2 + getBytesPerAtom();
                    if (i >= inLength) {
                        break;
                    }
                    decodeAtom(inStreamPush, outStream, getBytesPerAtom());
                    getBytesPerAtom();
                    i2 += getBytesPerAtom();
                }
                // i equal to inLength means the line ends on an atom boundary (72-byte line,
                // 4-byte atoms: last full atom at 68); otherwise the tail is short, 10 - 8 = 2
                // bytes in the example above.
                if (i == inLength) {
                    decodeAtom(inStreamPush, outStream, getBytesPerAtom());
                    getBytesPerAtom();
                } else {
                    decodeAtom(inStreamPush, outStream, inLength - i2);
                }
                decodeLineSuffix(inStreamPush, outStream);
            }
        } catch (CEStreamExhausted exhausted) {
            // The input has run out: finish decoding.
            decodeEnd(inStreamPush, outStream);
        }
    }

    /**
     * The deprecated String.getBytes(int, int, byte[], int) keeps only the low 8 bits of each
     * char, so each character becomes exactly one byte before decoding in memory.
     */
    public byte[] decodeBuffer(String inputString) throws IOException {
        byte[] inputBuffer = new byte[inputString.length()];
        inputString.getBytes(0, inputString.length(), inputBuffer, 0);
        ByteArrayInputStream inStream = new ByteArrayInputStream(inputBuffer);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        decode(inStream, outStream);
        return outStream.toByteArray();
    }

    protected void decodeStart(PushbackInputStream input, OutputStream output) {
    }

    protected void decodeEnd(PushbackInputStream input, OutputStream output) {
    }

    protected void decodeLineSuffix(PushbackInputStream input, OutputStream output) {
    }

    /**
     * Default treats every line as getBytesPerLine bytes long.
     */
    protected int readLineLength(PushbackInputStream input, OutputStream output) {
        return getBytesPerLine();
    }

    /**
     * Returns len when cbuf is filled, the count read so far when the stream ends partway, or -1
     * when it ends before any byte; len 4 with 2 bytes left returns 2.
     */
    protected int readUpTo(InputStream is, byte[] cbuf, int offset, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            int c = is.read();
            if (c == -1) {
                return i == 0 ? -1 : i;
            }
            cbuf[offset + i] = (byte) c;
        }
        return len;
    }
}
