/*
 * Carries a task name and a progress count as a Parcelable, so the event can travel inside Bundles
 * or Intents. writeToParcel flattens the two fields, and CREATOR rebuilds the object through the
 * Parcel constructor, which reads them back in the same order.
 */
package com.dornevia.duanju.event;

import android.os.Parcel;
import android.os.Parcelable;

public class WelfaresTaskEvent implements Parcelable {

    public String taskName;

    public int progress;

    public WelfaresTaskEvent(String taskName, int progress) {
        this.taskName = taskName;
        this.progress = progress;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (string, then int) must match the read order in the Parcel constructor;
        // changing either side alone would corrupt both values.
        dest.writeString(this.taskName);
        dest.writeInt(this.progress);
    }

    public WelfaresTaskEvent(Parcel in) {
        this.taskName = in.readString();
        this.progress = in.readInt();
    }

    public static final Parcelable.Creator<WelfaresTaskEvent> CREATOR = new Parcelable.Creator<WelfaresTaskEvent>() {
        @Override
        public WelfaresTaskEvent createFromParcel(Parcel source) {
            return new WelfaresTaskEvent(source);
        }

        @Override
        public WelfaresTaskEvent[] newArray(int size) {
            return new WelfaresTaskEvent[size];
        }
    };
}
