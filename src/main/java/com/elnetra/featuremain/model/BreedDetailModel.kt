/*
 * Holds one breed's detail record as mapped by Firestore. Each mutable property carries
 * @field:PropertyName with a key from the companion constants, so the mapper reads and writes
 * those snake_case keys whatever the Kotlin name is. The defaults give the class a no-argument
 * constructor, which Firestore's reflective mapping needs to create it. A property whose key is
 * missing from the document keeps its default, so every text field except breedId may be null.
 */
package com.elnetra.featuremain.model

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
class BreedDetailModel {
    @field:PropertyName(BREED_ID)
    var breedId: String = ""

    @field:PropertyName(BREED_DESC)
    var desc: String? = null

    @field:PropertyName(BREED_CHARACTERISTIC)
    var characteristic: String? = null

    @field:PropertyName(BREED_TEMPERAMENT)
    var temperament: String? = null

    @field:PropertyName(BREED_LIFESPAN)
    var lifespan: String? = null

    @field:PropertyName(BREED_FUNNY_FACT)
    var funny_fact: String? = null

    @field:PropertyName(BREED_ALLOW_FOODS)
    var allow_foods: String? = null

    @field:PropertyName(BREED_RESTRICTED_FOODS)
    var restricted_foods: String? = null

    @field:PropertyName(BREED_ADVANTAGES)
    var advantages: String? = null

    @field:PropertyName(BREED_DIFFICULTIES)
    var difficulties: String? = null

    @field:PropertyName(BREED_FOR_WHOM)
    var for_whom: String? = null

    companion object {
        const val BREED_COLLECTION = "Breeds"
        const val BREED_ID = "breed_id"
        const val BREED_DESC = "desc"
        const val BREED_CHARACTERISTIC = "characteristic"
        const val BREED_TEMPERAMENT = "temperament"
        const val BREED_LIFESPAN = "lifespan"
        const val BREED_FUNNY_FACT = "funny_fact"
        const val BREED_ALLOW_FOODS = "allow_foods"
        const val BREED_RESTRICTED_FOODS = "restricted_foods"
        const val BREED_ADVANTAGES = "advantages"
        const val BREED_DIFFICULTIES = "difficulties"
        const val BREED_FOR_WHOM = "for_whom"
    }
}
