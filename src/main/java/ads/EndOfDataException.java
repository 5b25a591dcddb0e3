package ads;

import java.io.IOException;

/**
 * Exception to indicate end of data read from a {@link StreamProcessor}.
 *
 */
public class EndOfDataException extends IOException {
	static final long serialVersionUID = -5889118049525891904L;
}
