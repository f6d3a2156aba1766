package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture: its media id, with state 1 for a real picture. The picker's list ends with
 * one entry that is not a selection.
 */
public final class SelectedPicture implements Parcelable {
	public String id;
	public int state;
	public int index;

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			SelectedPicture picture = new SelectedPicture();
			// Fields are read in the order writeToParcel writes them (id, state, index), so
			// changing one order needs the other.
			picture.id = in.readString();
			picture.state = in.readInt();
			picture.index = in.readInt();
			return picture;
		}

		public Object[] newArray(int size) {
			return new SelectedPicture[size];
		}
	};

	public int describeContents() {
		// No file descriptors are written, so 0.
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeInt(state);
		out.writeInt(index);
	}
}
