/*
 * Implements the integer methods of BaseRandom by delegating to the java.util.Random that
 * subclasses supply through getRandom; nextIntMixed passes a raw value and the salt to
 * RandomMixer.mix.
 */
package util.random;

import java.util.Random;

public abstract class RandomSource extends BaseRandom {
  @Override
  public int nextIntMixed(final int salt) {
    return RandomMixer.mix(getRandom().nextInt(), salt);
  }

  @Override
  public int nextInt2() {
    return getRandom().nextInt();
  }

  @Override
  public int nextIntBounded(final int limitExclusive) {
    return getRandom().nextInt(limitExclusive);
  }

  public abstract Random getRandom();
}
