package com.elnetra.featuremain.ui.mainflow

import java.io.Serializable

/** The sound that the sound player opens with. */
data class SoundPlayerData(
    val itemId: Int,
    val path: String,
    val title: String,
    val isFavor: Boolean,
) : Serializable

/** The template that the template result plays: [repeat] times the file [fileName]. */
data class TemplateResultData(
    val isDog: Boolean,
    val resIcon: Int,
    val resLabel: Int,
    val repeat: Int,
    val fileName: String,
) : Serializable

/** The breed that the breed detail shows. */
data class BreedDetailData(
    val breedStringId: String,
    val breedName: String,
) : Serializable
