/*
 * Holds one package's push state, keyed by a required package name. Both versions start at -1 and
 * both flags start at false until the setters run. inBlackList has no setter, so it stays false
 * unless the public field is written.
 */
package push;

import android.text.TextUtils;

public final class PushPackageInfo {
    public String packageName;
    public long pushVersion = -1;
    public int packageVersion = -1;
    public boolean inBlackList = false;
    public boolean pushEnable = false;
    public String pushToken;

    public PushPackageInfo(String pkgName) {
        // TextUtils.isEmpty is true for null and for zero length, so both are rejected here. The
        // thrown type is an Error, not an Exception, so catch (Exception) will not stop it.
        if (TextUtils.isEmpty(pkgName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        this.packageName = pkgName;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageVersion(int i) {
        this.packageVersion = i;
    }

    public final void setPushVersion(long vers) {
        this.pushVersion = vers;
    }

    public final void setPushToken(String token) {
        this.pushToken = token;
    }

    public final void setPushEnable(boolean b) {
        this.pushEnable = b;
    }

    public final long getPushVersion() {
        return this.pushVersion;
    }

    public final boolean isInBlackList() {
        return inBlackList;
    }

    public final boolean isPushEnable() {
        return pushEnable;
    }

    @Override
    public final String toString() {
        // pushToken is left out of this output.
        return "PushPackageInfo{mPackageName=" + packageName + ", mPushVersion=" + pushVersion + ", mPackageVersion=" + packageVersion + ", mInBlackList=" + inBlackList + ", mPushEnable=" + pushEnable + '}';
    }
}
