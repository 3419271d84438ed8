package util.random;

/**
 * Random numbers: a number made of a given count of random bits, any int, and an int below a
 * limit.
 */
public abstract class BaseRandom {

  public abstract int nextIntMixed(int bitCount);

  public abstract int nextInt2();

  public abstract int nextIntBounded(int limitExclusive);
}
