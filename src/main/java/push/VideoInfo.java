/*
 * Mutable record for a video item, extending BaseMediaInfo. mode is derived, not set on its own:
 * setFlags recomputes it from the flag bits through computeMode. Writing the public flags field
 * directly skips that step and leaves mode as it was. No method here sets finished back to false
 * once markFinished has run.
 */
package push;

public class VideoInfo extends BaseMediaInfo {
    public int type;
    public String url;
    public int flags;
    public String path;
    public int length;
    public String title;
    public boolean valid;
    public int state;
    public int level;
    public int mode;
    public boolean finished = false;

    public int getType() {
        return type;
    }

    public int getFlags() {
        return flags;
    }

    public int getLength() {
        return length;
    }

    public int getState() {
        return state;
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isIdle() {
        // Only state 0 counts as idle, and no other state value is interpreted here.
        return state == 0;
    }

    public boolean isValid() {
        return valid;
    }

    public void markFinished() {
        finished = true;
    }

    // Flag bit 0x20 takes precedence and yields 0; otherwise bit 0x10 yields 1
    public final int computeMode() {
        // Example: flags 0x30 has both bits set and gives 0, and 0x10 gives 1. Flags of 0x08 or 0
        // have neither bit set and keep this initial 0.
        int vMode = 0;
        if ((flags & 0x20) != 0) {
            vMode = 0;
        } else if ((flags & 0x10) != 0) {
            vMode = 1;
        }
        return vMode;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setFlags(int flags) {
        this.flags = flags;
        this.mode = computeMode();
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
