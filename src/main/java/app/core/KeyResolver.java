package app.core;

/**
 * Maps two strings to one key. DetailFactory hands a resolver to SearchRepository.
 */
public interface KeyResolver {
    String resolveKey(String first, String second);
}
