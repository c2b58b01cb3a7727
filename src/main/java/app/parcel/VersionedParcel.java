/*
 * Abstract base for a parcel whose values are keyed by field id. A writer calls startField with an
 * id before each value and closeField after the last one. A reader calls seekToField with an id
 * and then the matching read method. The constructor keeps the three caches it is given as final
 * references, so instances built from the same maps share them.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of VersionedParcelImpl: the shared reflection caches and the field-level read/write
 * operations each implementation provides.
 */
public abstract class VersionedParcel {
  public final ArrayMap<String, Method> readCache;

  public final ArrayMap<String, Method> writeCache;

  public final ArrayMap<String, Class> parcelizerCache;

  public VersionedParcel(ArrayMap<String, Method> readCache,
                         ArrayMap<String, Method> writeCache,
                         ArrayMap<String, Class> parcelizerCache) {
    this.readCache = readCache;
    this.writeCache = writeCache;
    this.parcelizerCache = parcelizerCache;
  }

  public abstract void startField(int fieldId);

  public abstract void closeField();

  public abstract VersionedParcel createNested();

  /**
   * VersionedParcelImplTest reads ids in ascending order and gets false for an id that was never
   * written.
   */
  public abstract boolean seekToField(int fieldId);

  public abstract boolean readBoolean();

  public abstract byte[] readByteArray();

  public abstract CharSequence readCharSequence();

  public abstract int readInt();

  public abstract <T extends Parcelable> T readParcelable();

  public abstract String readString();

  public abstract void writeBoolean(boolean val);

  public abstract void writeByteArray(byte[] bytes);

  public abstract void writeCharSequence(CharSequence charSequence);

  public abstract void writeInt(int val);

  public abstract void writeParcelable(Parcelable parcelable);

  public abstract void writeString(String val);
}
