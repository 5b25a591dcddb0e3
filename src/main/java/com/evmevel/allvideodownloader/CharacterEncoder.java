/*
 * Template for encoders that write bytes as lines of text. encodeStream reads the input one
 * line-sized buffer at a time and splits each buffer into atoms for the subclass's encodeAtom.
 * Each line is wrapped in encodeLinePrefix and encodeLineSuffix, and the whole run sits between
 * encodeStart and encodeEnd. encodeStart creates the PrintStream that encodeLineSuffix writes
 * through, so it must run before any line is ended.
 */
package com.evmevel.allvideodownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class CharacterEncoder {
    /**
     * Set by encodeStart around the current output stream; null until then.
     */
    protected PrintStream out;

    protected abstract void encodeAtom(OutputStream outputStream, byte[] data, int offset, int len) throws IOException;

    protected abstract int getBytesPerAtom();

    protected abstract int getBytesPerLine();

    public void encodeStream(InputStream inStream, OutputStream outStream) throws IOException {
        byte[] buffer = new byte[getBytesPerLine()];
        encodeStart(outStream);
        int inBufferLength;
        do {
            int readInputBuffer = readInputBuffer(inStream, buffer);
            inBufferLength = readInputBuffer;
            // A zero-byte read ends encoding at once; empty input gets only encodeStart and
            // encodeEnd, no lines.
            if (readInputBuffer != 0) {
                encodeLinePrefix(outStream, inBufferLength);
                for (int i = 0; i < inBufferLength; i += getBytesPerAtom()) {
                    // The last atom of a line may be short: a 5-byte buffer with 3-byte atoms
                    // gives a 3-byte atom at 0 and a 2-byte atom at 3.
                    if (getBytesPerAtom() + i <= inBufferLength) {
                        encodeAtom(outStream, buffer, i, getBytesPerAtom());
                    } else {
                        encodeAtom(outStream, buffer, i, inBufferLength - i);
                    }
                }
                encodeLineSuffix(outStream);
            } else {
                encodeEnd(outStream);
                return;
            }
        } while (inBufferLength >= getBytesPerLine());
        encodeEnd(outStream);
    }

    public String encode(byte[] buf) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ByteArrayInputStream inStream = new ByteArrayInputStream(buf);
        try {
            encodeStream(inStream, outStream);
            // Converts with the platform default charset; any failure is rethrown as an Error.
            return outStream.toString();
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encodeBuffer internal error");
        }
    }

    protected void encodeStart(OutputStream output) {
        this.out = new PrintStream(output);
    }

    protected void encodeEnd(OutputStream output) {
    }

    protected void encodeLinePrefix(OutputStream output, int col) {
    }

    protected void encodeLineSuffix(OutputStream output) {
        this.out.println();
    }

    /**
     * Fills inBuffer up to its length and stops early only at end of stream, so a short count
     * means the input is used up.
     */
    protected int readInputBuffer(InputStream inStream, byte[] inBuffer) throws IOException {
        int j;
        int i = 0;
        while (i < inBuffer.length && (j = inStream.read()) != -1) {
            inBuffer[i] = (byte) j;
            i++;
        }
        return i;
    }
}
