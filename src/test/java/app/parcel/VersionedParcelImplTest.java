/*
 * Round-trips typed values through one Parcel. A VersionedParcelImpl writes fields 1 to 7, each
 * after startField with its id, and ends with closeField. Fresh instances then read from position
 * 0 and find fields by id with seekToField. The test also covers a null byte array coming back as
 * null, a CharSequence, and a Bundle passed as a Parcelable.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelImplTest {

    @Test
    public void fieldsWrittenByOneInstanceReadBackThroughAnother() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelImpl out = new VersionedParcelImpl(parcel);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        out.startField(1);
        out.writeInt(42);
        out.startField(2);
        out.writeString("name");
        out.startField(3);
        out.writeBoolean(true);
        out.startField(4);
        out.writeByteArray(new byte[] {1, 2, 3});
        out.startField(5);
        out.writeByteArray(null);
        out.startField(6);
        out.writeCharSequence("text");
        out.startField(7);
        out.writeParcelable(bundle);
        out.closeField();

        // Rewinds the parcel, since a new reader starts at the parcel's current position.
        parcel.setDataPosition(0);
        VersionedParcelImpl in = new VersionedParcelImpl(parcel);
        // A field that was never written is skipped over, and reading goes on after it.
        assertTrue(in.seekToField(1));
        assertEquals(42, in.readInt());
        assertTrue(in.seekToField(3));
        assertTrue(in.readBoolean());
        assertTrue(in.seekToField(4));
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray());
        assertTrue(in.seekToField(5));
        assertNull(in.readByteArray());
        assertTrue(in.seekToField(6));
        assertEquals("text", in.readCharSequence().toString());
        assertTrue(in.seekToField(7));
        assertEquals("v", ((Bundle) in.readParcelable()).getString("k"));
        // No field 8 was written, so the seek past field 7 returns false.
        assertFalse(in.seekToField(8));

        // After rewinding again, a second reader reaches field 2 directly, so reading the first
        // time left the data intact.
        parcel.setDataPosition(0);
        VersionedParcelImpl again = new VersionedParcelImpl(parcel);
        assertTrue(again.seekToField(2));
        assertEquals("name", again.readString());
        // Returns the parcel to the pool that obtain took it from.
        parcel.recycle();
    }
}
