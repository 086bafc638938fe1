package h2;

/**
 * The composition whose values are being read; the readers take it to know what they read for.
 */
public class Composition {
}
