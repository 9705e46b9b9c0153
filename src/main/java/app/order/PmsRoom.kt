package app.order

import android.os.Parcel
import android.os.Parcelable

internal class PmsRoom(val id: String, val guest: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel: id first, then guest.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.guest)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PmsRoom) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        return this.guest == other.guest
    }

    override fun hashCode(): Int {
        val i = this.id.hashCode() * 31
        return i + (this.guest?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PmsRoom(id=" + this.id + ", guest=" + this.guest + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PmsRoom> = object : Parcelable.Creator<PmsRoom> {
            override fun createFromParcel(parcel: Parcel): PmsRoom {
                // id is written from a non-null property, so the !! holds for parcels written by
                // writeToParcel. guest stays nullable.
                return PmsRoom(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<PmsRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
