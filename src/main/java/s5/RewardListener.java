package s5;

/**
 * Told when a reward round of the gold float window ends (true when the round was completed).
 */
public interface RewardListener {

    void onRoundComplete(boolean completed);
}
