/*
 * Holds one item of a JSON list response. Each property is tied to its snake_case key through
 * Gson's SerializedName annotation, so the Kotlin names can differ from the JSON names.
 */
package com.calvetix.app.musicplayer.model

import com.google.gson.annotations.SerializedName

/**
 * The annotations target the backing fields because Gson reads and writes fields directly. A
 * property can be renamed as long as its annotation keeps the JSON key.
 */
data class Data(

	@field:SerializedName("id")
	val id: String,

	@field:SerializedName("link")
	val link: String,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("nb_album")
	val nbAlbum: Int,

	@field:SerializedName("nb_fan")
	val nbFan: Int,

	@field:SerializedName("picture")
	val picture: String,

	@field:SerializedName("picture_big")
	val pictureBig: String,

	@field:SerializedName("picture_medium")
	val pictureMedium: String,

	@field:SerializedName("picture_small")
	val pictureSmall: String,

	@field:SerializedName("picture_xl")
	val pictureXl: String,

	@field:SerializedName("radio")
	val radio: Boolean,

	@field:SerializedName("tracklist")
	val tracklist: String,

	@field:SerializedName("type")
	val type: String
)
