package com.evmevel.allvideodownloader;

/**
 * How the floating player opens: FIRST the normal window, SECOND audio only, THIRD fullscreen.
 * The stored text form is the constant's name.
 */
public enum PlayerFloatingSizeOpening {
    FIRST,
    SECOND,
    THIRD;

    /**
     * The opening used until one is chosen in the settings.
     */
    public static final PlayerFloatingSizeOpening DEFAULT = FIRST;

    public static final Parser PARSER = new Parser();

    public static final Parser Companion = PARSER;

    public static final class Parser {
        private Parser() {
        }

        public PlayerFloatingSizeOpening parse(String text) {
            return PlayerFloatingSizeOpening.valueOf(text);
        }

        public String serialize(PlayerFloatingSizeOpening opening) {
            return opening.name();
        }

        public PlayerFloatingSizeOpening fromString(String text) {
            return parse(text);
        }

        public String asString(PlayerFloatingSizeOpening opening) {
            return serialize(opening);
        }
    }
}
