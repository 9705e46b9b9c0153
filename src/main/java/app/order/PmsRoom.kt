package app.order

import android.os.Parcel
import android.os.Parcelable

class PmsRoom(val roomId: String, val guest: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel: roomId first, then guest.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.roomId)
        out.writeString(this.guest)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PmsRoom) {
            return false
        }
        if (this.roomId != other.roomId) {
            return false
        }
        return this.guest == other.guest
    }

    override fun hashCode(): Int {
        val i = this.roomId.hashCode() * 31
        return i + (this.guest?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PmsRoom(roomId=" + this.roomId + ", guest=" + this.guest + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PmsRoom> = object : Parcelable.Creator<PmsRoom> {
            override fun createFromParcel(parcel: Parcel): PmsRoom {
                // roomId is written from a non-null property, so the !! holds for parcels written by
                // writeToParcel. guest stays nullable.
                return PmsRoom(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<PmsRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
