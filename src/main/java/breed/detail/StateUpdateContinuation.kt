package breed.detail

/**
 * Suspend function to perform the logic and set the final state.
 */
internal suspend fun StateOwner.updateState() {
  // load finishes before state changes. If it throws, state keeps its previous value.
  val result = load()
  state.value = result
}
