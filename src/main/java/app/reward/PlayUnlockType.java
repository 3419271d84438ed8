/*
 * Labels how an episode became playable, each constant with display text; PlayMPoint and PlayMCoin
 * share the same text, so text cannot tell them apart.
 */
package app.reward;

public enum PlayUnlockType {
    PlayFree("免费"),
    PlayVIP("vip"),
    PlayUnlock("已解锁"),
    PlayMPoint("看点"),
    PlayMCoin("看点"),
    PlayAdvertising("广告");


    public String text;

    PlayUnlockType(String text) {
        this.text = text;
    }

    public static PlayUnlockType[] allValues() {
        return new PlayUnlockType[]{PlayFree, PlayVIP, PlayUnlock, PlayMPoint, PlayMCoin, PlayAdvertising};
    }

    public String getText() {
        return text;
    }
}
