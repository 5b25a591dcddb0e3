package ads;

import java.io.IOException;

/**
 * indicates a problem encoding or decoding data.
 *
 */
public class CodecException extends IOException {
	public CodecException(final String message) {
		super(message);
	}
	static final long serialVersionUID = -7139121221067081482L;
}
