/*
 * Wraps a list response: data holds the parsed Data items, alongside next and total.
 */
package com.calvetix.app.musicplayer.model

import com.google.gson.annotations.SerializedName

data class DeezerResponse(

	@field:SerializedName("data")
	val data: List<Data>,

	@field:SerializedName("next")
	val next: String,

	@field:SerializedName("total")
	val total: Int
)
