package com.player.models

/**
 * One video of the shorts pager: its id, the media url, a preview image url and the width to
 * height ratio (0.5625 for 9:16).
 */
data class VideoData(
    val id: String,
    val mediaUri: String,
    val previewImageUri: String?,
    val aspectRatio: Float?
)
