package breed.data

/** The text of a breed's detail, each section empty when the record has none. */
class BreedDetailData {
    var characteristic: String = ""
    var description: String = ""
    var lifespan: String = ""
    var temperament: String = ""
    var forWhom: String = ""
    var advantages: String = ""
    var difficulties: String = ""
    var allowFoods: String = ""
    var restrictedFoods: String = ""
    var funnyFact: String = ""
}
