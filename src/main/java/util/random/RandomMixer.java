package util.random;

/**
 * Keeps the upper bitCount bits of a random int, shifted down (0 when bitCount is 0).
 */
public final class RandomMixer {

  public static int mix(int value, int bitCount) {
    return (value >>> (32 - bitCount)) & (-bitCount >> 31);
  }
}
