/*
 * Carries a view's rating through state saving and restoring. The rating is written as one float
 * after the base view state, and CREATOR supplies the side that reads it back.
 */
package com.elnetra.base.customviews.rating.ratingBar

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.ratingbar.SavedStateCreator

class SavedState : View.BaseSavedState {
    @JvmField
    var rating: Float = 0f

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeFloat(rating)
    }

    constructor(parcel: Parcel?) : super(parcel)

    constructor(parcelable: Parcelable?) : super(parcelable)

    companion object {
        @JvmField
        val CREATOR = SavedStateCreator
    }
}
