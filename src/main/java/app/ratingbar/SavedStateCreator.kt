/*
 * Rebuilds SavedState from a parcel, reading the rating float only after the SavedState
 * constructor has read its part, so the values must be written in that same order; newArray
 * returns an array of nulls.
 */
package app.ratingbar

import android.os.Parcel
import android.os.Parcelable
import com.elnetra.base.customviews.rating.ratingBar.SavedState

object SavedStateCreator :
    Parcelable.Creator<SavedState> {
    override fun createFromParcel(
        source: Parcel
    ): SavedState {
        return SavedState(source).apply {
            rating = source.readFloat()
        }
    }

    override fun newArray(size: Int): Array<SavedState?> {
        return arrayOfNulls(size)
    }
}
