package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Each field is written as [size int][field id int][data]. The size is counted from the start of
 * the header, so it includes both header ints: a field holding one int that starts at 100 ends at
 * 112 and stores 12.
 */
public class VersionedParcelImpl extends VersionedParcel {
  public final SparseIntArray positions;

  public final Parcel parcel;

  public final String prefix;

  /**
   * A value of -1 means no field is open, so closeField has nothing to patch.
   */
  public int pendingFieldId;

  public int readOffset;

  public int readFieldId;

  public final int endOffset;

  public final int startOffset;

  @Override
  public void startField(int fieldId) {
    // Closing first patches the previous field's size before the next header moves the position
    // past it.
    closeField();
    pendingFieldId = fieldId;
    // Remember where this field starts so its size can be filled in when it is closed.
    positions.put(fieldId, parcel.dataPosition());
    // Write the header that will be later overwritten with the size of the field.
    parcel.writeInt(0);
    // Write the field id
    parcel.writeInt(fieldId);
  }

  public VersionedParcelImpl(Parcel parcel) {
    // Covers the parcel from its current position to the end of its data, with fresh caches.
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
            new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
  }

  public VersionedParcelImpl(Parcel parcel, int start, int end, String prefix,
                      ArrayMap<String, Method> readCache,
                      ArrayMap<String, Method> writeCache,
                      ArrayMap<String, Class> parcelizerCache) {
    super(readCache, writeCache, parcelizerCache);
    positions = new SparseIntArray();
    this.pendingFieldId = -1;
    this.readOffset = 0;
    this.readFieldId = -1;
    this.parcel = parcel;
    this.startOffset = start;
    this.endOffset = end;
    this.readOffset = this.startOffset;
    this.prefix = prefix;
  }

  @Override
  public void closeField() {
    int fieldId = pendingFieldId;
    if (fieldId >= 0) {
      // Offset of the placeholder size int written by startField.
      int fieldStart = positions.get(fieldId);
      // Overwrite the size info that was written when we started this field.
      int end = parcel.dataPosition();
      // Overwrite with the length of the data
      parcel.setDataPosition(fieldStart);
      // The size is the current position minus the header start, so it includes the 8-byte header.
      parcel.writeInt(end - fieldStart);
      // And reset back
      parcel.setDataPosition(end);
    }
  }

  @Override
  public VersionedParcel createNested() {
    // Before any field is read, the nested parcel may use everything up to endOffset. After a
    // read, it stops at the end of the current field.
    return new VersionedParcelImpl(parcel,
            parcel.dataPosition(),
            readOffset == startOffset ? endOffset : readOffset,
            prefix + "  ", readCache, writeCache, parcelizerCache);
  }

  @Override
  public boolean readBoolean() {
    // Any non-zero int reads as true; writeBoolean writes only 1 or 0.
    return parcel.readInt() != 0;
  }

  @Override
  public byte[] readByteArray() {
    int size = parcel.readInt();
    // A negative length marks null, matching the -1 from writeByteArray.
    if (size < 0) {
      return null;
    } else {
      byte[] byteArray = new byte[size];
      parcel.readByteArray(byteArray);
      return byteArray;
    }
  }

  @Override
  public CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
  }

  @Override
  public boolean seekToField(int fieldIdRequested) {
    while (readOffset < endOffset) {
      // Already positioned on the requested field.
      if (readFieldId == fieldIdRequested) {
        return true;
      }

      // Stop once the current id sorts after the requested one as a string.
      int comparison =
              String.valueOf(readFieldId).compareTo(String.valueOf(fieldIdRequested));
      if (comparison > 0) {
        return false;
      }

      // Go to the next field header, read its size and ID.
      parcel.setDataPosition(readOffset);
      int fieldSize = parcel.readInt();
      readFieldId = parcel.readInt();
      // Because the size includes the header, this lands on the next field's header. The parcel is
      // left just after the id, at the start of the field's data.
      readOffset += fieldSize;
    }
    // When the range runs out, this succeeds only if the last header read had the requested id.
    return readFieldId == fieldIdRequested;
  }

  @Override
  public int readInt() {
    return parcel.readInt();
  }

  @Override
  public <T extends Parcelable> T readParcelable() {
    return parcel.readParcelable(VersionedParcelImpl.class.getClassLoader());
  }

  @Override
  public String readString() {
    return parcel.readString();
  }

  @Override
  public void writeBoolean(boolean val) {
    parcel.writeInt(val ? 1 : 0);
  }

  @Override
  public void writeByteArray(byte[] bytes) {
    if (bytes != null) {
      parcel.writeInt(bytes.length);
      parcel.writeByteArray(bytes);
    } else {
      parcel.writeInt(-1);
    }
  }

  @Override
  public void writeCharSequence(CharSequence charSequence) {
    TextUtils.writeToParcel(charSequence, parcel, 0);
  }

  @Override
  public void writeInt(int val) {
    parcel.writeInt(val);
  }

  @Override
  public void writeParcelable(Parcelable parcelable) {
    parcel.writeParcelable(parcelable, 0);
  }

  @Override
  public void writeString(String val) {
    parcel.writeString(val);
  }
}
