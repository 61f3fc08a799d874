package nu.zalbebex.rememberyourtime.util;

/**
 * A simple Tuple class to represent a key/value pair.
 *
 * @param <A> - some class type.
 */
public class Tuple<A> {
    /**
     * The key is a public final field, while the value is read through getValue().
     */
    public final String key;
    private final A value;

    public Tuple(String key, A value) {
        this.key = key;
        this.value = value;
    }

    public A getValue() {
        return value;
    }
}
